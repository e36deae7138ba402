/*
 * List adapter for notification messages that keeps one row per sender and action. setNotifies
 * adopts the caller's list and removes duplicates in place, and addNotify pushes new items through
 * the same path. getView binds each row by its model, "feed" or "user", and by its action. That
 * choice sets the avatar source, the type icon and the timestamp field.
 */
package com.app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.model.protocol.MsgP;
import com.app.util.TimeFormatter;
import com.e.a.ResourceIds;

import java.util.List;

public class NotifyAdapter extends BaseAdapter {
	private Context context = null;
	private ImageLoadPresenter imageLoader = null;
	private LayoutInflater inflater = null;
	private ViewHolder holder = null;

	public NotifyAdapter(Context contextin) {
		context = contextin;
		imageLoader = new ImageLoadPresenter(ResourceIds.DrawableIds.avatar_default);
		inflater = LayoutInflater.from(context);
	}

	private List<MsgP> notifies = null;

	/**
	 * The list is kept by reference and changed in place, so the caller's list loses its
	 * duplicates too; a null list is ignored and the previous one stays.
	 */
	public void setNotifies(List<MsgP> list) {
		if (list != null) {
			notifies = list;
			// size() is re-read on each pass because removals shrink the list. Earlier entries
			// win: with [A, B, A2], where A2 has A's uid and action, index 0 removes A2 and leaves
			// [A, B].
			for (int index = 0; index < list.size(); index++) {
				removeDuplicates(list.get(index), index);
			}
			notifyDataSetChanged();
		}
	}

	public MsgP getNotify(int position) {
		return notifies != null ? notifies.get(position) : null;
	}
	
	/**
	 * Inserting at index 0 before deduplicating makes the new message replace any older match.
	 * Nothing happens until setNotifies has supplied a list.
	 */
	public void addNotify(MsgP notify){
		if(notifies != null){
			notifies.add(0,notify);
			setNotifies(notifies);
		}
	}
	
	/**
	 * Compares notify with every entry except index j. Two "feed" entries match only with equal
	 * uid, action and feed.id. Any other pair, even with different models, matches on uid and
	 * action alone. i is decremented after a removal so the element that shifts into slot i is
	 * still checked.
	 */
	public void removeDuplicates(MsgP notify , int j){
		for(int i=0;i<notifies.size();i++){
			if(j != i){
				MsgP nt = notifies.get(i);
				if(nt.model.equals(notify.model) && nt.model.equals("feed")){
					if(nt.uid.equals(notify.uid) && nt.action.equals(notify.action) && nt.feed.id.equals(notify.feed.id)){
						notifies.remove(i--);
					}
				}else{
					if(nt.uid.equals(notify.uid) && nt.action.equals(notify.action)){
						notifies.remove(i--);
					}
				}
			}
		}
	}

	public void removeNotify(int position) {
		if (notifies != null) {
			notifies.remove(position);
		}
	}

	@Override
	public int getCount() {
		return notifies != null ? notifies.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return notifies != null ? notifies.get(arg0) : arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Child views are looked up once per inflated row and cached in the tag, so recycled rows
		// skip findViewById.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(ResourceIds.LayoutIds.notify_list_item, parent, false);
			holder.nicknameView = (TextView) view.findViewById(ResourceIds.ViewIds.txt_tongzhi_nickname);
			holder.contentView = (TextView) view.findViewById(ResourceIds.ViewIds.txt_tongzhi_content);
			holder.timeView = (TextView) view.findViewById(ResourceIds.ViewIds.txt_tongzhi_time);
			holder.avatarView = (ImageView) view.findViewById(ResourceIds.ViewIds.img_tongzhi_avatar);
			holder.typeView = (ImageView) view.findViewById(ResourceIds.ViewIds.img_tongzhi_type);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Actions other than the two handled below leave the recycled row's text and type icon
		// unchanged.
		MsgP msgP = notifies.get(position);
		if(msgP.model.equals("feed")){
			
			// With no avatar URL the loader shows the default avatar, so a recycled row drops the last one.
			imageLoader.displayImage(msgP.feed.user_avatar_url, holder.avatarView);
			
			if (msgP.action.equals("feed_like")) {
				holder.contentView.setText(msgP.body);
				holder.typeView.setBackgroundDrawable(context.getResources().getDrawable(ResourceIds.DrawableIds.img_tongzhi_like));
			}else if(msgP.action.equals("feed_comment")){
				holder.contentView.setText(msgP.body);
				holder.typeView.setBackgroundDrawable(context.getResources().getDrawable(ResourceIds.DrawableIds.img_tongzhi_comment));
			}
			holder.nicknameView.setText(msgP.title);
			// Feed rows take their time from the feed's created_at, while user rows use the user's
			// created_at.
			holder.timeView.setText(TimeFormatter.formatTime(
					msgP.feed.created_at));
			
		}else if(msgP.model.equals("user")){
			
			// With no avatar URL the loader shows the default avatar, so a recycled row drops the last one.
			imageLoader.displayImage(msgP.user.avatar_small_url, holder.avatarView);
			
			if (msgP.action.equals("user_visit")) {
				holder.contentView.setText(msgP.body);
				holder.typeView.setBackgroundDrawable(context.getResources().getDrawable(ResourceIds.DrawableIds.img_tongzhi_chakan));
			}else if(msgP.action.equals("user_follow")){
				holder.contentView.setText(msgP.body);
				holder.typeView.setBackgroundDrawable(context.getResources().getDrawable(ResourceIds.DrawableIds.img_tongzhi_xihuan));
			}
			holder.nicknameView.setText(msgP.title);
			holder.timeView.setText(TimeFormatter.formatTime(
					msgP.user.created_at));
			
		}
		return view;
	}

	/**
	 * Holds the five child views of one row so that getView can rebind them directly.
	 */
	private class ViewHolder {
		private ImageView avatarView = null;
		private TextView nicknameView = null;
		private TextView contentView = null;
		private TextView timeView = null;
		private ImageView typeView = null;
	}
}
