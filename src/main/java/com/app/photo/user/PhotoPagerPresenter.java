/*
 * Holds the photo list taken from an album state and answers count and per-position lookups for
 * the pager adapter, reporting to the view it was built with.
 */
package com.app.photo.user;

import com.app.activity.image.BasePresenter;
import com.app.model.message.AlbumState;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.ui.BaseView;

import java.util.List;

public class PhotoPagerPresenter extends BasePresenter {
    private UserPhotoView view = null;
    public PhotoPagerPresenter(UserPhotoView iview)
    {
        view = iview;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public List<AlbumPhotoB> photos;

    /**
     * Replaces the cached list; call this before the adapter asks for counts.
     */
    public List<AlbumPhotoB> loadPhotos(AlbumState form)
    {
        photos = form.getAlbums();
        return photos;
    }

    @Override
    public void destroy() {

    }

    public int getPhotoCount()
    {
        return null == photos ? 0 : photos.size();
    }

    public AlbumPhotoB getPhoto(int position)
    {
        // A missing list or an out-of-range position yields null, e.g. position 3 of 3 photos.
        return null != photos && photos.size() > position ? photos.get(position) : null;
    }

}
