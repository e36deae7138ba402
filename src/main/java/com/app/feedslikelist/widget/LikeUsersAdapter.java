/*
 * Turns the presenter's stored page of like entries into list rows showing avatar, nickname, sex
 * icon and formatted like time. refreshData copies the current page into the adapter's list. The
 * onRefresh and onLoadMore overrides start first-page and next-page loads with the fixed userId.
 * Tapping an avatar reads the user id stored in its tag and hands it to onAvatarClick, which the
 * creator supplies.
 */
package com.app.feedslikelist.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.model.protocol.bean.LikeUsersB;
import com.app.res2.ResourceIds;
import com.app.res2.ResourceIds.ResDrawable;
import com.app.ui.BaseListAdapter;
import com.app.util.TimeFormatter;

/*
 * 
 * Directions:点赞列表adapter
 * item_like_list.xml, 条目数据为LikeUsersB
 */
public abstract class LikeUsersAdapter extends BaseListAdapter<LikeUsersB> implements
		View.OnClickListener{

	private LayoutInflater inflater = null;
	private Context context = null;
	private ImageLoadPresenter avatarLoader = null;
	private LikeListPresenter presenter = null;
	private String userId;
	
	public LikeUsersAdapter(ListView listView, Context context, LikeListPresenter presenter, String userId) {
		super(listView);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		avatarLoader = new ImageLoadPresenter(ResourceIds.ResDrawable.avatar_default);
		this.presenter = presenter;
		this.userId = userId;//用户id
	}
	
	public void refreshData(){
		// A null or empty page clears every row and redraws.
		if(presenter.getLikeList() != null && presenter.getLikeList().like_users.size() > 0){
			setDataList(presenter.getLikeList().like_users, 40);//每页40条
		}else{
			clearData();//清空多余的条目
			notifyDataSetChanged();
		}
	}


	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the LikeUsersB; row data comes from getDataItem.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 条目头像下载+文字
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LikeUsersB message = getDataItem(position);
		
		ViewHolder holder = null;
		
		if(convertView == null){
			convertView = inflater.inflate(ResourceIds.ResLayout.item_like_list, parent, false);
			holder = new ViewHolder();
			holder.avatar = (ImageView) convertView.findViewById(ResourceIds.ResId.img_userslike_avatar);//头像
			holder.name = (TextView) convertView.findViewById(ResourceIds.ResId.txt_userslike_name);//名字
			holder.sex = (ImageView) convertView.findViewById(ResourceIds.ResId.img_sex_userslike);//性别
			holder.time = (TextView) convertView.findViewById(ResourceIds.ResId.txt_userslike_time);//喜欢的时间
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		
		// This tag holds the user id that onClick passes to onAvatarClick.
		holder.avatar.setTag(message.id);//用户id
		// Set before loading so that a recycled row does not keep the previous user's avatar; it
		// also stays when the URL is null or empty.
		holder.avatar.setImageResource(ResDrawable.avatar_default);//默认头像
		if(message.avatar_url != null && !message.avatar_url.equals("")){
			avatarLoader.displayImage(message.avatar_url, holder.avatar);//加载网络图片
		}
		holder.name.setTag(message.id);
		holder.name.setText(message.nickname);//名字
		// A sex of 0 selects the girl icon; any other value selects the boy icon.
		if(message.sex == 0){
			holder.sex.setBackgroundDrawable(context.getResources().getDrawable(ResDrawable.girl));//女
		} else {
			holder.sex.setBackgroundDrawable(context.getResources().getDrawable(ResDrawable.boy));//男
		}
		holder.time.setText(TimeFormatter.formatTime(message.like_at));//包装后的时间
		// The adapter itself is the click listener for every avatar.
		holder.avatar.setOnClickListener(this);
		
		
		
		return convertView;
	}
	
	private class ViewHolder{
		ImageView avatar;//头像
		TextView name;//名字
		ImageView sex;//性别
		TextView time;//喜欢的时间
	}

	@Override
	public void onClick(View v) {
		// Only the avatar's id is handled, and its tag was set to the user id in getView.
		int vid = v.getId();
		if(vid == ResourceIds.ResId.img_userslike_avatar){
			//用户个人详情
			onAvatarClick((String) v.getTag());
		}
	}
	
	/**
	 * Implemented by the creator; LikeListWidget opens the user's details.
	 */
	public abstract void onAvatarClick(String userid);
	
	
	@Override
	protected void onRefresh() {
		// Both loads use the userId given at construction, which LikeListWidget takes from the
		// host form.
		presenter.loadFirstPage(userId);
	}

	@Override
	protected void onLoadMore() {
		presenter.loadNextPage(userId);
	}
	
	
}
