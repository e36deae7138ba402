/*
 * Page of synced chat pushes for one receiver, made up of the MsgP list, the paging counters and a
 * last sync value. isLastPaged uses the counters to tell whether another page follows.
 */
package com.app.model.protocol;

import java.util.List;

public class SyncChatMessageListP extends BaseProtocol {
	private static final long serialVersionUID = 1L;
	// 当前页
	private int page = 0;
	// 每页记录数
	private int per_page = 0;
	// 总页数
	private int total_page = 0;
	// 总记录数
	private int total_entries = 0;

	private int last_sync_at;
	/**
	 * Null until setPushes is called, even when the counters say entries exist.
	 */
	private List<MsgP> pushes;
	private long receiver_id;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPer_page() {
		return per_page;
	}

	public void setPer_page(int per_page) {
		this.per_page = per_page;
	}

	public int getTotal_page() {
		return total_page;
	}

	public void setTotal_page(int total_page) {
		this.total_page = total_page;
	}

	public int getTotal_entries() {
		return total_entries;
	}

	public void setTotal_entries(int total_entries) {
		this.total_entries = total_entries;
	}

	public int getLast_sync_at() {
		return last_sync_at;
	}

	public void setLast_sync_at(int last_sync_at) {
		this.last_sync_at = last_sync_at;
	}

	public List<MsgP> getPushes() {
		return pushes;
	}

	public void setPushes(List<MsgP> pushes) {
		this.pushes = pushes;
	}

	public long getReceiver_id() {
		return receiver_id;
	}

	public void setReceiver_id(long receiver_id) {
		this.receiver_id = receiver_id;
	}

	/**
	 * True when there are no pages or the current page is the final one. For example, page 3 of 3
	 * gives true, page 2 of 3 gives false, and a page past the end, such as 4 of 3, also gives
	 * false.
	 */
	public boolean isLastPaged() {
		return (total_page == 0) || (page == total_page);
	}
}
