/*
 * Hosts the avatar upload screen: it inflates the layout, wires the avatar image, two photo
 * buttons and a skip link to itself, and turns taps into presenter calls. Every view and navigator
 * method it implements goes straight to the navigator that setWidgetView stores, so the widget is
 * both the presenter's view and a relay to the host. setWidgetView must run before initView, which
 * already calls requestDataFinish. getPresenter must run before any tap, since onClick reads the
 * presenter field directly.
 */
package com.app.uploadavatar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.res.ResourceIds;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;

public class UploadavatarWidget extends BaseWidget implements View.OnClickListener, UploadAvatarView {
	/**
	 * Host screen set by setWidgetView; every forwarding method below dereferences it.
	 */
	private UploadAvatarNavigator navigator;
	private UploadAvatarPresenter presenter;

	private ImageView avatarImage = null;
	private Button takePhotoButton = null;
	private Button selectPhotoButton = null;
	private TextView skipButton = null;

	public UploadavatarWidget(Context context) {
		super(context);
	}

	public UploadavatarWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UploadavatarWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void netUnable() {
		this.navigator.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		this.navigator.netUnablePrompt();
	}

	@Override
	public void requestDataFail(String arg0) {
		this.navigator.requestDataFail(arg0);
	}

	@Override
	public void requestDataFinish() {
		this.navigator.requestDataFinish();
	}

	@Override
	public void startRequestData() {
		this.navigator.startRequestData();
	}

	@Override
	protected void addListeners() {
		this.avatarImage.setOnClickListener(this);
		this.takePhotoButton.setOnClickListener(this);
		this.selectPhotoButton.setOnClickListener(this);
		this.skipButton.setOnClickListener(this);
	}

	@Override
	public BasePresenter getPresenter() {
		// Creates the presenter on the first request and returns the same instance afterwards;
		// onClick relies on this having happened.
		if (this.presenter == null) {
			this.presenter = new UploadAvatarPresenter(this);
		}
		return this.presenter;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		setContentView(ResourceIds.LayoutIds.uploadavatar_layout);

		this.avatarImage = (ImageView) findViewById(ResourceIds.ViewIds.img_upload_avatar_center);
		this.takePhotoButton = (Button) findViewById(ResourceIds.ViewIds.btn_take_photo);
		this.selectPhotoButton = (Button) findViewById(ResourceIds.ViewIds.btn_select_photo);
		this.skipButton = (TextView) findViewById(ResourceIds.ViewIds.txt_tiaoguo_uoload);
		// Clears any loading indicator the host may show as the layout appears, which needs the
		// navigator to be set already.
		requestDataFinish();
	}

	@Override
	public void setWidgetView(BaseView arg0) {
		this.navigator = ((UploadAvatarNavigator) arg0);
	}

	@Override
	public void onClick(View v) {

		// The camera button, album button and avatar image each open a different picker, but all
		// of them feed the presenter's single upload callback.
		if (v.getId() == ResourceIds.ViewIds.btn_take_photo) {

			this.presenter.openCamera();
		} else if (v.getId() == ResourceIds.ViewIds.btn_select_photo) {
			this.presenter.openAlbum();
		} else if (v.getId() == ResourceIds.ViewIds.img_upload_avatar_center) {
			this.presenter.pickPicture();
		} else if (v.getId() == ResourceIds.ViewIds.txt_tiaoguo_uoload) {
			// Users who batch-greeted today go to the main activity and everyone else to batch
			// greet, the same split used after a successful upload.
			if (this.presenter.isBatchGreetedToday()) {
				this.navigator.toMainActivity();
			} else {
				this.navigator.toBatchGreet();
			}
			// Skipping closes this screen after starting the next one, whichever branch ran.
			this.navigator.finish();
		}
	}

	@Override
	public void toAlbum(DataCallback<String> callBack) {
		this.navigator.toAlbum(callBack);
	}

	@Override
	public void toTakePhoto(DataCallback<String> callBack) {
		this.navigator.toTakePhoto(callBack);
	}

	@Override
	public void takePicture(DataCallback<String> callBack) {
		this.navigator.takePicture(callBack);
	}

	@Override
	public void finish() {
		this.navigator.finish();
	}

	@Override
	public void updateSuccess(String msg) {
		this.navigator.updateSuccess(msg);
	}

	@Override
	public void toMainActivity() {
		this.navigator.toMainActivity();
	}

	@Override
	public void toBatchGreet() {
		this.navigator.toBatchGreet();
	}
}
