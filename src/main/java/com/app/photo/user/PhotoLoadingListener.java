/*
 * Drives the loading spinner stored as each image view's tag while the image loader fetches a
 * page, and on failure shows a short toast naming the failure type. The adapter creates one
 * instance and passes it with every display call, and the toast uses the adapter's context.
 */
package com.app.photo.user;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PhotoLoadingListener extends SimpleImageLoadingListener {

    private final UserPhotoPagerAdapter adapter;

    PhotoLoadingListener(UserPhotoPagerAdapter adapter){
        this.adapter = adapter;
    }

    /**
     * Casts the tag to a View; the adapter sets it to the page's progress bar before starting the
     * load.
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        ((View)view.getTag()).setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        String message = null;
        switch (failReason.getType()) {
            case IO_ERROR:
                message = "Input/Output error";
                break;
            case DECODING_ERROR:
                message = "Image can't be decoded";
                break;
            case NETWORK_DENIED:
                message = "Downloads are denied";
                break;
            case OUT_OF_MEMORY:
                message = "Out Of Memory error";
                break;
            case UNKNOWN:
                message = "Unknown error";
                break;
        }
        Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();

        ((View)view.getTag()).setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Only this callback checks the tag for null before hiding it.
        Object tag = view.getTag();
        if(tag != null)
            ((View)tag).setVisibility(View.GONE);
    }
}
