// Stand-in for PullToRefreshAdapterViewBase of Android-PullToRefresh (com.handmark.pulltorefresh.library):
// the pass-through setters to the wrapped list or grid, and the "at the start / at the end" checks for a pull.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListAdapter;

public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

	public PullToRefreshAdapterViewBase(Context context) {
		super(context);
	}

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressWarnings("unchecked")
	public void setAdapter(ListAdapter adapter) {
		((AdapterView<ListAdapter>) getRefreshableView()).setAdapter(adapter);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	public final void setOnScrollListener(OnScrollListener listener) {
		getRefreshableView().setOnScrollListener(listener);
	}

	/** This stand-in draws no indicator arrows, so there is nothing to show or hide. */
	public void setShowIndicator(boolean showIndicator) {
	}

	@Override
	protected boolean isReadyForPullStart() {
		T view = getRefreshableView();
		if (view.getAdapter() == null || view.getAdapter().isEmpty() || view.getChildCount() == 0)
			return true;
		View first = view.getChildAt(0);
		return view.getFirstVisiblePosition() == 0 && first.getTop() >= view.getPaddingTop();
	}

	@Override
	protected boolean isReadyForPullEnd() {
		T view = getRefreshableView();
		if (view.getAdapter() == null || view.getAdapter().isEmpty() || view.getChildCount() == 0)
			return true;
		View last = view.getChildAt(view.getChildCount() - 1);
		return view.getLastVisiblePosition() == view.getCount() - 1
				&& last.getBottom() <= view.getHeight() - view.getPaddingBottom();
	}
}
