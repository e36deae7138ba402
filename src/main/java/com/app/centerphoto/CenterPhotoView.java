/*
 * Host-screen actions the photo widget forwards: closing, opening a photo, showing a dialog.
 */
package com.app.centerphoto;

import com.app.model.message.AlbumState;
import com.app.ui.BaseView;

public interface CenterPhotoView extends BaseView{
	/*
	 * 退出页面
	 */
	public void toFinish();
	public void toPhoto(AlbumState form);
	public  void showDialog();
}
