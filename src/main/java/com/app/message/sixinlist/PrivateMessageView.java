package com.app.message.sixinlist;

public interface PrivateMessageView extends MessageListView {
	/**
	 * isEmpty true shows the list rows; false shows the empty layout.
	 */
	public void showEmptyState(boolean isEmpty);
	public boolean hasWindowFocus();
	
}
