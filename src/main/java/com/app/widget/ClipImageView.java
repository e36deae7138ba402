package com.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.app.selectphoto.MoveGestureDetector;
import com.app.selectphoto.ScrollerCompat;
import com.app.selectphoto.ViewPostUtil;

/**
 * Stands in for the app's missing zoomable photo view: shows its image fitted and centred, lets
 * a pinch zoom it (up to 4x) and a drag or fling move it, and clip() cuts out the square that
 * ClipView frames over it.
 */
public class ClipImageView extends ImageView implements MoveGestureDetector.OnGestureListener {

	private static final float MAX_SCALE = 4f;
	/** Same as ClipView: the framed square is the width less 100 px, centred. */
	private static final int CLIP_MARGIN = 100;

	/** Fits the image in the view; the user's zoom and moves go on top of it. */
	private final Matrix baseMatrix = new Matrix();
	private final Matrix userMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final RectF displayRect = new RectF();
	private final float[] values = new float[9];
	private final MoveGestureDetector detector;
	private final ScrollerCompat scroller;
	private int flingX, flingY;

	public ClipImageView(Context context) {
		this(context, null);
	}

	public ClipImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ClipImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		super.setScaleType(ScaleType.MATRIX);
		detector = MoveGestureDetector.create(context, this);
		scroller = ScrollerCompat.create(context);
	}

	/** The framed square, cut from what the view shows. */
	public Bitmap clip() {
		int width = getWidth();
		int height = getHeight();
		int side = Math.min(width - CLIP_MARGIN, height);
		Bitmap whole = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		draw(new Canvas(whole));
		Bitmap clipped = Bitmap.createBitmap(whole, (width - side) / 2, (height - side) / 2, side, side);
		if (clipped != whole) {
			whole.recycle();
		}
		return clipped;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		if (userMatrix == null) {
			return; // ImageView's constructor, before this class's fields are set
		}
		userMatrix.reset();
		fitImage();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		fitImage();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getDrawable() == null) {
			return super.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			scroller.forceFinished(true);
		}
		return detector.onTouchEvent(event);
	}

	@Override
	public void onDrag(float dx, float dy) {
		// While zoomed, a pager around the view must not take the drag.
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
		}
		userMatrix.postTranslate(dx, dy);
		applyMatrix();
	}

	@Override
	public void onScale2(float scaleRatio, float focusX, float focusY) {
		float scale = getScale();
		float target = Math.max(1f, Math.min(MAX_SCALE, scale * scaleRatio));
		userMatrix.postScale(target / scale, target / scale, focusX, focusY);
		applyMatrix();
	}

	/** Velocities come negated, as scroll velocities of the image's offset. */
	@Override
	public void onFling(float startX, float startY, float velocityX, float velocityY) {
		RectF rect = getDisplayRect();
		if (rect == null) {
			return;
		}
		flingX = Math.round(-rect.left);
		flingY = Math.round(-rect.top);
		int maxX = Math.max(0, Math.round(rect.width() - getWidth()));
		int maxY = Math.max(0, Math.round(rect.height() - getHeight()));
		scroller.fling(flingX, flingY, (int) velocityX, (int) velocityY, 0, maxX, 0, maxY, 0, 0);
		ViewPostUtil.postOnAnimationOrDelay(this, flingStep);
	}

	private final Runnable flingStep = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				int x = scroller.getCurrX();
				int y = scroller.getCurrY();
				userMatrix.postTranslate(flingX - x, flingY - y);
				applyMatrix();
				flingX = x;
				flingY = y;
				ViewPostUtil.postOnAnimationOrDelay(ClipImageView.this, this);
			}
		}
	};

	private float getScale() {
		userMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	private void fitImage() {
		Drawable drawable = getDrawable();
		int width = getWidth();
		int height = getHeight();
		if (drawable == null || width == 0 || height == 0
				|| drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			return;
		}
		float dw = drawable.getIntrinsicWidth();
		float dh = drawable.getIntrinsicHeight();
		float scale = Math.min(width / dw, height / dh);
		baseMatrix.setScale(scale, scale);
		baseMatrix.postTranslate((width - dw * scale) / 2, (height - dh * scale) / 2);
		applyMatrix();
	}

	/** Keeps the image over the view (centred where it is smaller) and shows it. */
	private void applyMatrix() {
		RectF rect = getDisplayRect();
		if (rect != null) {
			userMatrix.postTranslate(correction(rect.left, rect.right, getWidth()),
					correction(rect.top, rect.bottom, getHeight()));
		}
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(userMatrix);
		setImageMatrix(drawMatrix);
	}

	private static float correction(float start, float end, int size) {
		if (end - start <= size) {
			return (size - (end - start)) / 2 - start;
		}
		if (start > 0) {
			return -start;
		}
		return end < size ? size - end : 0;
	}

	private RectF getDisplayRect() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return null;
		}
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(userMatrix);
		displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawMatrix.mapRect(displayRect);
		return displayRect;
	}
}
