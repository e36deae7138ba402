/*
 * Declares the screen actions the avatar upload flow needs from its host: opening the album,
 * camera or picture picker with a string callback, finishing, reporting success and moving on.
 */
package com.app.uploadavatar;

import com.app.config.DataCallback;
import com.app.ui.BaseView;

public abstract interface UploadAvatarNavigator extends BaseView
{
  public abstract void toAlbum(final DataCallback<String> callBack);
  public abstract void toTakePhoto(DataCallback<String> callBack);
  public abstract void takePicture(DataCallback<String> callBack);
  public abstract void finish();
  public abstract void updateSuccess(String reason);
  public abstract void toMainActivity();
  public abstract void toBatchGreet();
}
