/*
 * Static helper that hands a runnable to `View.postOnAnimation`, which runs it on the next
 * animation frame; that call needs API 16.
 */
package com.app.selectphoto;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * 包装View的postOnAnimation方法
 */

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ViewPostCompat {
    
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
    
}
