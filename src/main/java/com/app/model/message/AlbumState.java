/*
 * Serializable message carrying a list of album photos together with a user id, a current index
 * and a cursor. currIndex starts at -1 until set. cursor has a getter but no setter, so it stays
 * empty.
 */
package com.app.model.message;

import com.app.model.protocol.bean.AlbumPhotoB;

import java.util.List;

public class AlbumState extends BaseModel {
	/**
	 * Public and also exposed through getAlbums and setAlbums. Starts null until assigned.
	 */
	public List<AlbumPhotoB> albums;
	private int currIndex = -1;
	private String uid = "";
	private String cursor = "";

	public String getCursor() {
		return cursor;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getCurrIndex() {
		return currIndex;
	}

	public void setCurrIndex(int currIndex) {
		this.currIndex = currIndex;
	}

	public List<AlbumPhotoB> getAlbums() {
		return albums;
	}

	public void setAlbums(List<AlbumPhotoB> albums) {
		this.albums = albums;
	}
}
