/*
 * ScrollView that lets ListViews nested inside it scroll on their own. dispatchTouchEvent records
 * whether the finger has moved down or up since it touched down. onLayout rebuilds the list of
 * ListViews under the single child, and onDraw caches this view's window position.
 * onInterceptTouchEvent converts each touch to window coordinates. If the touch is on a ListView
 * that can still scroll in the drag direction, the event is left to that ListView; otherwise
 * normal ScrollView interception applies.
 */
package com.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class VerticalScrollView extends ScrollView{
     // 1：手指向下滑动，0：手指向上滑动
     private int direction;
    private int downY;
    private int moveY;

    protected VerticalScrollView() {
        super(null);
    }

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = (int) ev.getY();
                // Direction is measured against the down point, not the previous move, and no
                // movement at all counts as 1.
                if (moveY - downY >= 0) {
                    direction = 1;
                } else {
                    direction = 0;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    // 触点落在ListView上时，只有该ListView已滑到滑动方向的尽头才交给ScrollView拦截
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean flag = false;
        // location is filled in onDraw, so it reads 0,0 until the first draw.
        int realX = (int) ev.getX() + location[0];
        int realY = (int) ev.getY() + location[1];
        for (int i = 0; i < listViews.size(); i++) {
            ListView mListView = listViews.get(i);
            int listViewLocation[] = new int[2];
            mListView.getLocationInWindow(listViewLocation);
            int listViewWidth = mListView.getWidth();
            int listViewHeight = mListView.getHeight();
            if (realX >= listViewLocation[0]
                    && realX <= listViewLocation[0] + listViewWidth
                    && realY >= listViewLocation[1]
                    && realY <= listViewLocation[1] + listViewHeight) {
                // The scroll view may take over only when the list shows its last item during an
                // upward finger move, or its first item during a downward one. Otherwise it
                // returns false and the list keeps the gesture.
                if (mListView
                        .getLastVisiblePosition() == mListView.getCount() - 1
                        && direction == 0) {
                    break;
                } else if (mListView.getFirstVisiblePosition() == 0
                        && direction == 1) {
                    break;
                }
                return flag;
            }
        }
        flag = super.onInterceptTouchEvent(ev);
        return flag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    /**
     * Walks down every ViewGroup, but does not descend into ListViews; each ListView met is added
     * whatever its child count. Non-group views and null stop the recursion.
     */
    private void collectListViews(View v) {
        if (v instanceof ViewGroup) {
            int cnt = ((ViewGroup) v).getChildCount();
            for (int i = 0; i < cnt; i++) {
                if (v instanceof ListView) {
                } else {
                    collectListViews(((ViewGroup) v).getChildAt(i));
                }
            }
            if (v instanceof ListView) {
                listViews.add((ListView) v);
            }
        } else {
            return;
        }
    }

    private List<ListView> listViews = new ArrayList<ListView>();
    private int scrollTop;
    private int scrollLeft;
    private int location[] = new int[2];

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        scrollTop = getTop();
        scrollLeft = getLeft();

        getLocationInWindow(location);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A child count other than one only prints a stack trace, and layout goes on. With no
        // child, getChildAt(0) is null, which collectListViews ignores.
        if (getChildCount() != 1) {
            try {
                throw new Exception();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Rebuilt on every layout pass, so ListViews that are added or removed are picked up.
        listViews.clear();
        collectListViews(getChildAt(0));
    }
}
