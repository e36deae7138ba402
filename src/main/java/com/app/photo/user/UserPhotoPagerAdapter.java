/*
 * Pager adapter that inflates one page per photo, asks the presenter for the count and the photo
 * at each position, and hands that photo's large URL to the shared image loader. Each page's image
 * view carries its progress bar as its tag, so the one loading listener can show and hide it.
 * Pages are rebuilt on every data change because each item reports no fixed position.
 */
package com.app.photo.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.widget.ClipImageView;
import com.app.resources2.Resources2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 只显示图片，不包含点赞评论功能
 *
 */
public class UserPhotoPagerAdapter extends PagerAdapter {

    private LayoutInflater inflater = null;
    private ImageLoader imageLoader = null;
    private DisplayImageOptions displayOptions;
    private PhotoPagerPresenter presenter = null;

    Context context = null;

    private SimpleImageLoadingListener listener = null;

    public UserPhotoPagerAdapter(Context ctx, PhotoPagerPresenter presenter) {
        this.inflater = LayoutInflater.from(ctx);
        this.imageLoader = ImageLoader.getInstance();
        // Empty URIs and failures show the error drawable; RGB_565 uses 2 bytes per pixel, half of
        // ARGB_8888.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(Resources2.Drawable2.img_loading_error) //空uri加载结果
                .showImageOnFail(Resources2.Drawable2.img_loading_error) //加载失败结果
                .resetViewBeforeLoading(true) //手动重置ImageView
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
        this.context = ctx;
        this.presenter = presenter;
        initListener();
    }

    @Override
    public int getCount() {
        return presenter.getPhotoCount();
    }

    public void refreshData(){
        this.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, which instantiateItem returns.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = inflater.inflate(Resources2.Layout.photo_pager_item, container, false);
        AlbumPhotoB album = presenter.getPhoto(position);
        // A null photo still adds the inflated page, just without starting a load.
        if(album != null)
        {
            ClipImageView imageView = (ClipImageView) imageLayout.findViewById(Resources2.Id.img_widget_photo_page);
            final ProgressBar pgbLoading = (ProgressBar) imageLayout.findViewById(Resources2.Id.pgb_widget_photo_loading);
            // PhotoLoadingListener reads this tag to toggle the spinner, so it must be set before
            // displayImage.
            imageView.setTag(pgbLoading);
            imageLoader.displayImage(presenter.getPhoto(position).getBig_url(), imageView, displayOptions, listener);

        }
        container.addView(imageLayout, 0);
        return imageLayout;
    }

    private void initListener() {
        if (listener == null) {
            listener = new PhotoLoadingListener(this);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and re-create all pages.
        return POSITION_NONE;
    }
}
