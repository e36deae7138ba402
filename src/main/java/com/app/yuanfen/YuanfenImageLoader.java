/*
 * An ImageLoadPresenter created with a default photo resource id, which also fetches an
 * ImageService for that id from ServiceLocator.
 */
package com.app.yuanfen;

import com.app.activity.image.ImageLoadPresenter;
import com.app.config.ImageService;
import com.app.config.ServiceLocator;

public class YuanfenImageLoader extends ImageLoadPresenter {

    private ImageService loader = null;

    public YuanfenImageLoader(int defaultPhotoResId) {
        super(defaultPhotoResId);
        loader = ServiceLocator.getImageServiceWithError(defaultPhotoResId);
    }
}
