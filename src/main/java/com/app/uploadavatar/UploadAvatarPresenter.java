/*
 * Drives the avatar upload step. The constructor builds one string callback, and the view receives
 * it for album, camera and picture picking. Each string that callback receives is sent to the user
 * service for upload. The upload reply then sets the view feedback and the next screen, and the
 * batch-greet-today flag chooses between the main activity and batch greet.
 */
package com.app.uploadavatar;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.TypedTask;
import com.app.model.protocol.AvatarUploadResultP;
import com.app.ui.BaseView;

public class UploadAvatarPresenter extends BasePresenter {
	private UploadAvatarView view;
	private UserService dataManager;
	/**
	 * Built once in the constructor and shared by openAlbum, openCamera and pickPicture, so every
	 * pick ends in the same upload path.
	 */
	private DataCallback<String> pickCallback;

	public UploadAvatarPresenter(UploadAvatarView iview) {
		this.view = iview;
		this.dataManager = ServiceLocator.getUserService();
		initPickCallback();
	}

	@Override
	public void destroy() {
	}

	@Override
	public BaseView getView() {
		return this.view;
	}

	private void initPickCallback() {

		if (this.pickCallback == null)
			pickCallback = new DataCallback<String>() {
				@Override
				public void dataCallback(String o) {
					uploadResult(o);
				}

				public void uploadResult(String obj) {
					// Shows the loading state before the upload. The reply handler below clears it
					// first, whatever the result.
					UploadAvatarPresenter.this.view.startRequestData();

					UploadAvatarPresenter.this.dataManager.uploadAvatar(obj,
							new DataCallback<AvatarUploadResultP>() {
								@Override
								public void dataCallback(AvatarUploadResultP o) {
									handleUploadResult(o);
								}

								public void handleUploadResult(
										AvatarUploadResultP obj) {

									UploadAvatarPresenter.this.view
											.requestDataFinish();
									// A non-null reply with error zero or above counts as success.
									// A negative error shows its reason, and a null reply is
									// reported as no network.
									if ((obj != null) && (obj.getError() >= 0)) {
										UploadAvatarPresenter.this.view
												.updateSuccess(obj
														.getError_reason());

										// Users who batch-greeted today go to the main activity and then
										// continue the current process. Other users go to batch greet.
										if (UploadAvatarPresenter.this.dataManager
												.isBatchGreetedToday()) {
											UploadAvatarPresenter.this.view
													.toMainActivity();
											UploadAvatarPresenter.this
													.navigateAfterUpload();
										} else {
											UploadAvatarPresenter.this.view
													.toBatchGreet();
										}
									} else if (obj != null) {
										UploadAvatarPresenter.this.view
												.requestDataFail(obj.getError_reason());
									} else {
										UploadAvatarPresenter.this.view
												.netUnable();
									}
								}
							}, null);
				}
			};
	}

	public void openAlbum() {
		this.view.toAlbum(this.pickCallback);
	}

	public void openCamera() {
		this.view.toTakePhoto(pickCallback);
	}

	public void pickPicture() {
		this.view.takePicture(this.pickCallback);
	}

	public void navigateAfterUpload() {
		// Asks the host service for a pending user-profile task. With none, the view is finished;
		// otherwise the screen stays open and the task receives the current user's sex.
		TypedTask process = getService().getUserProfile();
		if (process == null) {
			this.view.finish();
		} else {
			process.onTypeChanged(this.dataManager.getCurrentUser().getSex());
		}
	}

	/**
	 * True exactly when dataManager reports a batch greet done today.
	 */
	public boolean isBatchGreetedToday() {
		return dataManager.isBatchGreetedToday();
	}
}
