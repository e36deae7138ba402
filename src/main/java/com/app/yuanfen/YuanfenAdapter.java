/*
 * Binds user groups from UsersPresenter to list rows that each show up to three users side by
 * side, every user with an avatar, a nickname and a sex icon. updateList copies the presenter's
 * current groups into the adapter, and getView lays out one row per group according to how many of
 * its three slots are filled. The adapter registers itself as the click listener of every avatar
 * it binds, and a tap sends the stored user id back to presenter.visitUser. The refresh and
 * load-more hooks forward to the same presenter, so data, clicks and paging all share that one
 * instance.
 */
package com.app.yuanfen;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;
import android.widget.TextView;

import com.app.model.bean.UserGroupUIB;
import com.app.resource.ResourceIds;
import com.app.ui.BaseListAdapter;

public class YuanfenAdapter extends BaseListAdapter<UserGroupUIB> implements OnClickListener {

    /**
     * Used in getView both to measure the screen width and to load the sex-icon drawables, so it
     * must stay valid while rows are being bound.
     */
    private Activity activity = null;

    private LayoutInflater inflater = null;

    /**
     * Source of the row data (getUserGroups) and target of avatar clicks, refresh and load-more;
     * it is used without null checks, so the constructor must receive a real presenter.
     */
    private UsersPresenter presenter = null;

    private YuanfenImageLoader imageLoader = null;

    public YuanfenAdapter(ListView listView, Activity context, UsersPresenter yuanFenPresenter) {
        super(listView);
        this.activity = context;
        this.presenter = yuanFenPresenter;
        // The image loader is tied to the same ListView this adapter serves, before any row is
        // bound.
        imageLoader = new YuanfenImageLoader(-1);
        imageLoader.attachScrollListener(listView);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Called from the widget's getDataSuccess; it reads whatever groups the presenter holds at
     * that moment, so the presenter's list must already be updated when this runs.
     */
    public void updateList() {
        // 更新数据
        if (presenter.getUserGroups().size() > 0) {
            // 120 (20 * 6) is the page size given to setDataList. An empty result instead clears
            // the rows and redraws.
            setDataList(presenter.getUserGroups(), 20 * 6);
        } else {
            // 清空数据
            clearData();
            notifyDataSetChanged();
        }
    }


    /**
     * Returns the position itself as an Integer, not the group; row data is read through
     * getDataItem in getView.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    /**
     * The id is simply the position, so ids change whenever rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds one group to one row; recycled rows keep their old contents in slots that the chosen
     * branch does not touch, but those slots sit in hidden frames.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Slot 0 of getThrees() is read in every branch, so each group needs a non-null first
        // user.
        final UserGroupUIB bean = getDataItem(position);
        ViewHolder holder;
        // A new row is inflated with attachToRoot false so that ListView adds it itself, and its
        // twelve child views are cached in a ViewHolder stored as the view's tag; a recycled row
        // takes the holder back from that tag.
        if (convertView == null) {
            convertView = inflater.inflate(ResourceIds.Layout.online_item, parent, false);
            holder = new ViewHolder();

            holder.sexIcon1 = (ImageView) convertView.findViewById(ResourceIds.Id.img_online_sex_1);
            holder.sexIcon2 = (ImageView) convertView.findViewById(ResourceIds.Id.img_online_sex_2);
            holder.sexIcon3 = (ImageView) convertView.findViewById(ResourceIds.Id.img_online_sex_3);
            holder.avatar1 = (ImageView) convertView.findViewById(ResourceIds.Id.img_online_avatar_1);
            holder.avatar2 = (ImageView) convertView.findViewById(ResourceIds.Id.img_online_avatar_2);
            holder.avatar3 = (ImageView) convertView.findViewById(ResourceIds.Id.img_online_avatar_3);
            holder.nameView1 = (TextView) convertView.findViewById(ResourceIds.Id.txt_online_username_1);
            holder.nameView2 = (TextView) convertView.findViewById(ResourceIds.Id.txt_online_username_2);
            holder.nameView3 = (TextView) convertView.findViewById(ResourceIds.Id.txt_online_username_3);
            holder.frame1 = (FrameLayout) convertView
                    .findViewById(ResourceIds.Id.framelayout_1);
            holder.frame2 = (FrameLayout) convertView
                    .findViewById(ResourceIds.Id.framelayout_2);
            holder.frame3 = (FrameLayout) convertView
                    .findViewById(ResourceIds.Id.framelayout_3);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // 获取屏幕宽度
        DisplayMetrics metrics = new DisplayMetrics();
        // Avatar cells are squares one third of the screen width, measured again on every call: a
        // 1080 px wide screen gives 360 × 360, and integer division means 1081 px also gives 360.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        LayoutParams params = new LayoutParams(metrics.widthPixels / 3,
                metrics.widthPixels / 3);

        // Layout chosen by null slots: if both [1] and [2] are null, one user is shown; if only
        // [2] is null, two users; otherwise three. For example {a, b, null} takes the second
        // branch and hides frame3.
        if (bean.getThrees()[1] == null && bean.getThrees()[2] == null) {
            // 一个人
            holder.avatar1.setLayoutParams(params);
            holder.avatar1.setScaleType(ScaleType.CENTER_CROP);

            // The tag holds the user id that onClick reads; it is reset on every bind because a
            // recycled avatar still carries the previous user's id.
            holder.avatar1.setTag(bean.getThrees()[0].getId());
            holder.avatar1.setOnClickListener(this);
            // group 1 view control
            holder.frame1.setVisibility(View.VISIBLE);
            holder.frame2.setVisibility(View.INVISIBLE);
            holder.frame3.setVisibility(View.INVISIBLE);
            holder.nameView1.setText(bean.getThrees()[0].getNickname());
            // The placeholder goes in first because a recycled ImageView may still show another
            // user's photo; it stays there when the URL is null or empty.
            holder.avatar1.setImageResource(ResourceIds.Drawable2.photo_default);
            if (bean.getThrees()[0].getAvatar_url() != null
                    && !bean.getThrees()[0].getAvatar_url().equals(""))
                imageLoader.displayImage(bean.getThrees()[0]
                        .getAvatar_url(), holder.avatar1);
            // A sex value of 0 selects the woman icon; any other value selects the man icon.
            if (bean.getThrees()[0].getSex() == 0) {
                holder.sexIcon1.setBackgroundDrawable(activity.getResources()
                        .getDrawable(ResourceIds.Drawable2.online_woman));
            } else {
                holder.sexIcon1.setBackgroundDrawable(activity.getResources()
                        .getDrawable(ResourceIds.Drawable2.online_man));
            }

        } else if (bean.getThrees()[2] == null) {
            // 两个人
            holder.avatar1.setLayoutParams(params);
            holder.avatar1.setScaleType(ScaleType.CENTER_CROP);
            holder.avatar2.setLayoutParams(params);
            holder.avatar2.setScaleType(ScaleType.CENTER_CROP);

            holder.avatar1.setTag(bean.getThrees()[0].getId());
            holder.avatar2.setTag(bean.getThrees()[1].getId());
            holder.avatar1.setOnClickListener(this);
            holder.avatar2.setOnClickListener(this);
            // group 1 view control
            holder.frame1.setVisibility(View.VISIBLE);
            holder.frame2.setVisibility(View.VISIBLE);
            holder.frame3.setVisibility(View.INVISIBLE);
            holder.nameView1.setText(bean.getThrees()[0].getNickname());
            holder.nameView2.setText(bean.getThrees()[1].getNickname());
            holder.avatar1.setImageResource(ResourceIds.Drawable2.photo_default);
            holder.avatar2.setImageResource(ResourceIds.Drawable2.photo_default);
            if (bean.getThrees()[0].getAvatar_url() != null
                    && !bean.getThrees()[0].getAvatar_url().equals(""))
                imageLoader.displayImage(bean.getThrees()[0]
                        .getAvatar_url(), holder.avatar1);
            if (bean.getThrees()[1].getAvatar_url() != null
                    && !bean.getThrees()[1].getAvatar_url().equals(""))
                imageLoader.displayImage(bean.getThrees()[1]
                        .getAvatar_url(), holder.avatar2);
            if (bean.getThrees()[0].getSex() == 0) {
                holder.sexIcon1.setBackgroundDrawable(activity.getResources()
                        .getDrawable(ResourceIds.Drawable2.online_woman));
            } else {
                holder.sexIcon1.setBackgroundDrawable(activity.getResources()
                        .getDrawable(ResourceIds.Drawable2.online_man));
            }
            if (bean.getThrees()[1].getSex() == 0) {
                holder.sexIcon2.setBackgroundDrawable(activity.getResources()
                        .getDrawable(ResourceIds.Drawable2.online_woman));
            } else {
                holder.sexIcon2.setBackgroundDrawable(activity.getResources()
                        .getDrawable(ResourceIds.Drawable2.online_man));
            }
        } else {
            // 三个人
            // group 1 view control
            holder.frame1.setVisibility(View.VISIBLE);
            holder.frame2.setVisibility(View.VISIBLE);
            holder.frame3.setVisibility(View.VISIBLE);

            holder.avatar1.setLayoutParams(params);
            holder.avatar1.setScaleType(ScaleType.CENTER_CROP);
            holder.avatar2.setLayoutParams(params);
            holder.avatar2.setScaleType(ScaleType.CENTER_CROP);
            holder.avatar3.setLayoutParams(params);
            holder.avatar3.setScaleType(ScaleType.CENTER_CROP);

            holder.avatar1.setTag(bean.getThrees()[0].getId());
            holder.avatar2.setTag(bean.getThrees()[1].getId());
            holder.avatar3.setTag(bean.getThrees()[2].getId());
            holder.avatar1.setOnClickListener(this);
            holder.avatar2.setOnClickListener(this);
            holder.avatar3.setOnClickListener(this);
            holder.nameView1.setText(bean.getThrees()[0].getNickname());
            holder.nameView2.setText(bean.getThrees()[1].getNickname());
            holder.nameView3.setText(bean.getThrees()[2].getNickname());

            holder.avatar1.setImageResource(ResourceIds.Drawable2.photo_default);
            holder.avatar2.setImageResource(ResourceIds.Drawable2.photo_default);
            holder.avatar3.setImageResource(ResourceIds.Drawable2.photo_default);
            if (bean.getThrees()[0].getAvatar_url() != null
                    && !bean.getThrees()[0].getAvatar_url().equals(""))
                imageLoader.displayImage(bean.getThrees()[0]
                        .getAvatar_url(), holder.avatar1);
            if (bean.getThrees()[1].getAvatar_url() != null
                    && !bean.getThrees()[1].getAvatar_url().equals(""))
                imageLoader.displayImage(bean.getThrees()[1]
                        .getAvatar_url(), holder.avatar2);
            if (bean.getThrees()[2].getAvatar_url() != null
                    && !bean.getThrees()[2].getAvatar_url().equals(""))
                imageLoader.displayImage(bean.getThrees()[2]
                        .getAvatar_url(), holder.avatar3);

            if (bean.getThrees()[0].getSex() == 0) {
                holder.sexIcon1.setBackgroundDrawable(activity.getResources()
                        .getDrawable(ResourceIds.Drawable2.online_woman));
            } else {
                holder.sexIcon1.setBackgroundDrawable(activity.getResources()
                        .getDrawable(ResourceIds.Drawable2.online_man));
            }
            if (bean.getThrees()[1].getSex() == 0) {
                holder.sexIcon2.setBackgroundDrawable(activity.getResources()
                        .getDrawable(ResourceIds.Drawable2.online_woman));
            } else {
                holder.sexIcon2.setBackgroundDrawable(activity.getResources()
                        .getDrawable(ResourceIds.Drawable2.online_man));
            }
            if (bean.getThrees()[2].getSex() == 0) {
                holder.sexIcon3.setBackgroundDrawable(activity.getResources()
                        .getDrawable(ResourceIds.Drawable2.online_woman));
            } else {
                holder.sexIcon3.setBackgroundDrawable(activity.getResources()
                        .getDrawable(ResourceIds.Drawable2.online_man));
            }
        }
        return convertView;
    }

    /**
     * Only views with one of the three avatar ids reach visitUser; the tag set in getView is the
     * user's id, passed on as its toString().
     */
    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        if (v.getId() == ResourceIds.Id.img_online_avatar_1
                || v.getId() == ResourceIds.Id.img_online_avatar_2
                || v.getId() == ResourceIds.Id.img_online_avatar_3) {
            presenter.visitUser(object.toString());
        }
    }

    /**
     * One holder per inflated row; fields numbered 1 to 3 correspond to getThrees()[0] to [2].
     */
    private class ViewHolder {
        ImageView sexIcon1;
        ImageView sexIcon2;
        ImageView sexIcon3;
        ImageView avatar1;
        ImageView avatar2;
        ImageView avatar3;
        TextView nameView1 = null;
        TextView nameView2 = null;
        TextView nameView3 = null;

        FrameLayout frame1 = null;
        FrameLayout frame2 = null;
        FrameLayout frame3 = null;

    }

    /**
     * Pull-to-refresh hook; the result comes back through the widget's callbacks, and
     * getDataSuccess then calls updateList.
     */
    @Override
    protected void onRefresh() {
        presenter.refresh();
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }
}
