/*
 * Names the view contract the presenter uses; it adds nothing to the navigator.
 */
package com.app.uploadavatar;

public abstract interface UploadAvatarView extends UploadAvatarNavigator {

}
