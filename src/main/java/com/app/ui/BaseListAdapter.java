package com.app.ui;

import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the app framework's list adapter (missing from the tree): the items of a paged
 * list or grid. refresh() and loadMore() ask the subclass for the first or the next page, and the
 * page that comes back through setDataList replaces the items or is added to them.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	private final AbsListView listView;
	private final List<T> items = new ArrayList<T>();
	private boolean loadingMore = false;
	private int type = 0;

	public BaseListAdapter(AbsListView listView) {
		this.listView = listView;
	}

	/** Asks for the first page again; its page will replace the items. */
	public void refresh() {
		loadingMore = false;
		onRefresh();
	}

	/** Asks for the next page; its page will be added to the items. */
	public void loadMore() {
		loadingMore = true;
		onLoadMore();
	}

	protected abstract void onRefresh();

	protected abstract void onLoadMore();

	/**
	 * 1: pages from loadMore() go before the items (older rows on top, as in a chat); 0 (the
	 * default): after them.
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Shows a page of at most pageSize items and redraws: the page replaces the items, or is added
	 * to them when it answers loadMore().
	 */
	public void setDataList(List<T> list, int pageSize) {
		List<T> page = list.subList(0, Math.min(list.size(), Math.max(pageSize, 0)));
		if (!loadingMore) {
			items.clear();
			items.addAll(page);
		} else if (type == 1) {
			items.addAll(0, page);
		} else {
			items.addAll(page);
		}
		boolean keepPlace = loadingMore && type == 1;
		loadingMore = false;
		notifyDataSetChanged();
		if (keepPlace) {
			listView.setSelection(page.size());
		}
	}

	public List<T> getDataList() {
		return items;
	}

	/** The item at position, or null where the list has none (a header or footer row). */
	public T getDataItem(int position) {
		return position >= 0 && position < items.size() ? items.get(position) : null;
	}

	/** Adds one item after the others and redraws; null only redraws. */
	public void addItem(T item) {
		if (item != null) {
			items.add(item);
		}
		notifyDataSetChanged();
	}

	public void insertItem(int position, T item) {
		items.add(position, item);
	}

	public void removeItem(int position) {
		if (position >= 0 && position < items.size()) {
			items.remove(position);
		}
	}

	public void clearData() {
		items.clear();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getDataItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
