/*
 * Widget hosting a ViewPager of album photos: it gets the album state from its host view, loads it
 * into a lazily created presenter, and wires a pager adapter over that presenter. It forwards page
 * selections and network and request callbacks to the host view set through setWidgetView, so that
 * host must be set before data loads or pages change.
 */
package com.app.photo.user;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.app.activity.image.BasePresenter;
import com.app.model.message.AlbumState;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.resources2.Resources2;

/**
 * 只显示图片，不包含点赞评论功能
 *
 */
public class UserPhotoPagerWidget extends BaseWidget implements UserPhotoView {

    public UserPhotoPagerWidget(Context context) {
        super(context);
    }

    public UserPhotoPagerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserPhotoPagerWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private ViewPager viewPager = null;
    private PhotoPagerPresenter presenter = null;
    private PhotoPagerView view = null;
    private UserPhotoPagerAdapter adapter = null;
    private AlbumState photoForm = null;

    @Override
    protected void initView() {
        setContentView(Resources2.Layout.photo_pager_widget);
        viewPager = (ViewPager) findViewById(Resources2.Id.vp_wdiget_photo_page);
    }

    /**
     * The host must implement PhotoPagerView; any other BaseView fails here with a
     * ClassCastException.
     */
    @Override
    public void setWidgetView(BaseView iview) {
        view = (PhotoPagerView) iview;
    }

    @Override
    protected void initData() {
        // Relies on the presenter having been created by getPresenter and on the host view being
        // set; if either is still null, this throws.
        photoForm = getPhotoForm();
        presenter.loadPhotos(photoForm);

        adapter = new UserPhotoPagerAdapter(getContext(), presenter);
        viewPager.setAdapter(adapter);
        adapter.refreshData();

        int index = photoForm.getCurrIndex();
        // A saved index is only honoured within 0..count-1; e.g. index 5 with 3 photos reports
        // position 0 without moving the pager.
        if(index > -1 && index < adapter.getCount())
        {
            viewPager.setCurrentItem(index);
            photoIndexChanged(index, presenter.getPhotoCount());
        }
        else
        {
            photoIndexChanged(0, presenter.getPhotoCount());
        }
    }

    @Override
    protected void addListeners() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Goes straight to the host view, as photoIndexChanged does, with the total count
                // read again on each selection.
                view.photoIndexChanged(position, presenter.getPhotoCount());
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        // Created on the first call and reused afterwards, so later calls return the same
        // presenter that holds the photo list.
        if(presenter == null)
            presenter = new PhotoPagerPresenter(this);
        return presenter;
    }

    @Override
    public void netUnable() {
        view.netUnable();
    }

    @Override
    public void netUnablePrompt() {
        view.netUnablePrompt();
    }

    @Override
    public void startRequestData() {
        view.startRequestData();
    }

    @Override
    public void requestDataFinish() {
        view.requestDataFinish();
    }

    @Override
    public void requestDataFail(String msg) {
        view.requestDataFail(msg);
    }

    @Override
    public void photoIndexChanged(int index, int count) {
        view.photoIndexChanged(index, count);
    }

    @Override
    public AlbumState getPhotoForm() {
        return view.getPhotoForm();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Drops the child views, including the pager, after the base cleanup.
        this.removeAllViews();
    }
}
