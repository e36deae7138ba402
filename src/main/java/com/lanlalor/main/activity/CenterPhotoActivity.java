/*
 * Hosts CenterPhotoWidget on top of CameraActivity; the widget drives loading through the progress
 * callbacks and asks for a new photo through showDialog. showDialog takes a picture through
 * CameraActivity, passing CropActivity and 0, and hands the resulting path to the widget's
 * uploadPhoto, while toPhoto opens PhotoActivity with an AlbumState.
 */
package com.lanlalor.main.activity;

import com.app.activity.CameraActivity;
import com.app.activity.CropActivity;
import com.app.activity.PhotoActivity;
import com.app.centerphoto.CenterPhotoView;
import com.app.centerphoto.CenterPhotoWidget;
import com.app.config.DataCallback;
import com.app.model.message.AlbumState;
import com.app.ui.BaseWidget;

public class CenterPhotoActivity extends CameraActivity implements CenterPhotoView
{
	private CenterPhotoWidget widget;

	@Override
	protected BaseWidget onCreateWidget()
	{
		widget = (CenterPhotoWidget) findViewById(R.id.widget_centerphoto);
		widget.setWidgetView(this);
		widget.initWidget();
		return widget;
	}

	@Override
	public void requestDataFail(String str)
	{
		// Shows the message and hides the progress here as well as in requestDataFinish, so a
		// failed load does not leave the dialog on screen.
		super.requestDataFail(str);
		showToast(str);
		hideProgress();
	}

	@Override
	public void startRequestData()
	{
		super.startRequestData();
		showProgress(R.string.details_loading, true);
	}

	@Override
	public void requestDataFinish()
	{
		super.requestDataFinish();
		hideProgress();
	}

	@Override
	public void toFinish()
	{
		finish();
	}

	@Override
	public void toPhoto(AlbumState albumState)
	{
		goTo(PhotoActivity.class, albumState);
	}

	@Override
	public void showDialog()
	{
		takePicture(new DataCallback<String>()
		{
			@Override
			public void dataCallback(String path)
			{
				widget.uploadPhoto(path);
			}
		}, CropActivity.class,0);

	}

}
