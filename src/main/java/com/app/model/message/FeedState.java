/*
 * Serializable message carrying a feed id, user id, position and status flag. status can be set
 * but has no getter. feedId starts null, while uid starts empty.
 */
package com.app.model.message;

public class FeedState extends BaseModel {
	private String feedId;
	private String uid = "";
	private int position;
	private boolean status = false;

	public String getFeedId() {
		return feedId;
	}


	public void setFeedId(String feed_id) {
		this.feedId = feed_id;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
