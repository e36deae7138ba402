// Stand-in for PullToRefreshListView of Android-PullToRefresh (com.handmark.pulltorefresh.library):
// a pull-to-refresh wrapper around a ListView built from the same XML attributes, with the library's
// (empty) header loading frame as the list's first position.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView lv = new ListView(context, attrs);
		lv.setId(android.R.id.list);
		// The library's header loading frame: rows of the adapter start at list position 1.
		lv.addHeaderView(new FrameLayout(context), null, false);
		return lv;
	}
}
