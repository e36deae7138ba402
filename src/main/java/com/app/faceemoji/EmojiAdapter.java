/*
 * Feeds one page of Emoji items to a grid, inflating a cell layout per item and reusing recycled
 * cells through a ViewHolder kept in the view's tag. Each cell is drawn in one of three ways: as
 * the delete key, as a blank filler, or as a real emoji with image and label.
 */
package com.app.faceemoji;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class EmojiAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private int            count = 0;
    private List<Emoji>    emojis;

    public EmojiAdapter(Context context, List<Emoji> list) {
        inflater = LayoutInflater.from(context);
        emojis = list;
        // getCount keeps reporting the size read here, even if the list later grows or shrinks.
        count = emojis.size();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Emoji emoji = emojis.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(UserFeedsCallback.Layout.faceemoji_item_face, null);
            viewHolder.icon = (ImageView) convertView.findViewById(UserFeedsCallback.Id.item_iv_face);// 表情图片
            viewHolder.label = (TextView) convertView.findViewById(UserFeedsCallback.Id.item_tv_name);// 表情名称
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The delete key is recognised by its drawable id, not its name, because its name is empty
        // like the blank fillers'; checking it first keeps it from being drawn blank.
        if (emoji.getResId() == UserFeedsCallback.Drawable2.faceemoji_face_del_icon) {
            convertView.setBackgroundDrawable(null);
            viewHolder.icon.setImageResource(emoji.getResId());
        } else if (TextUtils.isEmpty(emoji.getName())) {// 如果为空Emoji，清理显示。
            convertView.setBackgroundDrawable(null);
            viewHolder.icon.setImageDrawable(null);
        } else {
            // Only real emojis get the emoji stored on the icon's tag and their name shown as
            // label text.
            viewHolder.icon.setTag(emoji);
            viewHolder.icon.setImageResource(emoji.getResId());
            viewHolder.label.setText(emoji.getName());
        }

        return convertView;
    }

    class ViewHolder {
        public ImageView icon;
        public TextView  label;
    }
}
