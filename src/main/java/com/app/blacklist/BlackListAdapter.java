/*
 * Builds the block list rows from the base adapter's data, showing avatar, name, sex icon, age and
 * country. Pull-down refresh and load-more from the base class are sent to the presenter's
 * first-page and next-page loads. A row's button asks the presenter to remove that user by id and
 * row position, and a tap on the row opens the user's profile. refreshData copies the presenter's
 * latest page into the adapter after a successful load.
 */
package com.app.blacklist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.model.ViewFinder;
import com.app.model.protocol.bean.BlackUserB;
import com.app.ui.AvatarUtils;
import com.app.ui.BaseListAdapter;
import com.app.widget.CircleImageView;

public class BlackListAdapter extends BaseListAdapter<BlackUserB> {
	
	private Context context;
	private BlackListPresenter presenter;
	private ImageLoadPresenter avatarLoader;

	public BlackListAdapter(ListView listView, Context context, BlackListPresenter presenter) {
		super(listView);
		this.context = context;
		this.presenter = presenter;
		// Image shown while an avatar loads or when it cannot be fetched.
		avatarLoader = new ImageLoadPresenter(R2.Drawable2.avatar_default);
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent){
		
		// Row views are looked up again through ViewFinder on every bind; there is no holder.
		final BlackUserB blackListB = getDataItem(position);
		if(null == convertView){
			convertView = View.inflate(context, R2.Layout.black_list_item, null);
		}
		
		final CircleImageView img_fav_avatar = (CircleImageView)ViewFinder.findView(convertView, R2.Id.img_black_avatar);
		final TextView txt_black_name = (TextView)ViewFinder.findView(convertView, R2.Id.txt_black_name);
		final ImageView img_sex_black = (ImageView)ViewFinder.findView(convertView, R2.Id.img_sex_black);
		final TextView txt_black_age = (TextView)ViewFinder.findView(convertView, R2.Id.txt_black_age);
		final TextView txt_black_country = (TextView)ViewFinder.findView(convertView, R2.Id.txt_black_country);
		final ImageButton img_greet_black = (ImageButton)ViewFinder.findView(convertView, R2.Id.img_greet_black);
		img_fav_avatar.setBorder(5, 5);
		AvatarUtils.applyAvatarStyle(img_fav_avatar);
		avatarLoader.displayImage(blackListB.getAvatar_url(), img_fav_avatar);
		txt_black_name.setText(blackListB.getNickname());
		// A sex value of "0" gets the woman icon; every other value gets the man icon.
		if (blackListB.getSex().equals("0")) {
			img_sex_black.setImageResource(R2.Drawable2.souyuan_woman);
		} else {
			img_sex_black.setImageResource(R2.Drawable2.souyuan_man);
		}
		// Appending "" turns the age into text; a bare int passed to setText would be read as a
		// string resource id.
		txt_black_age.setText(blackListB.getAge()+"");
		txt_black_country.setText(blackListB.getCountry());
		// The position captured here is passed on so that a successful removal takes out this
		// exact row.
		img_greet_black.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String uid = blackListB.getId();
				presenter.greetUser(uid,position);
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Appending "" makes sure uid is a String whatever type getId returns.
				String uid = blackListB.getId()+"";
				presenter.visitUser(uid);
			}
		});
		
		return convertView;
	}

	/**
	 * Called only from showResult(true), which runs after the presenter has stored the page, so
	 * getBlackList is not null here; a page with no users leaves the current data in place. The
	 * second argument is twice the user count, for example 40 for 20 users.
	 */
	public void refreshData() {
		if (presenter.getBlackList().getUsers().size() > 0) {
			setDataList(presenter.getBlackList().getUsers(), presenter.getBlackList().getUsers().size()*2);
		}

	}

	@Override
	protected void onRefresh() {
		presenter.loadFirstPage();
	}

	@Override
	protected void onLoadMore() {
		presenter.loadNextPage();
	}
}
