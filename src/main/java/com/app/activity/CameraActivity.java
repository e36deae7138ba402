/*
 * Base activity that lets subclasses get a photo from the camera or the album, either directly or
 * through a bottom popup menu or a list dialog. Each entry method first creates the
 * CameraPresenter once and registers it through setActivityResult, then hands it the callback and
 * crop activity class before asking it to open the camera or album. The menu and dialog only pass
 * the user's choice to that same presenter, so the presenter must already exist when they are
 * shown.
 */
package com.app.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.app.activity.message.CameraPresenter;
import com.app.activity.result.ActivityStarter;
import com.app.config.DataCallback;
import com.app.ui.BaseWidget;
import com.e.a.ResourceIds;

/**
 * <p>拍照类的基类，内部提供了调用系统拍照和截图功能的方法，以及弹出拍照选框的方法。</p><br>
 * 使用方法：<br>
 * 继承此类，然后调用方法<br>
 * <li>{@link #selectAlbum(DataCallback, Class)} 用于从相册选择照片</li>
 * <li>{@link #camera(DataCallback, Class)} 用于打开相机拍照</li>
 * <li>{@link #takePicture(DataCallback, Class, int)} 用于弹出拍照选框</li>
 * 
 */
public abstract class CameraActivity extends YFBaseActivity implements ActivityStarter {
	/**
	 * 拍照样式 菜单样式
	 */
	protected final int CAMERA_STYLE_MENU=0;
	/**
	 * 拍照样式 对话框样式
	 */
	protected final int CAMERA_STYLE_DIALOG=1;
	
	/**
	 * Set only by initPresenter and reused afterwards; each request passes its own callback and
	 * crop class to this one instance again.
	 */
	private CameraPresenter cameraPresenter=null;

	@Override
	protected BaseWidget onCreateWidget() {
		return null;
	}
	
	/**
	 * 初始化拍照功能presenter
	 */
	private void initPresenter(){
		if(cameraPresenter==null){
			// The activity serves as both the context and the ActivityStarter, and the presenter
			// is registered with setActivityResult only when it is first created.
			cameraPresenter=new CameraPresenter(this, this);
			setActivityResult(cameraPresenter);
		}
	}
	
	/**
	 * 设置回调后按样式弹出拍照选框
	 * @param callback 回调
	 * @param cropActivity 裁剪用的类
	 * @param style 拍照样式
	 */
	public void takePicture(DataCallback<String> callback,Class<?> cropActivity,int style) {
		initPresenter();
		cameraPresenter.setCallback(callback,cropActivity);
		// The callback is stored even when style matches neither constant, in which case nothing
		// is shown.
		if(style==CAMERA_STYLE_DIALOG){
			showTakePictureDialog();
		}else if(style==CAMERA_STYLE_MENU){
			showTakePictureMenu();
		}
		
	}
	
	/**
	 * 从相册选择照片，并设置上传的成功的回掉
	 * @param callback 回调
	 * @param cropActivity 裁剪用的类
	 */
	public void selectAlbum(DataCallback<String> callback,Class<?> cropActivity){
		initPresenter();
		cameraPresenter.setCallback(callback,cropActivity);
		cameraPresenter.openAlbum();
	}
	
	/**
	 * 用摄像机拍照，并设置上传的成功的回调
	 * @param callback 回调
	 * @param cropActivity 裁剪用的类
	 */
	public void camera(DataCallback<String> callback,Class<?> cropActivity){
		initPresenter();
		cameraPresenter.setCallback(callback,cropActivity);
		cameraPresenter.openCamera();
	}
	
	/**
	 * 弹出照相的菜单
	 */
	public void showTakePictureMenu() {
		

		// The popup is anchored to the first child of the content frame, which is the root of the
		// layout set by the activity.
		View parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
		View popView = View.inflate(this, ResourceIds.LayoutIds.camera_pop_menu, null);
		Button btnCamera=(Button)popView.findViewById(ResourceIds.ViewIds.btn_camera_pop_camera);
		Button btnAlbum=(Button)popView.findViewById(ResourceIds.ViewIds.btn_camera_pop_album);
		Button btnCancel=(Button)popView.findViewById(ResourceIds.ViewIds.btn_camera_pop_cancel);
		
		int width = this.getResources().getDisplayMetrics().widthPixels;
		int height = this.getResources().getDisplayMetrics().heightPixels;
		
		// Sized to the full display in pixels, so the popup covers the whole screen and lays out
		// its buttons inside it.
		final PopupWindow popWindow = new PopupWindow(popView, width,height);
		
		popWindow.setAnimationStyle(ResourceIds.StyleIds.animation_camera_pop_menu);
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(false);

		View.OnClickListener listener=new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// One listener serves all three buttons: camera and album open through the
				// presenter, and every click, cancel included, dismisses the popup.
				if(v==btnCamera){
					cameraPresenter.openCamera();
				}else if(v==btnAlbum){
					cameraPresenter.openAlbum();
				}
				
				popWindow.dismiss();
			}
		};
		
		btnCamera.setOnClickListener(listener);
		btnAlbum.setOnClickListener(listener);
		btnCancel.setOnClickListener(listener);
		
		ColorDrawable dw = new ColorDrawable(0x90000000); 
		popWindow.setBackgroundDrawable(dw);
		
		popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	/**
	 * 弹出照相的对话框
	 */
	public void showTakePictureDialog() {
		// 从相机或相册选择
		String[] choices = getResources().getStringArray(
				ResourceIds.LanguageIds.array_takepic);

		new AlertDialog.Builder(this).setItems(choices, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Indexes follow the order of array_takepic: 0 camera, 1 album, 2 cancel. Because
				// the dialog is not cancelable, item 2 is the way to leave without choosing.
				switch (which) {
				case 0:
					cameraPresenter.openCamera();
					break;
				case 1:
					cameraPresenter.openAlbum();
					break;
				case 2:
					dialog.cancel();
					break;
				}
			}
		}).setCancelable(false).show();
	}
	
}
