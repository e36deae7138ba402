/*
 * Shows the paged visitor list in a pull-to-refresh list and routes taps and paging back to
 * LookedPresenter. refreshList copies the users in the presenter's stored response into the
 * adapter. The refresh and load-more hooks ask the presenter for the first or next page. Rows are
 * recycled through a ViewHolder kept in the view tag, and each bind resets the avatar, nickname,
 * sex and greet icons, age and country from the row's VisitorB.
 */
package com.app.lookedmewidget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.model.protocol.bean.VisitorB;
import com.app.ui.BaseListAdapter;
import com.app.widget.CircleImageView;

 public class LookedListAdapter extends BaseListAdapter<VisitorB> implements View.OnClickListener{
		private ImageLoadPresenter imageLoader=null;
		private Context context =null;
        private LookedPresenter presenter;
		public LookedListAdapter(ListView listView, Context context,LookedPresenter presenter) {
			super(listView);
			this.context=context;
			this.presenter = presenter;
			imageLoader=new ImageLoadPresenter(AppResources.DrawableRes.avatar_default);
		}
		/**
		 * Needs the presenter to hold a response already. A non-empty user list replaces the rows,
		 * and an empty one clears them and redraws.
		 */
		public void refreshList(){
			if(presenter.getVisitorsData().getUsers().size()>0){
				setDataList(presenter.getVisitorsData().getUsers(), 20);
			}else{
				clearData();
				notifyDataSetChanged();
			}
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final VisitorB visitorB = getDataItem(position);
			ViewHolder holder = null;
			
			// Only a fresh row inflates the layout and looks up its children; a recycled row gets
			// the same ViewHolder back from its tag.
			if (convertView == null) {
				convertView = View.inflate(context,
						AppResources.LayoutRes.looked_list_item,  null);
				holder = new ViewHolder();
				holder.avatarView = (CircleImageView) convertView.findViewById(AppResources.IdRes.imgview_looked);
				holder.avatarView.setBorder(5,5);
				holder.nicknameText = (TextView) convertView.findViewById(AppResources.IdRes.tv_nickname_looked);
				holder.sexIcon = (ImageView) convertView.findViewById(AppResources.IdRes.img_sex_looked);
				holder.ageText = (TextView) convertView.findViewById(AppResources.IdRes.txt_looked_age);
				holder.countryText = (TextView) convertView.findViewById(AppResources.IdRes.txt_looked_country);
				holder.greetIcon = (ImageView) convertView.findViewById(AppResources.IdRes.img_lookd_great);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			imageLoader.displayImage(visitorB.getAvatar_url(), holder.avatarView);
			holder.nicknameText.setText(visitorB.getNickname());
			// Sex 0 picks the woman icon and 1 the man icon; any other value leaves whatever icon
			// a recycled row last showed.
			if (visitorB.getSex() ==0) {
				holder.sexIcon.setBackgroundDrawable(context.getResources().getDrawable(AppResources.DrawableRes.souyuan_woman));
			} else if(visitorB.getSex() == 1){
				holder.sexIcon.setBackgroundDrawable(context.getResources().getDrawable(AppResources.DrawableRes.souyuan_man));
			}
			holder.ageText.setText(visitorB.getAge()+"");
			holder.countryText.setText(visitorB.getCountry());
			// Already-greeted users (isRinged) get hi_click, everyone else gets hi, so a recycled
			// row never keeps the previous user's icon.
			if (visitorB.isRinged()) {
				holder.greetIcon.setBackgroundDrawable(context.getResources().getDrawable(AppResources.DrawableRes.hi_click));
			} else {
				holder.greetIcon.setBackgroundDrawable(context.getResources().getDrawable(AppResources.DrawableRes.hi));
			}
			
			// Read by onClick once setGreetButton has made the adapter the listener.
			holder.greetIcon.setTag(visitorB.getId()+"");
			// The first tap sends the greeting along with this button so the presenter can match
			// the reply. setGreetButton then marks the button and makes the adapter its listener,
			// so later taps open the user's details instead of greeting again, until the row is
			// rebound.
			holder.greetIcon.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					String uid = visitorB.getId()+"";
					ImageView btn = (ImageView)v;
					presenter.greetWithView(uid, v);
					setGreetButton(true, btn);
				}
			});
			
			// Tapping elsewhere on the row goes through presenter.greetUser, which hands the id
			// back to the view rather than sending a greeting.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					presenter.greetUser(visitorB.getId()+"");
				}
			});
			return convertView;
		}
		
		/**
		 * true shows hi_click and false shows hi; either way the adapter's onClick replaces the
		 * row's own listener.
		 */
		public void setGreetButton(boolean state, ImageView btn) {
			if (state) {
				btn.setBackgroundDrawable(context.getResources().getDrawable(AppResources.DrawableRes.hi_click));
			} else {
				btn.setBackgroundDrawable(context.getResources().getDrawable(AppResources.DrawableRes.hi));
			}
			btn.setOnClickListener(this);
		}
		
		class ViewHolder {
			CircleImageView avatarView;
			TextView nicknameText;
			ImageView sexIcon;
			TextView ageText;
			TextView countryText;
			ImageView greetIcon;
		}

		@Override
		public void onClick(View arg0) {
			// getView tags the button with the row's user id.
			String uid = (String) arg0.getTag();
			presenter.greetUser(uid);
		}
		
		/**
		 * Both paging hooks only forward to the presenter's first-page and next-page requests.
		 */
		@Override
		protected void onRefresh() {
			presenter.loadFirstPage();
		}

		@Override
		protected void onLoadMore() {
			presenter.loadNextPage();
		}
	}
