/*
 * Keeps one shared set of emoji pages: init scans the app's drawables once and splits them into
 * fixed-size groups, and createEmojiSpan turns an emoji's bracketed name into text that shows its
 * image at 24dp. EmojiWidget calls init and then reads emojiGroups directly.
 */
package com.app.faceemoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EmojiManager {
    private static EmojiManager    instance;
    private int                    pageSize     = 20;
    private HashMap<String, String> spanCache    = new HashMap<String, String>();
    private List<Emoji>            emojis       = new ArrayList<Emoji>();
    public List<List<Emoji>>       emojiGroups  = new ArrayList<List<Emoji>>();

    private EmojiManager() {
    }

    public static EmojiManager getInstance() {
        if (instance == null) {
            instance = new EmojiManager();
        }
        return instance;
    }

    /**
     * Fills the groups once from the drawables emoji_1, emoji_2...: pageSize emojis per group,
     * blank cells up to pageSize, then the delete key. An emoji's text is its name in brackets.
     */
    public void init(Context context) {
        // Non-empty groups mean init already ran; if no drawable emoji_1 exists the list stays
        // empty, and each later call scans again.
        if (!emojiGroups.isEmpty()) {
            return;
        }
        for (int i = 1; ; i++) {
            int resId = context.getResources().getIdentifier("emoji_" + i, "drawable", context.getPackageName());
            // getIdentifier returns 0 for a missing resource, so numbering must have no gaps: with
            // emoji_1 to emoji_5 plus emoji_7, only five are loaded.
            if (resId == 0) {
                break;
            }
            emojis.add(new Emoji(resId, "[emoji_" + i + "]"));
        }
        for (int start = 0; start < emojis.size(); start += pageSize) {
            List<Emoji> group = new ArrayList<Emoji>(emojis.subList(start, Math.min(start + pageSize, emojis.size())));
            // With 45 emojis the groups hold 20, 20 and 5; the last is padded with 15 blanks, and
            // every group then ends with the delete key as item 21.
            while (group.size() < pageSize) {
                group.add(new Emoji(0, ""));
            }
            group.add(new Emoji(UserFeedsCallback.Drawable2.faceemoji_face_del_icon, ""));
            emojiGroups.add(group);
        }
    }

    /**
     * 创建表情span
     */
    public SpannableString createEmojiSpan(Context context, int splitImageRes, String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        Bitmap bitmap = null;

        // At density 2.0 this is 24 × 2 + 0.5 = 48.5, cast down to a 48-pixel square.
        int size = (int) EmojiManager.getInstance().dpToPx(context, 24);
        bitmap = BitmapFactory.decodeResource(context.getResources(), splitImageRes);

        bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
        ImageSpan imageSpan = new ImageSpan(context, bitmap);
        SpannableString spannableString = new SpannableString(key);
        // The span covers the whole key, so the text keeps the bracketed name while the image is
        // drawn in its place.
        spannableString.setSpan(imageSpan, 0, key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public float dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        float px = (dp * scale + 0.5f);
        return px;
    }
}
