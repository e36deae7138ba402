package com.app.faceemoji;

/**
 * An empty name marks a blank filler cell that shows nothing and inserts nothing.
 */
public class Emoji {
    private int    resId;// 表情图片资源
    private String name;// 表情包含的文本内容

    public Emoji(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    /**
     * @return the resId
     */
    public int getResId() {
        return resId;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }
}
