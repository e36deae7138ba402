/*
 * Serves a fixed list of already built page views to a ViewPager. instantiateItem attaches the
 * view at the given position to the container and returns that same view as the page key.
 * isViewFromObject matches by identity, and destroyItem detaches the view again. The page count
 * follows the list's size on each call.
 */
package com.app.faceemoji;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over ready-made pages (the emoji widget's blank edges and one grid per emoji group).
 */
public class ChatViewPagerAdapter extends PagerAdapter {
    private final List<View> pageViews;

    public ChatViewPagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pageViews.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
