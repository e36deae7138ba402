package com.app.model.protocol.bean;

/**
 * A link of a system chat message: its url, id and action type.
 */
public class MesaageAdAction {
	private String url;
	private int id;
	private int action_type;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getAction_type() {
		return action_type;
	}

	public void setAction_type(int action_type) {
		this.action_type = action_type;
	}
}
