package com.app.message.sixinlist;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.model.dao.bean.ChatUserB;
import com.app.util.TimeFormatter;
import com.app.widget.CircleImageView;
import com.b.e.R2;

/**
 * Rows are read straight from the presenter's list, so every change to that list must be followed
 * by notifyDataSetChanged on the main thread.
 */
public class PrivateMessageAdapter extends BaseAdapter {
    private Context context;
    private PrivateMessagePresenter presenter;
    ViewHolder holder = null;
    private ImageLoadPresenter imageLoader;

    public PrivateMessageAdapter(Context context, PrivateMessagePresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        imageLoader = new ImageLoadPresenter(-1);
    }

    public void refresh() {
        if (presenter.getChatUsers() != null) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return presenter.getChatUsers().size();
    }

    @Override
    public Object getItem(int position) {
        return presenter.getChatUsers().get(position);
    }

    @Override
    public long getItemId(int position) {
        // user_id must be a decimal number string, or Long.parseLong throws NumberFormatException.
        return Long.parseLong(presenter.getChatUser(position).user_id);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R2.layout.fragment_private_message_item, parent, false);
            holder.avatar = (CircleImageView) convertView.findViewById(R2.id.head_image);
            holder.nickname = (TextView) convertView.findViewById(R2.id.user_nickname);
            holder.content = (TextView) convertView.findViewById(R2.id.message_content);
            holder.time = (TextView) convertView.findViewById(R2.id.message_time);
            holder.count = (TextView) convertView.findViewById(R2.id.message_count);
            holder.tag = (TextView) convertView.findViewById(R2.id.message_tg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows are recycled, so each bind must set every field it shows.
        ChatUserB chatUserB = presenter.getChatUsers().get(position);
        imageLoader.displayImage(chatUserB.avatar_url, holder.avatar);
        holder.nickname.setText(chatUserB.nickname);

        // Matching is exact and case-sensitive, and type must not be null. Any unlisted type shows
        // the generic unknown-type text.
        if (chatUserB.type.equals("image/jpeg") || chatUserB.type.equals("image/jpg")) {
            holder.content.setText("[" + context.getResources().getString(R2.string.message_list_image_tip) + "]");
        } else if (chatUserB.type.equals("audio/mp3")) {
            holder.content.setText("[" + context.getResources().getString(R2.string.message_list_voice_tip) + "]");
        } else if (chatUserB.type.equals("text/plain")) {
            holder.content.setText(chatUserB.last_content);
        } else if (chatUserB.type.equals("goods/gift")) {
            holder.content.setText("[" + context.getResources().getString(R2.string.message_list_gift_tip) + "]");
        } else if (chatUserB.type.equals("text/html")) {
            Spanned span = Html.fromHtml(chatUserB.last_content);
            holder.content.setText(span);
        } else {
            holder.content.setText(context.getResources().getString(R2.string.message_unkwno_type_tips));
        }
        // text/html rows show the tag instead of the time. INVISIBLE keeps their space in the
        // layout, while a zero last_time removes the time with GONE.
        if (chatUserB.last_time > 0) {
            if(chatUserB.type.equals("text/html")){
                holder.tag.setVisibility(View.VISIBLE);
                holder.time.setVisibility(View.INVISIBLE);
            }else{
                holder.time.setVisibility(View.VISIBLE);
                holder.tag.setVisibility(View.INVISIBLE);
                holder.time.setText(TimeFormatter.formatTime(chatUserB.last_time));
            }
        } else {
            holder.time.setVisibility(View.GONE);
        }

        if (chatUserB.count == 0) {
            holder.count.setVisibility(View.GONE);
        } else {
            holder.count.setVisibility(View.VISIBLE);
            // The badge caps at two digits: 150 shows "99+" and 7 shows "7".
            if (chatUserB.count > 99) {
                holder.count.setText("99+");
            } else {
                holder.count.setText(chatUserB.count + "");
            }
        }
        return convertView;
    }

    private class ViewHolder {
        private CircleImageView avatar;// 头像
        private TextView nickname;
        private TextView content;
        private TextView time;
        private TextView count;
        private TextView tag;

    }
}
