/*
 * Shows a full-screen photo pager whose black title bar reports the current position. The
 * AlbumState parameter is read lazily and cached in form. getDefaultIndex derives the starting
 * page from it, and photoIndexChanged rewrites the title on every page change. Back, whether by
 * key or by the title arrow, simply closes the screen.
 */
package com.lanlalor.main.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.model.message.AlbumState;
import com.app.photo.user.PhotoPagerView;
import com.app.photo.user.UserPhotoPagerWidget;
import com.app.ui.BaseWidget;

public class UserPhotoPagerActivity extends YFBaseActivity implements PhotoPagerView {

    private UserPhotoPagerWidget photoWidget = null;
    private AlbumState form = null;
    @Override
    protected void onCreateContent(Bundle arg0) {
        super.onCreateContent(arg0);
        setTitleTextSize(14.0f, false);
        setTitleBackgroundResource(R.drawable.title_bg_black);
        showLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    @Override
    protected BaseWidget onCreateWidget() {
        photoWidget = (UserPhotoPagerWidget) findViewById(R.id.widget_usert_photo_pager);
        photoWidget.setWidgetView(this);
        photoWidget.initWidget();
        return photoWidget;
    }

    public int getDefaultIndex() {
        // Returns -1 when there is no AlbumState; otherwise it returns the state's current index.
        // As a side effect it also fills the form cache.
        int i=-1;
        form = getPhotoForm();
        if(form != null)i = form.getCurrIndex();
        return i;
    }

    @Override
    public void photoIndexChanged(int index, int photoCount) {
        // The index is zero-based, hence the +1. For example, a cursor value "A" with index 2 of 5
        // gives "A (3/5)", and with no form the title is just "3/5".
        StringBuffer s = new StringBuffer();
        if(form != null){
            s.append(form.getCursor()).append(" (");
        }
        s.append(index+1).append("/").append(photoCount);
        if(form != null){
            s.append(")");
        }
        setTitle(s.toString());
    }

    @Override
    public AlbumState getPhotoForm() {
        // The cast parameter is cached so that later calls reuse it. While the result is null,
        // getParam is asked again on each call.
        if(form == null){
            form = (AlbumState) getParam();
        }
        return form;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A Back press is consumed (true is returned) after finishing, so the base class never
        // sees it. Every other key goes to super.
        boolean is = false;
        if(event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            is =  true;
        }
        else
            is =  super.onKeyDown(keyCode, event);
        return is;
    }
}
