// Stand-in for PullToRefreshBase of Chris Banes' Android-PullToRefresh (com.handmark.pulltorefresh.library),
// which no registry serves: a vertical layout around the refreshable view, with a touch pull (down at the
// start, up at the end) that calls the refresh listener, setRefreshing() and onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library's base class, which scrolls the whole layout with the finger and fills its
 * header and footer with animated loading layouts, this stub never moves the content: it only
 * shows a header or footer TextView with a status text. A release refreshes only past a fixed 48
 * dp of pull after the friction of 2, not past the loading layout's own size, so at density 2 the
 * finger must travel 192 px.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public static enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean permitsStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean permitsEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public static interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public static interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/** A pull further than this (after the friction) starts a refresh when released. */
	private static final float FRICTION = 2.0f;
	private static final int THRESHOLD_DP = 48;

	private final T mRefreshableView;
	private final TextView mHeader;
	private final TextView mFooter;
	private final int mTouchSlop;
	private final int mThreshold;

	private Mode mMode = Mode.PULL_FROM_START;
	private Mode mCurrentMode = Mode.PULL_FROM_START;
	private boolean mRefreshing;
	private boolean mBeingDragged;
	private float mInitialY;
	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mThreshold = (int) (THRESHOLD_DP * getResources().getDisplayMetrics().density);
		mHeader = newLoadingView(context);
		mFooter = newLoadingView(context);
		mRefreshableView = createRefreshableView(context, attrs);
		FrameLayout wrapper = new FrameLayout(context);
		wrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(wrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private static TextView newLoadingView(Context context) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		view.setPadding(pad, pad, pad, pad);
		view.setVisibility(GONE);
		return view;
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final Mode getMode() {
		return mMode;
	}

	public final void setMode(Mode mode) {
		mMode = mode;
		mCurrentMode = mode != Mode.BOTH ? mode : Mode.PULL_FROM_START;
	}

	public final Mode getCurrentMode() {
		return mCurrentMode;
	}

	public final boolean isRefreshing() {
		return mRefreshing;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
		mOnRefreshListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
		mOnRefreshListener = null;
	}

	/** Refreshes from the start (the header), as a pull down would; does nothing when pulls are disabled. */
	public final void setRefreshing() {
		if (mMode == Mode.DISABLED || mRefreshing)
			return;
		startRefreshing(mMode.permitsStart() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END);
	}

	/** Ends the refreshing state and hides the loading header or footer. */
	public final void onRefreshComplete() {
		mRefreshing = false;
		mHeader.setVisibility(GONE);
		mFooter.setVisibility(GONE);
	}

	private void startRefreshing(Mode from) {
		mCurrentMode = from;
		mRefreshing = true;
		TextView shown = from == Mode.PULL_FROM_START ? mHeader : mFooter;
		(from == Mode.PULL_FROM_START ? mFooter : mHeader).setVisibility(GONE);
		shown.setText("Loading\u2026");
		shown.setVisibility(VISIBLE);
		if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this);
		} else if (mOnRefreshListener2 != null) {
			if (from == Mode.PULL_FROM_START)
				mOnRefreshListener2.onPullDownToRefresh(this);
			else
				mOnRefreshListener2.onPullUpToRefresh(this);
		}
	}

	/** Which edge a drag of dy (positive = down) pulls from, or null when it pulls nothing. */
	private Mode pullFor(float dy) {
		if (dy > 0 && mMode.permitsStart() && isReadyForPullStart())
			return Mode.PULL_FROM_START;
		if (dy < 0 && mMode.permitsEnd() && isReadyForPullEnd())
			return Mode.PULL_FROM_END;
		return null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mMode == Mode.DISABLED || mRefreshing)
			return false;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mInitialY = ev.getY();
			mBeingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - mInitialY;
			if (!mBeingDragged && Math.abs(dy) > mTouchSlop && pullFor(dy) != null)
				mBeingDragged = true;
			break;
		}
		return mBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mMode == Mode.DISABLED || mRefreshing)
			return false;
		float dy = ev.getY() - mInitialY;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mInitialY = ev.getY();
			mBeingDragged = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!mBeingDragged && Math.abs(dy) > mTouchSlop && pullFor(dy) != null)
				mBeingDragged = true;
			if (mBeingDragged) {
				boolean start = dy > 0;
				TextView shown = start ? mHeader : mFooter;
				(start ? mFooter : mHeader).setVisibility(GONE);
				shown.setText(Math.abs(dy) / FRICTION >= mThreshold ? "Release to refresh\u2026"
						: start ? "Pull to refresh\u2026" : "Pull up to refresh\u2026");
				shown.setVisibility(VISIBLE);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!mBeingDragged)
				return false;
			mBeingDragged = false;
			Mode from = pullFor(dy);
			if (ev.getActionMasked() == MotionEvent.ACTION_UP && from != null
					&& Math.abs(dy) / FRICTION >= mThreshold) {
				startRefreshing(from);
			} else {
				onRefreshComplete();
			}
			return true;
		}
		return false;
	}
}
