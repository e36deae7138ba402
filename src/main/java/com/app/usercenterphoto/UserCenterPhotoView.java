/*
 * Lists what the photo presenter needs from its screen: refresh and message callbacks for loading,
 * upload and delete, opening a single photo, signalling no more pages, and supplying the album
 * form.
 */
package com.app.usercenterphoto;

import com.app.model.message.AlbumState;
import com.app.ui.BaseView;

public abstract interface UserCenterPhotoView extends BaseView {

	public abstract void getPhotoisExist();

	public abstract void getPhotoExist(String msg);

	public abstract void getCameraPhoto();

	public abstract void setComeraPhotoSuccess(String msg);

	public abstract void setComeraPhotoFail(String msg);

	public abstract void delectPhotoSuccess(String msg);

	public abstract void delectPhotoFail(String msg);

	public abstract void checkPhoto(AlbumState form);

	/**
	 * A form with a non-empty uid selects whose album is shown and removes the add tile and
	 * long-press delete.
	 */
	public abstract AlbumState getPhotoForm();

	public abstract void ShowNoData(String msg);

}
