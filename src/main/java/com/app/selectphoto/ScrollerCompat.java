/*
 * Puts `Scroller` and `OverScroller` behind one small API for fling-driven scrolling, with the
 * choice made once by API level in `create`. Callers start a `fling`, then poll
 * `computeScrollOffset` each frame and read `getCurrX`/`getCurrY` while it returns true. They call
 * `forceFinished` to stop early. Both implementations forward each call to the wrapped platform
 * scroller.
 */
package com.app.selectphoto;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

/**
 * Scroller类的包装类，以兼容低版本
 *
 */
public abstract class ScrollerCompat {
    
    /**
     * Example: on API 8 a plain `Scroller` is used and overscroll distances are ignored; from API
     * 9 on, `OverScroller` receives them.
     */
    public static ScrollerCompat create(Context context) {
        return Build.VERSION.SDK_INT < 9 ? new ScrollerImpl(context) : new OverScrollerImpl(context);
    }
    
    public abstract boolean computeScrollOffset();
    /**
     * The fling ends within `minX`..`maxX` and `minY`..`maxY`; `overX` and `overY` allow travel
     * past those bounds only in the `OverScroller` variant.
     */
    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY);
    public abstract void forceFinished(boolean finished);
    public abstract int getCurrX();
    public abstract int getCurrY();
    
    private static class ScrollerImpl extends ScrollerCompat {
        
        private Scroller scroller;
        
        public ScrollerImpl(Context context) {
            scroller = new Scroller(context);
        }
        
        @Override
        public boolean computeScrollOffset() {
            return scroller.computeScrollOffset();
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
            // `Scroller.fling` takes no overscroll arguments, so `overX` and `overY` are dropped
            // here.
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        }

        @Override
        public void forceFinished(boolean finished) {
            scroller.forceFinished(finished);
        }

        @Override
        public int getCurrX() {
            return scroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return scroller.getCurrY();
        }
        
    }
    
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static class OverScrollerImpl extends ScrollerCompat {
        
        private OverScroller scroller;
        
        public OverScrollerImpl(Context context) {
            scroller = new OverScroller(context);
        }
        
        @Override
        public boolean computeScrollOffset() {
            return scroller.computeScrollOffset();
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
        }

        @Override
        public void forceFinished(boolean finished) {
            scroller.forceFinished(finished);
        }

        @Override
        public int getCurrX() {
            return scroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return scroller.getCurrY();
        }
    }
    
}
