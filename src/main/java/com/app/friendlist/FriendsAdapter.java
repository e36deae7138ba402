/*
 * Fills the rows of a list view with friend records and recycles row views through a holder kept
 * in each row's tag. It hands list refresh and load-more hooks, and taps on a row's message icon
 * or avatar, to the FriendsPresenter it was built with. After a response, refreshData reads the
 * presenter's stored friend list back into the adapter. The message icon carries the whole
 * FriendsB in its tag and opens a chat; the avatar carries only the user id and opens a details
 * screen through the presenter's service.
 */
package com.app.friendlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.model.message.FeedState;
import com.app.model.protocol.bean.FriendsB;
import com.app.ui.BaseListAdapter;
import com.app.widget.CircleImageView;

public class FriendsAdapter extends BaseListAdapter<FriendsB> implements
        View.OnClickListener {

    private LayoutInflater inflater;
    private FriendsPresenter presenter;
    /**
     * One loader per adapter; every row's avatar goes through it, and the drawable passed in is
     * its default image.
     */
    private ImageLoadPresenter imageLoader = new ImageLoadPresenter(
            R.drawable.avatar_default);

    public FriendsAdapter(ListView listView, Context context,
                          FriendsPresenter presenter) {
        super(listView);
        this.presenter = presenter;
        inflater = LayoutInflater.from(context);
        // Registers the loader with the same inner ListView that was passed to the superclass.
        imageLoader.attachScrollListener(listView);
    }

    /**
     * Holds the six child views that findViewById looks up once, when a row is inflated; a
     * recycled row gets them back from its tag.
     */
    public class ViewHolder {
        TextView online;
        CircleImageView avatar;
        TextView name;
        TextView info;
        ImageView sex;
        ImageView message;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        FriendsB friendB = getDataItem(position);
        ViewHolder holder = null;
        // A null convertView means a new row. Otherwise the tag must be a ViewHolder set by this
        // method, or the cast fails.
        if (converView == null) {
            // attachToRoot is false because the ListView adds the returned row to itself.
            converView = inflater.inflate(R.layout.friendlist_item, parent,
                    false);
            holder = new ViewHolder();
            holder.avatar = (CircleImageView) converView
                    .findViewById(R.id.iv_item_avatar);
            holder.name = (TextView) converView.findViewById(R.id.txt_item_name);
            holder.info = (TextView) converView.findViewById(R.id.txt_item_info);
            holder.sex = (ImageView) converView.findViewById(R.id.iv_item_sex);
            holder.message = (ImageView) converView
                    .findViewById(R.id.iv_item_message);
            holder.online = (TextView) converView.findViewById(R.id.txt_item_online);
            converView.setTag(holder);
        } else
            holder = (ViewHolder) converView.getTag();

        // With no avatar URL the loader shows the default avatar, so a recycled row drops the last one.
        imageLoader.displayImage(friendB.getAvatar_url(), holder.avatar);
        holder.name.setText(friendB.getNickname());
        // Two lines: age, then country. For example, age 25 and country "FR" give "25\nFR".
        holder.info.setText(new StringBuilder(String.valueOf(friendB.getAge()))
                .append("\n").append(friendB.getCountry()).toString());
        // A sex value of 0 shows the girl icon, and any other value shows the boy icon.
        if (friendB.getSex() == 0)
            holder.sex.setImageResource(R.drawable.iv_sex_girl);
        else
            holder.sex.setImageResource(R.drawable.iv_sex_boy);
        // Both branches set the visibility, so a recycled row never keeps the previous friend's
        // online badge.
        if(friendB.isIs_online())
            holder.online.setVisibility(View.VISIBLE);
        else
            holder.online.setVisibility(View.GONE);
        // The message tag is the FriendsB object itself, which onClick casts back. Both views
        // share this adapter as their listener, and onClick tells them apart by view id.
        holder.message.setTag(friendB);
        holder.message.setOnClickListener(this);
        holder.avatar.setTag(friendB.getId());
        holder.avatar.setOnClickListener(this);
        return converView;
    }

    /**
     * Hook called through BaseListAdapter; it asks the presenter for a fresh list with no previous
     * page.
     */
    @Override
    protected void onRefresh() {
        presenter.requestFriends();
    }

    @Override
    protected void onLoadMore() {
        // Hook for pull-up; the presenter decides between fetching the next page and reporting no
        // data.
        presenter.loadMore();
    }

    /**
     * Reads the presenter's last stored response, so it must run after a response has been stored.
     * A non-empty list replaces the rows; an empty one clears them and notifies, so the list
     * redraws empty.
     */
    public void refreshData() {
        if(presenter.getFriendsData().getUsers().size()>0) {
            setDataList(presenter.getFriendsData().getUsers(), 40);
        }else {
            clearData();
            notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_item_message) {
            FriendsB fb = (FriendsB) v.getTag();
            presenter.openChat(fb);
        }else if (v.getId() == R.id.iv_item_avatar){
            // the avatar's tag holds the user id
            String uid =  String.valueOf(v.getTag());
            // Only the uid is set on the form passed to the details screen.
            FeedState form = new FeedState();
            form.setUid(uid);
            presenter.getService().getInputView().openDetails(form);
        }
    }

}
