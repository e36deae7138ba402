/*
 * Contract for activity results; PicSource numbers picture origins as take 0, clip 1, select 2.
 */
package com.app.activity.result;

import android.content.Intent;

public interface ActivityResultListener {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    enum PicSource {
        AR_TAKE_PIC(0), AR_CLIP_PIC(1), AR_SELECT_PIC(2);

        private int value = 0;
        private PicSource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
