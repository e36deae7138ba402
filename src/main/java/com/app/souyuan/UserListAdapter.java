/*
 * Backs the search result list with two row kinds: ad rows for items whose infoType is ADV and
 * user rows for the rest. updateData copies the presenter's current user list in, and
 * pull-to-refresh and load-more map to the presenter's loadFirstPage and loadNextPage. User rows
 * keep a ViewHolder as tag on both the row and its touch area; tapping the touch area opens the
 * user whose id sits in the greet icon's tag, and tapping the greet area sends a greet and marks
 * the icon at once. Drawables and the window manager come from the constructor's context, which
 * getWindowManager3 requires to be an Activity.
 */
package com.app.souyuan;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.model.ViewFinder;
import com.app.model.protocol.bean.UserSimpleB;
import com.app.model.protocol.bean.UserSimpleB.SearchInfoType;
import com.app.ui.AvatarUtils;
import com.app.ui.BaseListAdapter;
import com.app.widget.CircleImageView;
import com.quabetra.Resources2.DrawableRes;
import com.quabetra.Resources2.IdRes;
import com.quabetra.Resources2.LayoutRes;

/**
 * User list adapter
 */
public class UserListAdapter extends BaseListAdapter<UserSimpleB> implements
		OnClickListener {


	// ***************************************
	// Private fields
	
	// Presenter
	private SearchPresenter presenter = null;

	// Image loader
	private ImageLoadPresenter imageLoader = null;

	// Context
	Context context = null;

	// Layout inflater
	private LayoutInflater inflater = null;
	
	private StringBuffer buffer = new StringBuffer();

	
	// ***************************************
	// Public methods

	/** Constructor */
	public UserListAdapter(Context ctx,SearchPresenter presenter,ListView listView) {
		super(listView);
		context = ctx;
		inflater = LayoutInflater.from(ctx);
		// Images load with the default avatar as placeholder, and the loader watches the list's
		// scrolling.
		imageLoader = new ImageLoadPresenter(DrawableRes.avatar_default);
		imageLoader.attachScrollListener(listView);
		this.presenter=presenter;
	}

	
	
	public void updateData() {
		// Requires the presenter to hold a loaded page, since getUsers() is dereferenced directly.
		if(presenter.getUsers().getUsers().size()>0){
			setDataList(presenter.getUsers().getUsers(), 120);
		}else{
			clearData();
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getViewTypeCount(){
		// Must match the distinct values of getItemViewType (0 for ads, 1 for users) so the
		// ListView recycles ad rows only into ad rows.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position){
		UserSimpleB user = getDataItem(position);
		if(user.infoType == SearchInfoType.ADV){
			return 0;
		}else{
			return 1;
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserSimpleB user = getDataItem(position);
		if(user.infoType==SearchInfoType.ADV){
			return getAdvView(position, convertView, parent);
		}else{
			return getUserView(position, convertView, parent);
		}
	}
	
	public View getAdvView(int position, View convertView, ViewGroup parent){
		final UserSimpleB user = getDataItem(position);
		if (convertView == null) {
			convertView = inflater.inflate(LayoutRes.item_souyuan_adv, parent, false);
		}
		ImageView iv_ad = (ImageView) ViewFinder.findView(convertView, IdRes.iv_ad);
		// Width -1 is MATCH_PARENT and the height is a third of the screen width, so a
		// 1080-pixel-wide display gives a 360-pixel-high banner.
		iv_ad.setLayoutParams(new LinearLayout.LayoutParams(-1, getWindowManager3().getDefaultDisplay().getWidth()/3));
		if(!TextUtils.isEmpty(user.getImage())){
			imageLoader.displayImageNoCache(user.getImage(), iv_ad);
		}else{
			// Clearing the drawable keeps a recycled ad row from showing the previous ad's image.
			iv_ad.setImageDrawable(null);
		}
		// A new listener is attached on every bind so the click reports this row's item, not the
		// one the recycled view last showed.
		iv_ad.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onAdClick(user);
			}
		});
		return convertView;
	}
	
	public View getUserView(int position, View convertView, ViewGroup parent){
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(LayoutRes.souyuan_item , parent, false);

			holder = new ViewHolder();
			holder.ageText =  (TextView) convertView.findViewById(IdRes.txt_souyuan_age);
			holder.nameText = (TextView) convertView
					.findViewById(IdRes.txt_souyuan_name);
			holder.countryText =  (TextView) convertView.findViewById(IdRes.txt_souyuan_country);
			holder.greetIcon = (ImageView) convertView.findViewById(IdRes.img_greet_souyuan);
			holder.avatar = (CircleImageView) convertView
					.findViewById(IdRes.img_souyuan_avatar);
			holder.sexIcon = (ImageView) convertView.findViewById(IdRes.img_sex_souyuan);
			holder.greetLayout = (LinearLayout) convertView.findViewById(IdRes.lin_greet_search);
			
			AvatarUtils.applyAvatarStyle(holder.avatar);
			holder.touchView=convertView.findViewById(IdRes.layout_souyuan_item_touch);
			holder.touchView.setOnClickListener(this);
			// onClick reads the holder back from the touched view
			holder.touchView.setTag(holder);
			
			// Recycled user rows get their holder back from this tag, which is why getUserView
			// skips the lookups for non-null convertView.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final UserSimpleB user = getDataItem(position);
		holder.nameText.setText(user.getNickname());
		holder.countryText.setText(user.getCountry());
		holder.ageText.setText(user.getAge()+"");
		// Sex 0 shows the woman icon and 1 the man icon; any other value leaves the background the
		// view already had.
		if(user.getSex()==0){
			holder.sexIcon.setBackgroundDrawable(loadDrawable(DrawableRes.souyuan_woman));
		}else if(user.getSex()==1){
			holder.sexIcon.setBackgroundDrawable(loadDrawable(DrawableRes.souyuan_man));
		}
		if(user.isHas_ring()){
			holder.greetIcon.setBackgroundDrawable(loadDrawable(DrawableRes.hi_click));
		}else{
			holder.greetIcon.setBackgroundDrawable(loadDrawable(DrawableRes.hi));
		}
		// Resetting to the default avatar first keeps a recycled row from showing the previous
		// user's picture while the new image loads.
		holder.avatar.setImageResource(DrawableRes.avatar_default);
		imageLoader.displayImage(user.getAvatar_url(), holder.avatar);
		
		setGreetState(presenter.isGreeted(String.valueOf(user.getId())),holder.greetIcon);
		
		if(presenter.isGreeted(String.valueOf(user.getId()))){
			holder.greetIcon.setBackgroundDrawable(loadDrawable(DrawableRes.hi_click));
		}else{
			holder.greetIcon.setBackgroundDrawable(loadDrawable(DrawableRes.hi));
		}
		// onClick reads the id back from this tag, via the holder, to know which user to open.
		holder.greetIcon.setTag(user.getId());
		
		final ViewHolder finalHolder = holder;
		holder.greetLayout.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				// The icon is marked greeted at once without waiting for the result; the presenter
				// keeps this icon and passes it to onGreetFailed if the greet fails.
				presenter.greet(String.valueOf(user.getId()),finalHolder.greetIcon);
				setGreetState(true,finalHolder.greetIcon);
			}
		});
		
		return convertView;
		
	}
	
	@Override
	public void onClick(View v) {
		// Only the touch area registers this adapter as its click listener, so other views never
		// reach the lookup below.
		if(v.getId()==IdRes.layout_souyuan_item_touch){
			ViewHolder holder=(ViewHolder)v.getTag();
			// The id was stored as the tag in getUserView; toString turns it into the uid string
			// the presenter expects.
			String uid=holder.greetIcon.getTag().toString();
			presenter.visitUser(uid);
		}
	}
	
	public void setGreetState(boolean isGreet,ImageView img){
		if(isGreet){
			img.setBackgroundDrawable(loadDrawable(DrawableRes.hi_click));
		}else{
			img.setBackgroundDrawable(loadDrawable(DrawableRes.hi));
		}
	}
	
	@Override
	protected void onRefresh() {
		// Pull-to-refresh always restarts from the first page.
		presenter.loadFirstPage();
	}

	@Override
	protected void onLoadMore() {
		// Load-more stops with a no-data message once the presenter's current page reaches the
		// total.
		presenter.loadNextPage();
	}
	
	
	
	
	
	private class ViewHolder {
		TextView nameText;
		TextView ageText;
		TextView countryText;
		ImageView greetIcon;
		CircleImageView avatar;
		ImageView sexIcon;
		LinearLayout greetLayout;
		
		View touchView;
	}
	Html.ImageGetter imageGetter = new Html.ImageGetter() {      
         public Drawable getDrawable(String source) {      
              // The source string must be a numeric resource id; any other text throws
              // NumberFormatException.
              int rId = Integer.parseInt(source);      
                  
                //根据id从资源文件中获取图片对象      
              Drawable d = context.getResources().getDrawable(rId);    
               
              // Html needs drawables with bounds set, so the intrinsic size is used as-is.
              d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());    
              return d;      
         }      
    } ;

	public Drawable loadDrawable(int id){
		return context.getResources().getDrawable(id);
	}
	public WindowManager getWindowManager3() {
		// Throws ClassCastException unless the adapter was built with an Activity context.
		return ((Activity) context).getWindowManager();
	}
}
