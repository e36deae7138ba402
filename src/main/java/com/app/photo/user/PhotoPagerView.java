/*
 * Callback contract for the pager host: it receives page index changes and supplies the album
 * state to show.
 */
package com.app.photo.user;

import com.app.model.message.AlbumState;
import com.app.ui.BaseView;

public interface PhotoPagerView extends BaseView {
    public void photoIndexChanged(int index, int size);

    AlbumState getPhotoForm();
}
