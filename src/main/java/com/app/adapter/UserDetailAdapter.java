/*
 * Shows one user's profile as a single ListView whose rows are grouped by kind. Row 0 is a header
 * with a swipeable photo album, row 1 holds the action buttons, and row 2 is the feeds/details tab
 * switch. From row 3 on, layoutType decides what follows: one row per feed, a single no-feeds row,
 * or a single detail-info row. getView inflates a row once for its view type and caches its
 * children in a ViewHolder through a bindXxxViews method, then fills content on every call through
 * the matching bind method. Profile and feeds come from UserDetailPresenter, which also receives
 * likes, follows, comments and navigation requests.
 */
package com.app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.config.ServiceLocator;
import com.app.details.DetailsView;
import com.app.details.FlowLayout;
import com.app.details.GiftAdapter;
import com.app.details.HomeAdvertAdapter;
import com.app.details.ResourceIds;
import com.app.details.UserDetailPresenter;
import com.app.model.AppManager;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.message.AlbumState;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.model.protocol.bean.FeedCommentsB;
import com.app.model.protocol.bean.FeedsB;
import com.app.ui.BaseListAdapter;
import com.app.widget.NoScrollGridView;
import com.app.util.Logger;
import com.app.util.TimeFormatter;
import com.app.util.UserClickableSpan;
import com.app.widget.CircleImageView;
import com.app.widget.CommentInputDialog;
import com.app.widget.CommentPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract so the hosting screen decides what tab clicks, feed actions, emoji, deletion and user
 * links do. The adapter is also the shared click listener for most row views, and onClick tells
 * them apart by view id.
 */
public abstract class UserDetailAdapter extends BaseListAdapter<FeedsB> implements
		OnClickListener {

	private LayoutInflater inflater = null;
	private UserDetailPresenter presenter = null;
	private LikeAvatarAdapter likeAdapter = null;
	private FeedImageAdapter feedImageAdapter = null;
	/**
	 * Loads both avatar images and album photos, with the default avatar drawable as its
	 * placeholder.
	 */
	private ImageLoadPresenter avatarLoader = null;
	/**
	 * View type ids, used both by getItemViewType and as the case labels in getView; all six lie
	 * in 0..5, below the minimum count of 6 returned by getViewTypeCount.
	 */
	private final int typeTop = 0;
	private final int typeFeed = 1;
	private final int typeDetail = 2;
	private final int typeNoFeed = 3;
	private final int typeTab = 4;
	private final int typeButton = 5;
	private View placeholderView = null;
	/**
	 * The album pager, created in code by bindHeaderViews and filled by bindPhotos.
	 */
	private ViewPager photoPager = null;
	/**
	 * One ImageView per album photo, rebuilt by loadAlbumViews on every bindPhotos; its size is
	 * the N shown in the page counter.
	 */
	private ArrayList<ImageView> photoViews = null;
	/**
	 * Only a scratch reference to the last ImageView created in the loadAlbumViews loop.
	 */
	private ImageView photoView = null;
	/**
	 * Rebuilt on each album photo click to carry the index, uid and album list to the photo
	 * viewer.
	 */
	private AlbumState photoRequest = null;
	/**
	 * Page index of the album pager, written by the page-change listener and read by photo clicks
	 * and the handler.
	 */
	private int currentPhotoIndex = 0;
	private HomeAdvertAdapter advertAdapter = null;
	/**
	 * Points to the most recently opened reply dialog; that dialog's onSubmit dismisses itself
	 * through this field.
	 */
	private CommentInputDialog commentDialog = null;
	private String uid;
	/**
	 * Holder of the row being bound, overwritten on every getView call; the bind methods read it,
	 * so they must run right after getView sets it.
	 */
	private ViewHolder holder;
	private boolean loaded = false;
	private CommentPopupWindow popup = null;
	/**
	 * Recreated on every bindDetailInfo call.
	 */
	private GiftAdapter giftAdapter = null;
	/**
	 * A fresh TextView is made on each bindHeader and placed as the second child of
	 * photoCountLayout.
	 */
	private TextView pageCounter = null;
	private ImageView albumBackground;
	private Button albumMoreButton;
	/**
	 * "feed" or "detial" picks which rows follow the tab row; with any other value getCount
	 * returns 0.
	 */
	private String layoutType;
	DetailsView detailView;
	Activity activity;
	/**
	 * This adapter's profile, reloaded from its own presenter before binding rows, since a reload
	 * replaces the presenter's object.
	 */
	public UserDetailP userDetail;
	/**
	 * Static, so every instance shares these lists. The split methods fill them and bindDetailInfo
	 * reads them right away on the main thread.
	 */
	private static ArrayList<String> speakingLanguages = new ArrayList<String>();
	private static ArrayList<String> hobbies = new ArrayList<String>();
	private static ArrayList<String> oftenRegions = new ArrayList<String>();
	/**
	 * On a message with what == 1, rewrites the page counter as current/total, e.g. index 2 of 7
	 * photos shows "3/7"; other what values are ignored.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				pageCounter.setText((currentPhotoIndex + 1) + "/"
						+ photoViews.size());
				break;
			}
		};
	};

	/**
	 * The inflater is taken from iview's activity, not from context. userDetail is only a first
	 * snapshot, because getView reloads it from the presenter.
	 */
	public UserDetailAdapter(Activity context, ListView listView,
			UserDetailPresenter detailsPresenter, String uid,
			String layout_type, DetailsView iview) {
		super(listView);

		presenter = detailsPresenter;
		inflater = LayoutInflater.from(iview.getActivity());
		avatarLoader = new ImageLoadPresenter(
				ResourceIds.Drawables.avatar_default);
		this.uid = uid;
		this.layoutType = layout_type;
		detailView = iview;
		userDetail = detailsPresenter.getUserDetail();
		this.activity = context;
	}

	/**
	 * With feeds present, passes them to BaseListAdapter.setDataList. Otherwise it clears the list
	 * and redraws, so getCount falls back to 4 rows.
	 */
	public void refreshData() {
		if (presenter.getFeeds() != null && presenter.getFeeds().feeds.size() > 0) {
			setDataList(presenter.getFeeds().feeds, 40); // 添加数据， 并刷新
		} else {
			clearData();
			notifyDataSetChanged();
		}
	}

	public void notifyDataChanged() {
		notifyDataSetChanged();
	}

	/**
	 * Three fixed rows plus content, e.g. 5 feeds in "feed" mode gives 3 + 5 = 8 rows. No feeds
	 * gives 4 (the fourth row is the no-feeds row), and "detial" mode always gives 4 (one detail
	 * row). The feed check reads the presenter, but the count uses the adapter's own data list.
	 */
	@Override
	public int getCount() {
		int posNumber=0;
		if(layoutType.equals("feed")){
			if(presenter.getFeeds() != null&&presenter.getFeeds().feeds.size()!=0){
				posNumber=3+getDataList().size();
			}else{
				posNumber=4;
			}
		}else if(layoutType.equals("detial")){
			posNumber=4;
		}
		return posNumber;
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * Must exceed every id getItemViewType returns, so it is at least 6 for ids 0..5. In feed mode
	 * it grows with the feed count, e.g. 5 feeds gives 11.
	 */
	@Override
	public int getViewTypeCount() {
		return layoutType.equals("feed")&&presenter.getFeeds() != null&&presenter.getFeeds().feeds.size()!=0 ? presenter.getFeeds().feeds.size()+6 : 6;
	}

	/**
	 * Rows 0, 1 and 2 are fixed (top, buttons, tab). Later rows are feeds in "feed" mode when the
	 * presenter has feeds, the no-feeds row in "feed" mode without them, and the detail row in any
	 * other mode. For example, row 4 in "detial" mode is typeDetail.
	 */
	@Override
	public int getItemViewType(int position) {
		int type = typeFeed;
		if (position == 0) {
			type = typeTop;
		} else if (position == 1) {
			type = typeButton;
		} else if (position == 2) {
			type = typeTab;
		} else {
			if(layoutType.equals("feed")){
				if(presenter.getFeeds() != null&&presenter.getFeeds().feeds.size()!=0){
					type = typeFeed;
				}else{
					type = typeNoFeed;
				}
			}else {
				type = typeDetail;
			}
		}
		return type;
	}

	/**
	 * Reloading userDetail first is needed because the presenter may have swapped in a new profile
	 * object since the last bind.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		userDetail = presenter.getUserDetail();
		int type = getItemViewType(position);
		// New rows are inflated and their children cached in a fresh holder. Recycled rows get
		// their holder back from the tag, so the find-view step runs once per row view.
		if (convertView == null) {
			holder = new ViewHolder();
			switch (type) {
			case typeTop:
				convertView = inflater.inflate(
						ResourceIds.Layouts.item_layout_tops, parent, false);
				bindHeaderViews(convertView, parent);

				break;
			case typeDetail:
				convertView = inflater.inflate(
						ResourceIds.Layouts.item_layout_detial, parent, false);
				bindDetailViews(convertView, parent);
				
				break;
			case typeFeed:
				convertView = inflater.inflate(
						ResourceIds.Layouts.item_layout_feeds, parent, false);
				bindFeedViews(convertView, parent);
				
				break;
			case typeTab:
				convertView = inflater.inflate(
						ResourceIds.Layouts.item_head_tab_select, parent, false);
				bindTabViews(convertView, parent);
				
				break;
			// On one's own profile an empty layout is inflated and the action fields stay null.
			// bindActionButtons repeats the same id check, so it never touches those null fields.
			case typeButton:
				if(userDetail.id.equals(AppManager.getInstance().getUser2().getUid())){
					convertView = inflater.inflate(
							ResourceIds.Layouts.item_head_view_gone, parent, false);
				}else{
					convertView = inflater.inflate(
							ResourceIds.Layouts.item_head_button_select, parent, false);
					bindActionViews(convertView, parent);
				}
				
				break;
			case typeNoFeed:
				convertView = inflater.inflate(
						ResourceIds.Layouts.item_layout_nofeeddata, parent, false);
				break;
			}
			// The holder is stored even for the no-feeds and own-profile rows, which fill no
			// fields, so the recycle path always finds a holder.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Content binding runs on every call, new or recycled. typeNoFeed has nothing to fill.
		switch (type) {
		case typeTop:
			bindHeader();
			break;
		case typeDetail:
			bindDetailInfo();
			break;
		case typeFeed:
			bindFeedItem(position, parent);
			break;
		case typeTab:
			bindTabTitles();
			break;
		case typeButton:
			bindActionButtons();
			break;
		}

		return convertView;
	}

	/**
	 * Skipped on one's own profile. Otherwise it wires the four action layouts to onClick and
	 * picks the follow and greet icons from the followed and ringed flags.
	 */
	private void bindActionButtons() {
		if(!userDetail.id.equals(AppManager.getInstance().getUser2().getUid())){
			holder.likeLayout.setOnClickListener(this);
			holder.zhaohuLayout.setOnClickListener(this);
			holder.sixinLayout.setOnClickListener(this);
			holder.giftshopLayout.setOnClickListener(this);
			
			if(userDetail.followed){
				holder.followIcon.setImageResource(
						ResourceIds.Drawables.greeted_icons);
			}else{
				holder.followIcon.setImageResource(
						ResourceIds.Drawables.img_details_likes);
			}
			if(userDetail.ringed){
				holder.ringIcon.setImageResource(
						ResourceIds.Drawables.img_details_zhaohu_clicks);
			}else{
				holder.ringIcon.setImageResource(
						ResourceIds.Drawables.img_details_zhaohus);
			}
		}
	}

	private void bindTabTitles() {
		holder.feedsTabText.setText(detailView.getActivity().getResources()
				.getString(ResourceIds.Strings.txt_usersfeeds_title));
		holder.detailsTabText.setText(detailView.getActivity().getResources()
				.getString(ResourceIds.Strings.txt_userfeeds_infos));
	}

	/**
	 * Looks up the action-row views; only called when viewing someone else's profile.
	 */
	private void bindActionViews(View convertView, ViewGroup parent) {
		holder.likeLayout = (LinearLayout)convertView.findViewById(ResourceIds.Ids.linear_details_like);
		holder.zhaohuLayout = (LinearLayout)convertView.findViewById(ResourceIds.Ids.linear_details_zhaohu);
		holder.sixinLayout = (LinearLayout)convertView.findViewById(ResourceIds.Ids.linear_details_sixin);
		holder.giftshopLayout = (LinearLayout)convertView.findViewById(ResourceIds.Ids.linear_details_giftshop);
		holder.followIcon = (ImageView)convertView.findViewById(ResourceIds.Ids.img_follow_ok);
		holder.ringIcon = (ImageView)convertView.findViewById(ResourceIds.Ids.iv_ring);
	}

	/**
	 * The underline colors are fixed when the row is inflated: the tab matching layoutType gets
	 * the "click" color and the other gets the default color.
	 */
	private void bindTabViews(View convertView, ViewGroup parent) {
		holder.feedsTabText = (TextView) convertView
				.findViewById(ResourceIds.Ids.txt_user_feed);
		holder.detailsTabText = (TextView) convertView
				.findViewById(ResourceIds.Ids.txt_user_detials);
		holder.feedsTabLine = convertView
				.findViewById(ResourceIds.Ids.view_user_feed);
		holder.detailsTabLine = convertView
				.findViewById(ResourceIds.Ids.view_user_detial);
		
		if(layoutType.equals("feed")){
			holder.feedsTabLine.setBackgroundColor(detailView.getActivity().getResources().getColor(ResourceIds.Colors.user_detial_tab_click));
			holder.detailsTabLine.setBackgroundColor(detailView.getActivity().getResources().getColor(ResourceIds.Colors.user_detial_tab_defal));
		}else if(layoutType.equals("detial")){
			holder.feedsTabLine.setBackgroundColor(detailView.getActivity().getResources().getColor(ResourceIds.Colors.user_detial_tab_defal));
			holder.detailsTabLine.setBackgroundColor(detailView.getActivity().getResources().getColor(ResourceIds.Colors.user_detial_tab_click));
		}
		
		holder.feedsTabText.setOnClickListener(this);
		holder.detailsTabText.setOnClickListener(this);

	}
	/**
	 * Joins the two sources with a comma and skips empty ones. For example, "run,swim" and "chess"
	 * give "run,swim,chess", and "" and "chess" give "chess". Returns null when both are empty or
	 * null.
	 */
	public String mergeInterests(String s_hobbys,String s_interests){
		String str_custom=null; 
		if(!TextUtils.isEmpty(s_hobbys)&&!TextUtils.isEmpty(s_interests)){
			str_custom=s_hobbys+","+s_interests;
		}else if(!TextUtils.isEmpty(s_hobbys)&&TextUtils.isEmpty(s_interests)){
			str_custom=s_hobbys;
		}else if(TextUtils.isEmpty(s_hobbys)&&!TextUtils.isEmpty(s_interests)){
			str_custom=s_interests;
		}
		return str_custom;
	}
	/**
	 * Each split call below must run before its chip loop further down, because the loops read the
	 * static lists the splits fill.
	 */
	private void bindDetailInfo() {
		//兴趣爱好 space
		String str_custom=mergeInterests(userDetail.interests,userDetail.custom_interests);
		if(!TextUtils.isEmpty(str_custom)){
			splitHobbies(str_custom, ",");
			holder.hobbyEmptyText.setVisibility(View.GONE);
			holder.hobbyFlow.setVisibility(View.VISIBLE);
		}else{
			holder.hobbyEmptyText.setVisibility(View.VISIBLE);
			holder.hobbyFlow.setVisibility(View.GONE);
		}
		//语言 space
		if (!TextUtils.isEmpty(userDetail.speaking)) {
			splitSpeakingLanguages(userDetail.speaking, ",");
			holder.languageEmptyText.setVisibility(View.GONE);
			holder.languageFlow.setVisibility(View.VISIBLE);
		} else {
			holder.languageEmptyText.setVisibility(View.VISIBLE);
			holder.languageFlow.setVisibility(View.GONE);
		}
		//地区 space
		if (!TextUtils.isEmpty(userDetail.often_regions)) {
			splitOftenRegions(userDetail.often_regions, ",");
			holder.regionEmptyText.setVisibility(View.GONE);;
			holder.regionFlow.setVisibility(View.VISIBLE);;
		} else {
			holder.regionEmptyText.setVisibility(View.VISIBLE);;
			holder.regionFlow.setVisibility(View.GONE);;
		}
		
		// 0 counts as unset and shows the placeholder text; the same rule applies to height and
		// weight.
		if (userDetail.age == 0) {
			holder.ageText.setText(detailView.getActivity().getResources()
					.getString(ResourceIds.Strings.txt_say_me));
		} else {
			holder.ageText.setText(userDetail.age + "");
		}
		
		if (userDetail.height==0) {
			holder.heightText.setText(detailView.getActivity().getResources()
					.getString(ResourceIds.Strings.txt_say_me));
		} else {
			holder.heightText.setText(userDetail.height+"");
		}
		
		if (userDetail.weight== 0) {
			holder.weightText.setText(detailView.getActivity().getResources()
					.getString(ResourceIds.Strings.txt_say_me));
		} else {
			holder.weightText.setText(userDetail.weight+"");
		}
		
		if (TextUtils.isEmpty(userDetail.monologue)) {
			holder.monologueText.setText(detailView.getActivity()
					.getResources()
					.getString(ResourceIds.Strings.txt_say_me));
		} else {
			holder.monologueText.setText(userDetail.monologue);
		}
		
		if (TextUtils.isEmpty(userDetail.marriage)) {
			holder.marriageText.setText(detailView.getActivity()
					.getResources()
					.getString(ResourceIds.Strings.txt_say_me));
		} else {
			holder.marriageText.setText(userDetail.marriage);
		}
		
		if (TextUtils.isEmpty(userDetail.purpose)) {
			holder.purposeText.setText(detailView.getActivity()
					.getResources()
					.getString(ResourceIds.Strings.txt_say_me));
		} else {
			holder.purposeText.setText(userDetail.purpose);
		}
		
		if (TextUtils.isEmpty(userDetail.sexual_orientation)) {
			holder.sexualOrientationText.setText(detailView.getActivity()
					.getResources()
					.getString(ResourceIds.Strings.txt_say_me));
		} else {
			holder.sexualOrientationText.setText(userDetail.sexual_orientation);
		}
		
		if (TextUtils.isEmpty(userDetail.region)) {
			holder.hometownText.setText(detailView.getActivity()
					.getResources()
					.getString(ResourceIds.Strings.txt_say_me));
		} else {
			holder.hometownText.setText(userDetail.region);
		}
		
		// The chips are rebuilt on every bind. removeAllViews keeps a recycled row from piling up
		// chips from earlier binds.
		if(!TextUtils.isEmpty(userDetail.speaking)){
			ViewGroup.MarginLayoutParams lan_lp = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// MarginLayoutParams values are raw pixels, so the spacing does not scale with screen
			// density.
			lan_lp.leftMargin = 5;
			lan_lp.rightMargin = 5;
			lan_lp.topMargin = 5;
			lan_lp.bottomMargin = 20;
			holder.languageFlow.removeAllViews();
			for (int i = 0; i < speakingLanguages.size(); i++) {
				TextView lang_text = new TextView(detailView.getActivity());
				lang_text.setText(" " + speakingLanguages.get(i) + " ");
				lang_text.setTextColor(Color.WHITE);
				lang_text.setBackgroundDrawable(detailView.getActivity().getResources()
								.getDrawable(
										ResourceIds.Drawables.corners_bg_lang));
				lang_text.setTextSize(12);
				lang_text.setGravity(Gravity.CENTER_VERTICAL);
				holder.languageFlow.addView(lang_text, lan_lp);
			}
		}
		
		if(!TextUtils.isEmpty(str_custom)){
			ViewGroup.MarginLayoutParams hoby_lp = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			hoby_lp.leftMargin = 5;
			hoby_lp.rightMargin = 5;
			hoby_lp.topMargin = 5;
			hoby_lp.bottomMargin = 20;
			holder.hobbyFlow.removeAllViews();
			for (int i = 0; i < hobbies.size(); i++) {
				TextView hobby_text = new TextView(detailView.getActivity());
				hobby_text.setText(" " + hobbies.get(i) + " ");
				hobby_text.setTextColor(Color.WHITE);
				hobby_text.setBackgroundDrawable(detailView.getActivity().getResources()
								.getDrawable(
										ResourceIds.Drawables.corners_bg_hobby));
				hobby_text.setTextSize(12);
				hobby_text.setGravity(Gravity.CENTER_VERTICAL);
				holder.hobbyFlow.addView(hobby_text, hoby_lp);
			}
		}

		if(!TextUtils.isEmpty(userDetail.often_regions)){
			ViewGroup.MarginLayoutParams hoby_lp = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			hoby_lp.leftMargin = 5;
			hoby_lp.rightMargin = 5;
			hoby_lp.topMargin = 5;
			hoby_lp.bottomMargin = 20;
			holder.regionFlow.removeAllViews();
			for (int i = 0; i < oftenRegions.size(); i++) {
				TextView regions_text = new TextView(detailView.getActivity());
				regions_text.setText(" " + oftenRegions.get(i) + " ");
				regions_text.setTextColor(Color.WHITE);
				regions_text.setBackgroundDrawable(detailView.getActivity().getResources()
								.getDrawable(
										ResourceIds.Drawables.corners_bg_often_regions));
				regions_text.setTextSize(12);
				regions_text.setGravity(Gravity.CENTER_VERTICAL);
				// Region chips are capped at 20 ems and cut at the end with an ellipsis, so a long
				// region name stays on one line.
				regions_text.setMaxEms(20);
				regions_text.setEllipsize(TruncateAt.END);
				holder.regionFlow.addView(regions_text, hoby_lp);
			}
		}
		//vip space
		if(presenter.getUserDetail().getUid()==ServiceLocator.getUserService().getCurrentUserId()){
			holder.vipView.setVisibility(View.GONE);
		}else if(userDetail.can_give_vip){
			holder.vipView.setVisibility(View.VISIBLE);
			if(userDetail.getSex()==0){
				holder.vipText.setText(activity.getResources().getString(ResourceIds.Strings.details_view_vip_girl));
			}else{
				holder.vipText.setText(activity.getResources().getString(ResourceIds.Strings.details_view_vip_boy));
			}
			
			holder.vipView.setOnClickListener(this);
		}else{
			holder.vipView.setVisibility(View.GONE);
		}
		//礼物 space
		giftAdapter=new GiftAdapter(activity, presenter);
		holder.giftGrid.setAdapter(giftAdapter);
	}

	/**
	 * Feed rows start after the three fixed rows, so row 3 maps to feed 0 and row 7 to feed 4.
	 */
	private void bindFeedItem(final int position, final ViewGroup parent) {
		final FeedsB feedsB = getDataItem(position - 3);
		// The translate button's tag holds the list position; onClick subtracts 3 to get the feed.
		holder.translateButton.setTag(position);
		holder.translateButton.setOnClickListener(this);

		// The image grid is a square 95% of the screen width wide, e.g. 1080 px wide gives
		// 1026×1026.
		DisplayMetrics dm = new DisplayMetrics();
		detailView.getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) (dm.widthPixels * 0.95), (int) (dm.widthPixels * 0.95));
		holder.feedImageGrid.setLayoutParams(params);

		// The avatar and name tags hold the author's user_id, which onClick reads to open that
		// user.
		holder.avatarImage.setTag(feedsB.user_id);
		// The default avatar is set before the async load, so a recycled row never briefly shows
		// the previous author.
		holder.avatarImage.setImageResource(ResourceIds.Drawables.avatar_default);
		if (feedsB.user_avatar_url != null && !feedsB.user_avatar_url.equals("")) {
			avatarLoader.displayImage(feedsB.user_avatar_url, holder.avatarImage);
		}

		holder.nameText.setTag(feedsB.user_id);
		holder.nameText.setText(feedsB.user_nickname);

		if (feedsB.user_vip == true) {
			holder.vipBadge.setVisibility(View.VISIBLE);
		} else {
			holder.vipBadge.setVisibility(View.GONE);
		}

		// Only the string "0" shows the female badge; any other value, including null, shows the
		// male badge.
		if (feedsB.user_sex != null && feedsB.user_sex.equals("0")) {
			holder.sexBadge.setBackgroundDrawable(detailView.getActivity()
					.getResources().getDrawable(ResourceIds.Drawables.souyuan_womans));
		} else {
			holder.sexBadge.setBackgroundDrawable(detailView.getActivity()
					.getResources().getDrawable(ResourceIds.Drawables.souyuan_mans));
		}

		holder.timeText.setText(TimeFormatter.formatTime(feedsB.created_at));
		holder.contentText.setText(feedsB.content);

		holder.zanButton.setTag(feedsB.id);
		// The button background reflects is_like; the click handler below reads the same flag to
		// choose unlike or like.
		if (feedsB.is_like == true) {
			holder.zanButton.setBackgroundDrawable(detailView.getActivity()
					.getResources().getDrawable(ResourceIds.Drawables.img_zan_ok));
		} else {
			holder.zanButton.setBackgroundDrawable(detailView.getActivity()
					.getResources().getDrawable(ResourceIds.Drawables.img_zan_on));
		}

		if (feedsB.location == null || feedsB.location.equals("")) {
			holder.locationLayout.setVisibility(View.GONE);
		} else {
			holder.locationLayout.setVisibility(View.VISIBLE);
			holder.locationText.setText(feedsB.location);
		}

		// Both the review button and the send-review text pass the parent's measured height, so
		// the subclass can position its input.
		holder.reviewButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onFeedAction(position, parent.getMeasuredHeight());
			}
		});

		holder.zanButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.info("feedsB.is_like = " + feedsB.is_like);
				if (feedsB.is_like == true) {
					presenter.unlikeFeed(position - 3, feedsB.id);
				} else {
					presenter.likeFeed(position - 3, feedsB.id);
				}
			}
		});

		holder.avatarImage.setOnClickListener(this);
		holder.nameText.setOnClickListener(this);

		holder.feedImageGrid.setTag(position);
		if (feedsB.feed_images != null && feedsB.feed_images.size() > 0) {
			holder.feedImageLayout.setVisibility(View.VISIBLE);
			holder.feedImageGrid.setVisibility(View.VISIBLE);

			// Column count follows the image count: 1 image gives 1 column, 2 gives 2, and 3 or
			// more give 3.
			if (feedsB.feed_images.size() < 3 && feedsB.feed_images.size() != 2) {
				holder.feedImageGrid.setNumColumns(1);
			} else if (feedsB.feed_images.size() == 2) {
				holder.feedImageGrid.setNumColumns(2);
			} else {
				holder.feedImageGrid.setNumColumns(3);
			}

			feedImageAdapter = new FeedImageAdapter(detailView.getActivity(),
					feedsB.feed_images);
			holder.feedImageGrid.setAdapter(feedImageAdapter);

			holder.feedImageGrid.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// Forwards the feed index and the tapped image index, e.g. the second image of
					// feed 0 gives (0, 1).
					presenter.openPhotos(position - 3, arg2);
				}
			});

		} else {
			holder.feedImageLayout.setVisibility(View.GONE);
			holder.feedImageGrid.setVisibility(View.GONE);
		}

		holder.zanCountText.setTag(feedsB.id);
		holder.zanCountText.setOnClickListener(this);
		// The like list must be non-null here. The count label appears only above 10 likes and
		// shows "···" above 100; for example, "57" shows 57, "150" shows "···" and "8" hides the
		// label.
		if (feedsB.like_users.size() > 0) {
			holder.zanLayout.setVisibility(View.VISIBLE);

			if (feedsB.like_users_num != null
					&& !feedsB.like_users_num.equals("")
					&& Integer.parseInt(feedsB.like_users_num) > 10) {
				holder.zanCountText.setVisibility(View.VISIBLE);
				if (Integer.parseInt(feedsB.like_users_num) > 100) {
					holder.zanCountText.setText("···");
				} else {
					holder.zanCountText.setText(feedsB.like_users_num);
				}
			} else {
				holder.zanCountText.setVisibility(View.GONE);
			}

			likeAdapter = new LikeAvatarAdapter(detailView.getActivity(),
					feedsB.like_users);
			holder.zanGrid.setAdapter(likeAdapter);

			holder.zanGrid.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					openUser(feedsB.like_users.get(arg2).id);
				}
			});
		} else {
			holder.zanLayout.setVisibility(View.GONE);
		}

		holder.sendReviewText.setTag(position);
		holder.sendReviewText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onFeedAction(position, parent.getMeasuredHeight());
			}
		});

		// commentLayout and contextCommentLayout carry the list position, while moreCommentText
		// carries the feed index. onClick and the long-press handler in bindComments rely on these
		// tags.
		holder.commentLayout.setTag(position);
		holder.moreCommentText.setTag(position - 3);
		holder.contextCommentLayout.setTag(position);
		if (feedsB.feed_comments != null && feedsB.feed_comments.size() > 0) {
			holder.commentLayout.setVisibility(View.VISIBLE);
			if (feedsB.feed_comments_num != null
					&& !feedsB.feed_comments_num.equals("")
					&& Integer.parseInt(feedsB.feed_comments_num) > 10) {
				holder.moreCommentText.setVisibility(View.VISIBLE);
				holder.moreCommentText
						.setText(detailView
								.getActivity()
								.getResources()
								.getString(
										ResourceIds.Strings.txt_userfeeds_morereview));
			} else {
				holder.moreCommentText.setVisibility(View.GONE);
			}

			bindComments(feedsB.user_id, feedsB.feed_comments,
					holder.contextCommentLayout);
		} else {
			holder.commentLayout.setVisibility(View.GONE);
		}

		holder.moreCommentText.setOnClickListener(this);
		holder.emojiButton.setOnClickListener(this);

		// The delete icon is shown only when the viewed profile belongs to the logged-in user.
		if (AppManager.getInstance().getUser2().getUid().equals(userDetail.id)) {
			holder.deleteIcon.setVisibility(View.VISIBLE);
		}
		holder.deleteIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onDeleteFeed(position, feedsB.id);
			}
		});
	}
	/**
	 * Called from bindHeader when the album has photos. It rebuilds the photo views and adapter,
	 * resets the counter to "1/N" and swaps the new counter into photoCountLayout.
	 */
	public void bindPhotos() {
		photoPager.setVisibility(View.VISIBLE);
		albumBackground.setVisibility(View.GONE);
		albumMoreButton.setVisibility(View.GONE);
		// The button stays hidden until the page listener reveals it on the last page.
		albumMoreButton.setText(ResourceIds.Strings.txt_checkmore_photo);
		albumMoreButton.setTextColor(detailView.getActivity().getResources()
				.getColor(ResourceIds.Colors.truewrite));
		albumMoreButton.setTextSize(20);
		albumMoreButton
				.setBackgroundResource(ResourceIds.Drawables.btn_album_more);

		loadAlbumViews(userDetail.albums);

		advertAdapter = new HomeAdvertAdapter(detailView.getActivity(),
				photoViews, userDetail.albums);

		photoPager.setAdapter(advertAdapter);
		pageCounter.setText("1/" + photoViews.size());
		// photoCountLayout holds at most two children, the second being an earlier counter.
		// Removing it first keeps counters from stacking on rebind.
		if (holder.photoCountLayout.getChildCount() == 2) {
			holder.photoCountLayout.removeViewAt(1);
		}
		holder.photoCountLayout.addView(pageCounter);

		photoPager.setOnPageChangeListener(new OnPageChangeListener() {
			int lastPosition = 0;

			@Override
			public void onPageSelected(int position) {
				currentPhotoIndex = position;
				lastPosition = position;
				if (pageCounter != null) {
					pageCounter.setText((currentPhotoIndex + 1) + "/"
							+ photoViews.size());
				}
				// 显示“查看更多照片”按钮
				if (position + 1 == userDetail.albums.size()
						&& userDetail.albums.size() >= 6) {
					albumMoreButton.setVisibility(View.VISIBLE);
					albumMoreButton.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							AlbumState from = new AlbumState();
							from.setUid(userDetail.getUid());
							detailView.toLookMorePhoto(from);
						}
					});
				} else {
					albumMoreButton.setVisibility(View.GONE);
				}

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}
	/**
	 * Runs on every bind of row 0 and creates a new counter TextView each time. An empty album
	 * shows a background chosen by sex (1 versus other) and "0/0" instead of the pager.
	 */
	private void bindHeader() {
		pageCounter = new TextView(detailView.getActivity());
		pageCounter.setTextColor(detailView.getActivity().getResources()
				.getColor(ResourceIds.Colors.white));
		pageCounter.setTextSize(12);
		if (userDetail.albums.size() == 0) {
			// 没段照片, 加载默认背景图
			if (userDetail.sex == 1) {
				albumBackground
						.setBackgroundDrawable(detailView.getActivity()
								.getResources()
								.getDrawable(
										ResourceIds.Drawables.userdetail_main_bg_man));
			} else {
				albumBackground
						.setBackgroundDrawable(detailView.getActivity()
								.getResources()
								.getDrawable(
										ResourceIds.Drawables.userdetail_main_bg));
			}
			albumBackground.setVisibility(View.VISIBLE);
			photoPager.setVisibility(View.GONE);
			pageCounter.setText("0/0");
			if (holder.photoCountLayout.getChildCount() == 2) {
				holder.photoCountLayout.removeViewAt(1);
			}
			holder.photoCountLayout.addView(pageCounter);
		} else {
			// 照片展示
			bindPhotos();
		}

		if (userDetail.vip) {
			holder.vipIcon.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the icon's space, so nearby header views don't
			// shift.
			holder.vipIcon.setVisibility(View.INVISIBLE);
		}

		if (userDetail.sex == 0) {
			holder.sexIcon.setBackgroundDrawable(detailView.getActivity()
					.getResources()
					.getDrawable(ResourceIds.Drawables.souyuan_womans));
		} else {
			holder.sexIcon.setBackgroundDrawable(detailView.getActivity()
					.getResources()
					.getDrawable(ResourceIds.Drawables.souyuan_mans));
		}

		holder.avatarView.setOnClickListener(this);
		holder.avatarView
				.setImageResource(ResourceIds.Drawables.avatar_default);
		if (!TextUtils.isEmpty(userDetail.avatar_url)) {
			avatarLoader.displayImage(userDetail.avatar_url, holder.avatarView);
		}
		if(TextUtils.isEmpty(userDetail.country)){
			holder.countryText.setText(detailView.getActivity()
					.getResources()
					.getString(ResourceIds.Strings.txt_say_me));
		}else{
			holder.countryText.setText(userDetail.country);
		}
		
		holder.nicknameText.setText(userDetail.nickname);
		detailView.setTitleText(userDetail.nickname);
	}
	/**
	 * Caches the detail row's children in the holder; called once when the row is inflated.
	 */
	private void bindDetailViews(View convertView, ViewGroup parent) {
		holder.ageText = (TextView)convertView.findViewById(ResourceIds.Ids.txt_age_detial);
		holder.heightText = (TextView)convertView.findViewById(ResourceIds.Ids.txt_heigh_detial);
		holder.weightText = (TextView)convertView.findViewById(ResourceIds.Ids.txt_weight_detial);
		holder.monologueText = (TextView)convertView.findViewById(ResourceIds.Ids.txt_dubai_detial);
		holder.marriageText = (TextView)convertView.findViewById(ResourceIds.Ids.txt_hunyin_detial);
		holder.purposeText = (TextView)convertView.findViewById(ResourceIds.Ids.txt_xiang_detial);
		holder.sexualOrientationText = (TextView)convertView.findViewById(ResourceIds.Ids.txt_made_love_detial);
		holder.languageFlow = (FlowLayout)convertView.findViewById(ResourceIds.Ids.language_flowlayout);
		holder.languageEmptyText = (TextView)convertView.findViewById(ResourceIds.Ids.txt_made_language_detial);
		holder.hobbyFlow = (FlowLayout)convertView.findViewById(ResourceIds.Ids.hobby_flowlayout);
		holder.hobbyEmptyText = (TextView)convertView.findViewById(ResourceIds.Ids.txt_made_hobby_detial);
		holder.giftGrid = (NoScrollGridView)convertView.findViewById(ResourceIds.Ids.gv_userreceive_gift_detailes);
		holder.vipText = (TextView)convertView.findViewById(ResourceIds.Ids.txt_vip_content);
		holder.vipView = convertView.findViewById(ResourceIds.Ids.view_details_vip);
		holder.regionFlow = (FlowLayout)convertView.findViewById(ResourceIds.Ids.often_regions_flowlayout);
		holder.regionEmptyText = (TextView)convertView.findViewById(ResourceIds.Ids.txt_made_regions_detial);
		holder.hometownText = (TextView)convertView.findViewById(ResourceIds.Ids.txt_hometown_details);
	}
	/**
	 * Caches the feed row's children in the holder; called once when the row is inflated.
	 */
	private void bindFeedViews(View convertView, ViewGroup parent) {
		holder.avatarImage = (ImageView) convertView.findViewById(ResourceIds.Ids.img_usersfeed_avatar);
		holder.nameText = (TextView) convertView.findViewById(ResourceIds.Ids.txt_usersfeed_name);
		holder.sexBadge = (ImageView) convertView.findViewById(ResourceIds.Ids.img_sex_usersfeed);
		holder.vipBadge = (ImageView) convertView.findViewById(ResourceIds.Ids.img_user_vip);
		holder.timeText = (TextView) convertView.findViewById(ResourceIds.Ids.txt_usersfeed_time);
		holder.contentText = (TextView) convertView.findViewById(ResourceIds.Ids.txt_usersfeed_context);
		holder.translateButton = (Button) convertView.findViewById(ResourceIds.Ids.btn_usersfeed_translation);
		holder.reviewButton = (Button) convertView.findViewById(ResourceIds.Ids.btn_usersfeed_review);
		holder.zanButton = (Button) convertView.findViewById(ResourceIds.Ids.btn_usersfeed_zan);
		holder.zanIcon = (ImageView) convertView.findViewById(ResourceIds.Ids.img_usersfeeds_zan);
		holder.zanGrid = (GridView) convertView.findViewById(ResourceIds.Ids.gv_usersfeeds_zan);
		holder.zanCountText = (TextView) convertView.findViewById(ResourceIds.Ids.txt_zan_count);
		holder.moreCommentText = (TextView) convertView.findViewById(ResourceIds.Ids.txt_more_comment);
		holder.sendReviewText = (TextView) convertView.findViewById(ResourceIds.Ids.txt_send_review);
		holder.feedImageGrid = (NoScrollGridView) convertView.findViewById(ResourceIds.Ids.gv_usersfeeds_feedimg);
		holder.feedImageLayout = (LinearLayout) convertView.findViewById(ResourceIds.Ids.lin_usersfeeds_feedimg);
		holder.contextCommentLayout = (LinearLayout) convertView.findViewById(ResourceIds.Ids.lin_context_comment);
		holder.commentLayout = (LinearLayout) convertView.findViewById(ResourceIds.Ids.lin_comment);
		holder.zanLayout = (LinearLayout) convertView.findViewById(ResourceIds.Ids.lin_zan);
		holder.emojiButton = (Button) convertView.findViewById(ResourceIds.Ids.btn_emjio_usersfeeds);
		holder.deleteIcon = (ImageView) convertView.findViewById(ResourceIds.Ids.img_delete_feed);
		holder.locationLayout = (RelativeLayout) convertView.findViewById(ResourceIds.Ids.rel_position_userdetailesfeeds);
		holder.locationText = (TextView) convertView.findViewById(ResourceIds.Ids.txt_position_userdetailesfeeds);
	}
	/**
	 * Besides looking up the header views, this builds the album background, pager and "more"
	 * button in code. Both the pager and background are screen-width squares. Adding them in this
	 * order draws the button above the pager in the RelativeLayout.
	 */
	private void bindHeaderViews(View convertView, ViewGroup parent) {
		holder.topLayout = (RelativeLayout)convertView.findViewById(ResourceIds.Ids.linear_top);
		holder.pagerLayout = (RelativeLayout)convertView.findViewById(ResourceIds.Ids.lin_viewpager_home);
		holder.avatarView = (CircleImageView) convertView.findViewById(ResourceIds.Ids.img_details_avatar);
		holder.vipIcon = (ImageView) convertView.findViewById(ResourceIds.Ids.img_isvip_user);
		holder.nicknameText = (TextView) convertView.findViewById(ResourceIds.Ids.tv_details_nickName);
		holder.sexIcon = (ImageView) convertView.findViewById(ResourceIds.Ids.img_user_sex);
		holder.countryText = (TextView) convertView.findViewById(ResourceIds.Ids.txt_user_countrys);
		holder.photoCountLayout = (LinearLayout) convertView.findViewById(ResourceIds.Ids.lin_photocount);

		holder.avatarView.setImageSize(90, 90);
		holder.avatarView.setBorder(-1, 2);
		holder.avatarView.setVisibility(View.VISIBLE);

		placeholderView = new View(detailView.getActivity());
		photoPager = new ViewPager(detailView.getActivity());
		albumBackground = new ImageView(detailView.getActivity());
		albumMoreButton = new Button(detailView.getActivity());
		DisplayMetrics dm = new DisplayMetrics();
		RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		sp_params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		sp_params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		albumMoreButton.setLayoutParams(sp_params);
		albumMoreButton.setVisibility(View.GONE);
		detailView.getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		photoPager.setLayoutParams(new LayoutParams(dm.widthPixels,
				dm.widthPixels));
		albumBackground.setLayoutParams(new LayoutParams(dm.widthPixels,
				dm.widthPixels));
		albumBackground.setBackgroundDrawable(detailView.getActivity()
				.getResources()
				.getDrawable(ResourceIds.Drawables.userdetail_main_bg));
		albumBackground.setVisibility(View.GONE);

		holder.pagerLayout.addView(albumBackground);
		holder.pagerLayout.addView(photoPager);
		holder.pagerLayout.addView(albumMoreButton);

		// Asks the ListView not to intercept, so horizontal swipes reach the pager. Returning
		// false lets the pager still handle the event itself.
		photoPager.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
	}
	/**
	 * Each view's id is its album index. A click opens the viewer at currentPhotoIndex, the page
	 * showing in the pager. Photos without a big URL get the default background instead of a
	 * network load.
	 */
	private void loadAlbumViews(List<AlbumPhotoB> albums) {
		photoViews = new ArrayList<ImageView>();
		for (int i = 0; i < albums.size(); i++) {
			photoView = new ImageView(detailView.getActivity());
			photoView.setId(i);
			photoView.setImageDrawable(detailView.getActivity()
					.getResources()
					.getDrawable(ResourceIds.Drawables.photo_default));
			photoView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					photoRequest = new AlbumState();
					photoRequest.setCurrIndex(currentPhotoIndex);
					photoRequest.setUid(userDetail.id);
					photoRequest.setAlbums(userDetail.albums);
					detailView.checkPhoto(photoRequest);
				}
			});
			if (TextUtils.isEmpty(albums.get(i).getBig_url())) {
				photoView.setBackgroundDrawable(detailView.getActivity()
						.getResources()
						.getDrawable(
								ResourceIds.Drawables.userdetail_main_bg));
			} else {
				avatarLoader.displayImage(albums.get(i).getBig_url(), photoView);
			}
			photoView.setScaleType(ScaleType.CENTER_CROP);
			photoViews.add(photoView);
		}

	}
	/**
	 * Splits on every occurrence of gap. For example, "en,fr" gives ["en","fr"], "a,,b" gives
	 * ["a","","b"] and "a," gives ["a",""]. The input must be non-null, and callers pass ",".
	 */
	public void splitSpeakingLanguages(String therapy, String gap) {
		speakingLanguages.clear();
		while (true) {
			int index = therapy.indexOf(gap);
			if (index == -1) {
				speakingLanguages.add(therapy);
				return;
			}
			speakingLanguages.add(therapy.substring(0, index));
			therapy = therapy.substring(index + gap.length());
		}
	}

	/**
	 * Same splitting rule as splitSpeakingLanguages, filling the shared hobbies list.
	 */
	public void splitHobbies(String therapy, String gap) {
		hobbies.clear();
		while (true) {
			int index = therapy.indexOf(gap);
			if (index == -1) {
				hobbies.add(therapy);
				return;
			}
			hobbies.add(therapy.substring(0, index));
			therapy = therapy.substring(index + gap.length());
		}
	}

	/**
	 * Same splitting rule as splitSpeakingLanguages, filling the shared oftenRegions list.
	 */
	public void splitOftenRegions(String therapy, String gap) {
		oftenRegions.clear();
		while (true) {
			int index = therapy.indexOf(gap);
			if (index == -1) {
				oftenRegions.add(therapy);
				return;
			}
			oftenRegions.add(therapy.substring(0, index));
			therapy = therapy.substring(index + gap.length());
		}
	}
	/**
	 * Pull-to-refresh hook from BaseListAdapter; asks the presenter to reload this uid's feeds.
	 */
	@Override
	protected void onRefresh() {
		presenter.refreshFeeds(uid);
	}

	/**
	 * Paging hook from BaseListAdapter; asks the presenter for the next page of this uid's feeds.
	 */
	@Override
	protected void onLoadMore() {
		presenter.loadMoreFeeds(uid);
	}

	/**
	 * Adds one TextView per comment as "nickname：content", with a clickable span over the nickname
	 * and its colon. Long-press opens the comment popup, using the position from the layout's tag.
	 */
	private void bindComments(final String userId,
			final ArrayList<FeedCommentsB> list, final LinearLayout layout) {
		layout.removeAllViews();
		if (list == null || list.size() <= 0) {
			layout.setVisibility(View.GONE);
		} else {
			for (int i = 0; i < list.size(); i++) {
				TextView textView = new TextView(detailView.getActivity());
				textView.setTextSize(12);
				textView.setGravity(Gravity.CENTER_VERTICAL);
				textView.setMovementMethod(LinkMovementMethod.getInstance());

				String user_nickname = list.get(i).user_nickname;

				// The +1 stretches the span over the full-width colon, e.g. "Bo" gives a span of 3
				// covering "Bo：".
				int name_len = list.get(i).user_nickname.length() + 1;

				// Names over 10 chars are cut to 10 plus "...", e.g. a 13-char name becomes 13
				// chars with a span of 14.
				if (list.get(i).user_nickname.length() > 10) {
					user_nickname = list.get(i).user_nickname.substring(0, 10)
							+ "...";
					name_len = user_nickname.length() + 0 + 1;
				}

				SpannableString spannableString = new SpannableString(
						user_nickname + "：" + list.get(i).content);

				spannableString.setSpan(new UserClickableSpan(
						list.get(i).user_id) {
					@Override
					public void onUserClick(String userId) {
						openUser(userId);
					}
				}, 0, name_len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				textView.setText(spannableString);
				textView.setTag(i);

				final FeedCommentsB comment = list.get(i);
				textView.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						// The layout's tag is the list position set in bindFeedItem; without it
						// this unboxing cast would fail.
						showCommentDialog(userId, comment, v, (Integer) layout
								.getTag());
						return false;
					}
				});

				layout.addView(textView);
			}
		}
	}

	/**
	 * Creates the popup as an anonymous subclass. Translating empty content shows a toast;
	 * otherwise a type-1 reply dialog opens with position minus 2. Delete goes straight to the
	 * presenter.
	 */
	private void showCommentDialog(String userId, final FeedCommentsB comment,
			View v, int position) {
		new CommentPopupWindow(userId, v, comment, position) {
			@Override
			public void onTranslate(String content, int id, int position) {
				if (content.trim().equals("")) {
					presenter.toast(detailView.getActivity().getResources()
							.getString(ResourceIds.Strings.txt_notranceform_tip));
				} else {
					showReplyDialog(1, id, position - 2);
				}
			}

			@Override
			public void onDelete(String userId, int id, int position) {
				presenter.deleteComment(userId, id, position);
			}
		};
	}

	/**
	 * Dispatches shared clicks by view id and reads position or id tags set during binding. Clicks
	 * not handled here, such as review, like and delete, use their own listeners.
	 */
	@Override
	public void onClick(View v) {
		int btnId = v.getId();
		if (btnId == ResourceIds.Ids.btn_usersfeed_translation) {
			// The tag is the list position, so subtracting 3 gives the feed. Blank content shows a
			// toast instead of opening the type-0 dialog.
			if (getDataItem((Integer) v.getTag() - 3).content.trim().equals("")) {
				presenter.toast(detailView.getActivity().getResources()
						.getString(ResourceIds.Strings.txt_notranceform_tip));
			} else {
				showReplyDialog(0, 0, ((Integer) v.getTag()) - 3);
			}
		} else if (btnId == ResourceIds.Ids.txt_zan_count) {
			presenter.openLikeList((String) v.getTag());
		} else if (btnId == ResourceIds.Ids.txt_more_comment) {
			// This tag already holds the feed index, so it is used as is.
			presenter.openFeedDetail(presenter.getFeeds().feeds.get((Integer) v.getTag()).id,
					(Integer) v.getTag());
		} else if (btnId == ResourceIds.Ids.img_usersfeed_avatar) {
			openUser((String) v.getTag());
		} else if (btnId == ResourceIds.Ids.img_details_avatar) {
			detailView.lookAvatar(userDetail);
		} else if (btnId == ResourceIds.Ids.txt_user_detials) {
			showDetails();
		} else if (btnId == ResourceIds.Ids.txt_user_feed) {
			onFeedsTab();
		}  else if (btnId == ResourceIds.Ids.btn_emjio_usersfeeds) {
			onEmojiClick();
		} else if (btnId == ResourceIds.Ids.linear_details_like) {
			// The local flag flips right after the presenter call, so the next bind shows the new
			// icon without waiting for a reload.
			if (userDetail.followed) {
				presenter.notFollow();
				userDetail.followed=false;
			} else {
				presenter.follow();
				userDetail.followed=true;
			}
		} else if (btnId == ResourceIds.Ids.linear_details_zhaohu) {
			presenter.greet();
		} else if (btnId == ResourceIds.Ids.linear_details_sixin) {
			// On one's own profile a message is shown. Otherwise can_chat opens chat with a
			// ChatUserB built from the profile, and without it the fee chat URL opens.
			if (userDetail.id == AppManager.getInstance().getUser2().id) {
				detailView.blackSuccess(detailView.getActivity().getResources().getString(ResourceIds.Strings.txt_not_sendmssage));
			} else {
				if (userDetail.can_chat) {
					ChatUserB from = new ChatUserB();
					from.user_id = userDetail.id;
					from.avatar_url = userDetail.avatar_url;
					from.nickname = userDetail.nickname;
					detailView.toChatActivity(from);
				} else {
					presenter.openUrl(userDetail.getFee_chat_url());
					Log.i("val", userDetail.getFee_chat_url());
				}
			}
		} else if (btnId == ResourceIds.Ids.linear_details_giftshop) {
			detailView.toGiftShop(presenter.getParamValue());
		} else if (btnId == ResourceIds.Ids.view_details_vip) {
			presenter.openGiftShop(userDetail.id);
		}
	}

	/**
	 * Called with type 0 from the feed translate button and type 1 from the comment popup. On
	 * submit, the dialog closes and type, id, position and text go to translateContent.
	 */
	public void showReplyDialog(int type, int id, final int position) {
		commentDialog = new CommentInputDialog(position, detailView
				.getActivity()) {
			@Override
			public void onSubmit(int positions, String content) {
				commentDialog.dismiss();
				presenter.translateContent(type, id, positions, content);
			}
		};
		commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		commentDialog.show();
	}

	/**
	 * Called when the details tab is tapped.
	 */
	public abstract void showDetails();

	/**
	 * Called by a feed's review button or send-review text with the list position and parent
	 * height.
	 */
	public abstract void onFeedAction(int position, int measuredHeight);

	/**
	 * Called when the feeds tab is tapped.
	 */
	public abstract void onFeedsTab();

	public abstract void onEmojiClick();

	/**
	 * Called with the list position and feed id when the delete icon is tapped.
	 */
	public abstract void onDeleteFeed(int position, String feedsId);

	/**
	 * Called with a user id from avatars, names, like avatars and comment nicknames.
	 */
	public abstract void openUser(String userId);

	/**
	 * One holder type serves every row kind. Only the group of fields for the inflated row type is
	 * filled, and the rest stay null.
	 */
	public class ViewHolder {
		RelativeLayout topLayout;
		RelativeLayout pagerLayout;
		CircleImageView avatarView;
		ImageView vipIcon;
		TextView nicknameText;
		ImageView sexIcon;
		TextView countryText;
		LinearLayout photoCountLayout;
		TextView ageText;
		TextView heightText;
		TextView weightText;
		TextView monologueText;
		TextView marriageText;
		TextView purposeText;
		TextView sexualOrientationText;
		TextView hometownText;
		FlowLayout languageFlow;
		TextView languageEmptyText;
		FlowLayout hobbyFlow;
		TextView hobbyEmptyText;
		NoScrollGridView giftGrid;
		TextView vipText;
		View vipView;
		FlowLayout regionFlow;
		TextView regionEmptyText; 
		LinearLayout likeLayout;
		LinearLayout zhaohuLayout;
		LinearLayout sixinLayout;
		LinearLayout giftshopLayout;
		TextView feedsTabText;
		TextView detailsTabText;
		View feedsTabLine;
		View detailsTabLine;
		ImageView followIcon;
		ImageView ringIcon;
		
		ImageView avatarImage;
		TextView nameText;
		ImageView sexBadge;
		ImageView vipBadge;
		TextView timeText;
		TextView contentText;
		Button translateButton;
		Button reviewButton;
		Button zanButton;
		ImageView zanIcon;
		GridView zanGrid;
		TextView zanCountText;
		TextView moreCommentText;
		TextView sendReviewText;
		NoScrollGridView feedImageGrid;
		LinearLayout feedImageLayout;
		LinearLayout contextCommentLayout;
		LinearLayout commentLayout;
		LinearLayout zanLayout;
		ImageView deleteIcon;
		Button emojiButton;
		RelativeLayout locationLayout;
		TextView locationText;

		ViewHolder() {
			likeLayout = null;
			zhaohuLayout = null;
			sixinLayout = null;
			giftshopLayout = null;
			followIcon = null;
		}

	}

}
