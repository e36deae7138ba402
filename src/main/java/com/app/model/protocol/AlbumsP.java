/*
 * Paged album response holding a list of AlbumPhotoB entries, the current page, total pages, total
 * entries and an album limit, all as plain fields on top of BaseProtocol.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.AlbumPhotoB;

import java.util.ArrayList;
import java.util.List;

public class AlbumsP extends BaseProtocol {

	private List<AlbumPhotoB> albums;
	private int current_page;
	private int total_page;
	private int total_entries;
	private int album_limit;
	
	
	public int getCurrent_page() {
		return current_page;
	}

	public void setCurrent_page(int current_page) {
		this.current_page = current_page;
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

	public int getAlbum_limit() {
		return album_limit;
	}

	public void setAlbum_limit(int album_limit) {
		this.album_limit = album_limit;
	}

	/**
	 * The field has no initializer, so this check always passes here. albums therefore starts as
	 * an empty list instead of null, and stays non-null unless setAlbums later stores null.
	 */
	public AlbumsP() {
		if (albums==null) {
			albums= new ArrayList<AlbumPhotoB>();
		}
	}
	
	public List<AlbumPhotoB> getAlbums() {
		return albums;
	}

	public void setAlbums(List<AlbumPhotoB> albums) {
		this.albums = albums;
	}
	
	

}
