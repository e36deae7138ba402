package com.app.selectphoto;

import android.os.Build;
import android.view.View;

public class ViewPostUtil {

    /**
     * Call {@link ViewPostCompat#postOnAnimation(View, Runnable)} if the version can. Otherwise call {@code
     * view.postDelayed(runnable, 16)}.
     */
    public static void postOnAnimationOrDelay(View view, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= 16) {
            ViewPostCompat.postOnAnimation(view, runnable);
        } else {
            // 16 ms is about one frame at 60 fps (1000 / 60 ≈ 16.7), so this lands near the next
            // animation frame.
            view.postDelayed(runnable, 16);
        }
    }
}
