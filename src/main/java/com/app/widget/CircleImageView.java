/*
 * Paints the image as a disc. onDraw scales the bitmap so its shorter side just spans the disc
 * inside the border, centres it, and fills a circle through a BitmapShader. When setBorder gave a
 * width above 0, a ring is stroked in the band between that disc and the view's edge. toBitmap
 * supplies the bitmap: it uses a BitmapDrawable's own bitmap and renders any other drawable into a
 * cached bitmap. onDraw never calls super, so the scale type and image matrix do not change what
 * is shown.
 */
package com.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.util.TimeFormatter;

/**
 * Stands in for the app's missing round avatar view: draws its image centre-cropped in a circle,
 * with an optional ring around it.
 */
public class CircleImageView extends ImageView {

	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix shaderMatrix = new Matrix();
	private int borderColor = Color.WHITE;
	private int borderWidth = 0;
	/** The last drawable that was not a BitmapDrawable, and its bitmap. */
	private Drawable drawnDrawable;
	private Bitmap drawnBitmap;

	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// STROKE makes the second drawCircle in onDraw a ring rather than a filled disc.
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	/** A ring of the color, width px wide, inside the view's edge; 0 draws none. */
	public void setBorder(int color, int width) {
		borderColor = color;
		borderWidth = Math.max(0, width);
		invalidate();
	}

	/** Sets the view's size in dp. */
	public void setImageSize(int width, int height) {
		// The casts truncate the pixel sizes; when the view has no layout params yet, plain
		// ViewGroup params are created for it.
		int w = (int) TimeFormatter.dipToPx(getContext(), width);
		int h = (int) TimeFormatter.dipToPx(getContext(), height);
		ViewGroup.LayoutParams params = getLayoutParams();
		if (params == null) {
			setLayoutParams(new ViewGroup.LayoutParams(w, h));
		} else {
			params.width = w;
			params.height = h;
			setLayoutParams(params);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap bitmap = toBitmap(getDrawable());
		if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(cx, cy);
		float inner = radius - borderWidth;
		// Example: a 100x80 view with a 4 px border gives radius 40 and inner 36. A 200x150 bitmap
		// is scaled by 72/150 = 0.48 to 96x72 and shifted by (2, 4), so the 72 px disc is filled
		// and the wider side is cropped.
		float scale = 2 * inner / Math.min(bitmap.getWidth(), bitmap.getHeight());
		shaderMatrix.setScale(scale, scale);
		shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2, cy - bitmap.getHeight() * scale / 2);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(shaderMatrix);
		bitmapPaint.setShader(shader);
		canvas.drawCircle(cx, cy, inner, bitmapPaint);
		if (borderWidth > 0) {
			borderPaint.setColor(borderColor);
			borderPaint.setStrokeWidth(borderWidth);
			// The stroke is centred on radius - width/2. With width 4 and radius 40 it covers 36
			// to 40, so it meets the image's edge and stays inside the view.
			canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
		}
	}

	private Bitmap toBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// The cache is keyed on the drawable instance, so only a different non-bitmap drawable
		// redraws it. Drawables without an intrinsic size take the view's size; before layout that
		// size is 0, toBitmap returns null and nothing is drawn.
		if (drawable != drawnDrawable || drawnBitmap == null) {
			int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
			int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
			if (w <= 0 || h <= 0) {
				return null;
			}
			drawnBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(drawnBitmap);
			drawable.setBounds(0, 0, w, h);
			drawable.draw(canvas);
			drawnDrawable = drawable;
		}
		return drawnBitmap;
	}
}
