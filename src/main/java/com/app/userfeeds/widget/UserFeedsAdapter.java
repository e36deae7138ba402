/*
 * Binds feed items to list rows of two kinds: advertisement rows that show one clickable image,
 * and full feed rows with the author, text, location, a photo grid, likers and comments.
 * refreshFeeds pulls the presenter's follow feeds into the list, and pull-to-refresh and load-more
 * are passed on to the presenter. Shared clicks go through this class's onClick, which uses the
 * view id and the position or id stored in the view's tag. Per-row anonymous listeners capture the
 * feed and its position instead. Subclasses supply showCommentInput and openUserProfile.
 */
package com.app.userfeeds.widget;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.widget.NoScrollGridView;
import com.app.link.LinkSpan;
import com.app.model.AppManager;
import com.app.model.ViewFinder;
import com.app.model.protocol.bean.FeedCommentsB;
import com.app.model.protocol.bean.FeedsB;
import com.app.model.protocol.bean.FeedsB.FeedsInfoType;
import com.app.res2.ResourceIds;
import com.app.ui.BaseListAdapter;
import com.app.util.TimeFormatter;
import com.app.widget.CommentInputDialog;
import com.app.widget.CommentPopupWindow;

import java.util.ArrayList;

/**
 * Feeds 列表适配器
 */
public abstract class UserFeedsAdapter extends BaseListAdapter<FeedsB> implements OnClickListener, FeedListActions {

	/* 布局填充器 */
	private LayoutInflater inflater = null;
	/**
	 * Used for inflating, screen metrics, resources and the dialogs and views this adapter
	 * creates.
	 */
	private Activity activity = null;
	/** 逻辑层 */
	private UserFeedsPresenter presenter = null;
	/** 点赞用户适配器 */
	private LikeUsersAdapter likeUsersAdapter = null;
	/** 图集适配器 */
	private FeedImageAdapter feedImagesAdapter = null;
	/** 图片加载器 */
	private ImageLoadPresenter imageLoader = null;
	/**
	 * Holds the dialog that showReportDialog opened most recently, so its onSubmit can dismiss it
	 * before it passes the text on to presenter.translateComment.
	 */
	private CommentInputDialog reportDialog = null;

	public UserFeedsAdapter(ListView listView, Activity activity, UserFeedsPresenter presenter) {
		super(listView);
		this.activity = activity;
		this.presenter = presenter;
		inflater = LayoutInflater.from(activity);
		// The photo placeholder is also what avatars and ad images fall back to while they load.
		imageLoader = new ImageLoadPresenter(ResourceIds.ResDrawable.photo_default);
	}

	@Override
	public void refreshFeeds() {
		// With no data, or an empty list, setDataList() is never called, so the rows must be cleared
		// and the view notified here.
		if (presenter.getFollowFeeds() != null && presenter.getFollowFeeds().feeds.size() > 0) {
			setDataList(presenter.getFollowFeeds().feeds, 40);
		} else {
			clearData();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Ad rows are type 0 and feed rows type 1, so the ListView only hands an ad row's reused view
	 * back to getAdvView and a feed row's to getFeedView; mixing them would make the
	 * FeedViewHolder cast in getFeedView fail on an ad layout.
	 */
	@Override
	public int getItemViewType(int position) {
		FeedsB feed = getDataItem(position);
		return feed.infotype == FeedsInfoType.Adv ? 0 : 1;
	}

	/**
	 * Public entry point for callers that need to rebind the rows after changing feed data.
	 */
	public void notifyDataChanged() {
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		FeedsB item = getDataItem(position);
		if (item.infotype == FeedsInfoType.Adv) {
			return getAdvView(position, view, parent);
		} else {
			return getFeedView(position, view, parent);
		}
	}

	private View getAdvView(int position, View view, ViewGroup parent) {
		final FeedsB item = getDataItem(position);
		if (view == null) {
			view = inflater.inflate(ResourceIds.ResLayout.item_feeds_adv, parent, false);
		}
		ImageView ad = (ImageView) ViewFinder.findView(view, ResourceIds.ResId.iv_ad);
		// The ad spans the full width and is one third of the display width tall; a 1080-pixel
		// display gives a 360-pixel height.
		ad.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getWidth() / 3));
		if (!TextUtils.isEmpty(item.image)) {
			imageLoader.displayImageNoCache(item.image, ad);
		}
		ad.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The whole FeedsB is handed to the presenter, which decides what the ad click
				// does.
				presenter.handleFeedAction(item);
			}
		});
		return view;
	}

	public View getFeedView(final int position, View view, ViewGroup parent) {
		final FeedsB model = getDataItem(position);
		// On first inflation every child view is looked up once and cached in the tag; reused rows
		// take them back from the tag.
		FeedViewHolder holder = null;
		if (view == null) {
			view = inflater.inflate(ResourceIds.ResLayout.itme_usersfeeds_lv, parent, false);
			holder = new FeedViewHolder();
			holder.avatar = (ImageView) view.findViewById(ResourceIds.ResId.img_usersfeed_avatar);
			holder.nickname = (TextView) view.findViewById(ResourceIds.ResId.txt_usersfeed_name);
			holder.sex = (ImageView) view.findViewById(ResourceIds.ResId.img_sex_usersfeed);
			holder.vip = (ImageView) view.findViewById(ResourceIds.ResId.img_user_vip);
			holder.time = (TextView) view.findViewById(ResourceIds.ResId.txt_usersfeed_time);
			holder.content = (TextView) view.findViewById(ResourceIds.ResId.txt_usersfeed_context);
			holder.translationButton = (Button) view.findViewById(ResourceIds.ResId.btn_usersfeed_translation);
			holder.reviewButton = (Button) view.findViewById(ResourceIds.ResId.btn_usersfeed_review);
			holder.zanButton = (Button) view.findViewById(ResourceIds.ResId.btn_usersfeed_zan);
			holder.zanGrid = (GridView) view.findViewById(ResourceIds.ResId.gv_usersfeeds_zan);
			holder.zanCount = (TextView) view.findViewById(ResourceIds.ResId.txt_zan_count);
			holder.moreComment = (TextView) view.findViewById(ResourceIds.ResId.txt_more_comment);
			holder.sendReview = (TextView) view.findViewById(ResourceIds.ResId.txt_send_review);
			holder.feedImages = (NoScrollGridView) view.findViewById(ResourceIds.ResId.gv_usersfeeds_feedimg);
			holder.feedImagesLayout = (LinearLayout) view.findViewById(ResourceIds.ResId.lin_usersfeeds_feedimg);
			holder.commentContainer = (LinearLayout) view.findViewById(ResourceIds.ResId.lin_context_comment);
			holder.commentLayout = (LinearLayout) view.findViewById(ResourceIds.ResId.lin_comment);
			holder.zanLayout = (LinearLayout) view.findViewById(ResourceIds.ResId.lin_zan);
			holder.emojiButton = (Button) view.findViewById(ResourceIds.ResId.btn_emjio_usersfeeds);
			holder.deleteButton = (ImageView) view.findViewById(ResourceIds.ResId.img_delete_feed);
			holder.reportButton = (ImageView) view.findViewById(ResourceIds.ResId.iv_reportpw_feed);
			holder.locationText = (TextView) view.findViewById(ResourceIds.ResId.txt_position_feeds);
			holder.locationLayout = (RelativeLayout) view.findViewById(ResourceIds.ResId.rel_position_feeds);
			view.setTag(holder);
		} else {
			holder = (FeedViewHolder) view.getTag();
		}
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		// The photo grid box is a square at 95% of the screen width, which matches the cell size
		// FeedImageAdapter uses for a single photo.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (dm.widthPixels * 0.95), (int) (dm.widthPixels * 0.95));
		holder.feedImages.setLayoutParams(params);
		// 设置头像
		holder.avatar.setTag(model.user_id);
		// The avatar carries user_id in its tag so that the shared onClick can open that user's
		// profile.
		holder.avatar.setImageResource(ResourceIds.ResDrawable.photo_default);
		if (model.user_avatar_url != null && !model.user_avatar_url.equals("")) {
			imageLoader.displayImage(model.user_avatar_url, holder.avatar);
		}
		// 设置昵称
		holder.nickname.setTag(model.user_id);
		holder.nickname.setText(model.user_nickname);
		// 设置VIP
		if (model.user_vip) {
			holder.vip.setVisibility(View.VISIBLE);
		} else {
			holder.vip.setVisibility(View.GONE);
		}
		// 设置性别
		if (model.user_sex != null && model.user_sex.equals("0")) {
			holder.sex.setBackgroundDrawable(activity.getResources().getDrawable(ResourceIds.ResDrawable.girl));
		} else {
			holder.sex.setBackgroundDrawable(activity.getResources().getDrawable(ResourceIds.ResDrawable.boy));
		}
		// 设置日期
		holder.time.setText(TimeFormatter.formatTime(model.created_at));
		// 设置文本
		if (model.content.equals("")) {
			// Visibility is set in both branches because a reused row may have been hidden or
			// shown by an earlier feed.
			holder.content.setVisibility(View.GONE);
		} else {
			holder.content.setVisibility(View.VISIBLE);
			holder.content.setText(model.content);
		}
		// 设置地点
		if (!model.location.equals("")) {
			holder.locationLayout.setVisibility(View.VISIBLE);
			holder.locationText.setText(model.location);
		} else {
			holder.locationLayout.setVisibility(View.GONE);
		}
		// 设置点赞标示
		holder.zanButton.setTag(model.id);
		// The like icon and the click handler below both read the same captured model.is_like, so
		// a tap calls unlikeFeed when the icon shows liked and likeFeed otherwise.
		if (model.is_like) {
			holder.zanButton.setBackgroundDrawable(activity.getResources().getDrawable(ResourceIds.ResDrawable.img_zan_ok));
		} else {
			holder.zanButton.setBackgroundDrawable(activity.getResources().getDrawable(ResourceIds.ResDrawable.img_zan_on));
		}
		// 翻译按钮
		holder.translationButton.setTag(position);
		// The position in the tag lets onClick look up the feed to translate.
		holder.translationButton.setOnClickListener(this);
		// 评论按钮
		holder.reviewButton.setOnClickListener(new OnClickListener() {
			/*** 评论按钮点击处理 */
			@Override
			public void onClick(View v) {
				// Passes the measured height of the row that FeedsAdapter.findRow returns for the
				// clicked view.
				showCommentInput(position, FeedsAdapter.findRow(v).getMeasuredHeight());
			}
		});
		// 赞按钮
		holder.zanButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				/*** Feeds点赞 */
				if (model.is_like) {
					presenter.unlikeFeed(position, model.id);
				} else {
					presenter.likeFeed(position, model.id);
				}
			}
		});
		// 用户头像
		holder.avatar.setOnClickListener(this);
		// 用户昵称,
		holder.nickname.setOnClickListener(this);
		holder.feedImages.setTag(position);
		// 动态图片
		if (model.feed_images != null && model.feed_images.size() > 0) {
			holder.feedImagesLayout.setVisibility(View.VISIBLE);
			holder.feedImages.setVisibility(View.VISIBLE);
			// Since the list is non-empty here, this branch is true only for one photo, giving 1
			// column; two photos give 2 columns and three or more give 3.
			if (model.feed_images.size() < 3 && model.feed_images.size() != 2) {
				holder.feedImages.setNumColumns(1);
			} else if (model.feed_images.size() == 2) {
				holder.feedImages.setNumColumns(2);
			} else {
				holder.feedImages.setNumColumns(3);
			}

			// A new FeedImageAdapter is built on every bind; the field only keeps the last one
			// created.
			feedImagesAdapter = new FeedImageAdapter(activity, model.feed_images);
			holder.feedImages.setAdapter(feedImagesAdapter);

			holder.feedImages.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
					// position1 is the photo's index within the grid, and position is the feed's
					// row.
					presenter.checkFeedPhotos(position1, position);

				}
			});
		} else {
			holder.feedImagesLayout.setVisibility(View.GONE);
			holder.feedImages.setVisibility(View.GONE);
		}
		holder.zanCount.setTag(model.id);
		holder.zanCount.setOnClickListener(this);
		/** 点赞用户 */
		if (model.like_users.size() > 0) {
			holder.zanLayout.setVisibility(View.VISIBLE);
			// The like count is shown only above 10, and above 100 it becomes "···": "57" shows
			// 57, "250" shows "···", and "8" hides it. A non-numeric value makes Integer.parseInt
			// throw NumberFormatException.
			if (model.like_users_num != null && !model.like_users_num.equals("") && Integer.parseInt(model.like_users_num) > 10) {
				holder.zanCount.setVisibility(View.VISIBLE);
				if (Integer.parseInt(model.like_users_num) > 100) {
					holder.zanCount.setText("···");
				} else {
					holder.zanCount.setText(model.like_users_num);
				}

			} else {
				holder.zanCount.setVisibility(View.GONE);
			}
			likeUsersAdapter = new LikeUsersAdapter(activity, model.like_users);
			holder.zanGrid.setAdapter(likeUsersAdapter);
			holder.zanGrid.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
					// position1 indexes model.like_users, the same list that backs the grid's
					// adapter.
					openUserProfile(model.like_users.get(position1).id);
				}
			});
		} else {
			holder.zanLayout.setVisibility(View.GONE);
		}
		holder.sendReview.setTag(position);
		holder.sendReview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showCommentInput(position, FeedsAdapter.findRow(v).getMeasuredHeight());
			}
		});
		holder.commentLayout.setTag(position);
		holder.moreComment.setTag(position);
		// bindComments' long-click handler reads this tag as the feed position it passes to
		// showCommentMenu.
		holder.commentContainer.setTag(position);
		// 评论
		if (model.feed_comments != null && model.feed_comments.size() > 0) {
			holder.commentLayout.setVisibility(View.VISIBLE);
			// The more-comments link appears only when feed_comments_num is above 10; its click
			// goes to onClick, which opens the feed details.
			if (model.feed_comments_num != null && !model.feed_comments_num.equals("") && Integer.parseInt(model.feed_comments_num) > 10) {
				holder.moreComment.setVisibility(View.VISIBLE);
				holder.moreComment.setText(activity.getResources().getString(ResourceIds.ResString.txt_userfeeds_morereview));
			} else {
				holder.moreComment.setVisibility(View.GONE);
			}
			bindComments(model.user_id, model.feed_comments, holder.commentContainer);
		} else {
			holder.commentLayout.setVisibility(View.GONE);
		}
		holder.moreComment.setOnClickListener(this);
		holder.emojiButton.setTag(position);
		holder.emojiButton.setOnClickListener(this);
		/** 只能删除自己的动态 */
		if (AppManager.getInstance().getUser2().getUid().equals(model.user_id)) {
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.reportButton.setVisibility(View.GONE);
		} else {
			holder.deleteButton.setVisibility(View.GONE);
			holder.reportButton.setVisibility(View.VISIBLE);
		}
		holder.deleteButton.setTag(position);
		holder.deleteButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is read from the tag at click time rather than captured.
				presenter.deleteFeed(model.id, (Integer) v.getTag());
			}
		});
		holder.reportButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The report button passes the author's user_id and the feed id to
				// presenter.openUserFeeds.
				presenter.openUserFeeds(model.user_id, model.id);
			}
		});

		return view;
	}

	@Override
	protected void onRefresh() {
		// Pull-to-refresh reloads the follow feeds through the presenter; the result comes back
		// through refreshFeeds.
		presenter.refreshFollowFeeds();
	}

	@Override
	protected void onLoadMore() {
		// Load-more asks the presenter for the next page of follow feeds.
		presenter.loadMoreFollowFeeds();
	}

	/**
	 * 设置动态评论，可 Reply
	 */
	private void bindComments(final String userId, final ArrayList<FeedCommentsB> list, LinearLayout layout) {
		// The container is reused across rows, so old comment views must be removed first, or each
		// bind would pile more comments on top of the last feed's.
		layout.removeAllViews();
		// 清空view
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				TextView textView = new TextView(activity);
				textView.setTextSize(12);
				textView.setGravity(Gravity.CENTER_VERTICAL);
				textView.setMovementMethod(LinkMovementMethod.getInstance());
				// 设置 TextView 点击事件
				String nickname = list.get(i).user_nickname;
				int start = 0;
				// The link span covers the nickname plus the full-width colon: "Alice" has length
				// 5, so end is 6 and covers "Alice：". A 12-character name becomes its first 10
				// characters plus "...", 13 characters in all, so end becomes 14.
				int end = start + list.get(i).user_nickname.length() + 1;
				if (list.get(i).user_nickname.length() > 10) {
					nickname = list.get(i).user_nickname.substring(0, 10) + "...";
					end = (start + nickname.length()) + 1;
				}
				SpannableString spanStr = new SpannableString(nickname + "：" + list.get(i).content);
				spanStr.setSpan(new LinkSpan(list.get(i).user_id) {

					@Override
					public void onLinkClick(String userId) {
						openUserProfile(userId);
					}
				}, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textView.setText(spanStr);
				// The index in the tag lets the long-click handler find its own comment in the
				// list.
				textView.setTag(i);
				textView.setOnLongClickListener(new OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						int commentIndex = (Integer) v.getTag();
						// layout's tag holds the feed position that getFeedView set on
						// commentContainer.
						showCommentMenu(userId, list.get(commentIndex), v, (Integer) layout.getTag());
						// Returning false reports the long press as not consumed.
						return false;
					}
				});
				layout.addView(textView);
			}
		} else {
			layout.setVisibility(View.GONE);
		}
	}

	private void showCommentMenu(String userId, FeedCommentsB comment, View view, int position) {
		new CommentPopupWindow(userId, view, comment, position) {

			@Override
			public void onTranslate(String message, int subIndex, int index) {
				/** Translate */
				if (message.trim().equals("")) {
					// A blank comment shows the no-translation tip; otherwise the dialog opens
					// with 1 as its first argument, where the translation button in onClick passes
					// 0.
					presenter.showToast(activity.getResources().getString(ResourceIds.ResString.txt_notranceform_tip));
				} else {
					showReportDialog(1, subIndex, index);
				}
			}

			@Override
			public void onDelete(String userId, int subIndex, int index) {
				presenter.deleteComment(userId, subIndex, index);
			}
		};
	}

	public abstract void showCommentInput(int position, int height);

	public abstract void openUserProfile(String userId);

	private class FeedViewHolder {
		ImageView avatar;
		TextView nickname;
		ImageView sex;
		ImageView vip;
		TextView time;
		TextView content;
		NoScrollGridView feedImages;
		Button translationButton;
		Button reviewButton;
		Button zanButton;
		Button emojiButton;
		GridView zanGrid;
		TextView zanCount;
		TextView moreComment;
		TextView sendReview;
		LinearLayout commentContainer;
		LinearLayout commentLayout;
		LinearLayout zanLayout;
		ImageView deleteButton;
		ImageView reportButton;
		TextView locationText;
		RelativeLayout locationLayout;
		LinearLayout feedImagesLayout;
	}

	@Override
	public void onClick(View v) {
		// Tags differ by view: translation, more-comments and emoji buttons hold an Integer
		// position, while the like count holds the feed id and the avatar and nickname hold the
		// user_id as a String; a tag of the wrong type makes the cast throw ClassCastException.
		int viewID = v.getId();
		if (viewID == ResourceIds.ResId.btn_usersfeed_translation) {
			final FeedsB tempFeeds = getDataItem((Integer) v.getTag());
			if (tempFeeds.content.trim().equals("")) {
				presenter.showToast(activity.getResources().getString(ResourceIds.ResString.txt_notranceform_tip));
			} else {
				showReportDialog(0, 0, (Integer) v.getTag());
			}
		} else if (viewID == ResourceIds.ResId.txt_zan_count) {
			presenter.openLikeList((String) v.getTag());
		} else if (viewID == ResourceIds.ResId.txt_more_comment) {
			FeedsB item = getDataItem((Integer) v.getTag());
			// The details screen gets the row position plus one, so row 0 is passed as 1.
			presenter.openFeedDetails(item.id, (Integer) v.getTag() + 1);
		} else if (viewID == ResourceIds.ResId.img_usersfeed_avatar) {
			openUserProfile((String) v.getTag());
		} else if (viewID == ResourceIds.ResId.txt_usersfeed_name) {
			openUserProfile((String) v.getTag());
		} else if (viewID == ResourceIds.ResId.btn_emjio_usersfeeds) {
			showCommentInput((Integer) v.getTag(), FeedsAdapter.findRow(v).getMeasuredHeight());
		}
	}

	/**
	 * index and subIndex are captured for onSubmit, while position goes to the dialog and comes
	 * back as onSubmit's own argument.
	 */
	public void showReportDialog(final int index, final int subIndex, int position) {
		reportDialog = new CommentInputDialog(position, activity) {
			@Override
			public void onSubmit(int position, String report) {
				reportDialog.dismiss();
				presenter.translateComment(index, subIndex, position, report);
			}
		};
		// Called before show(), because window features must be requested before the dialog's
		// content is created.
		reportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		reportDialog.show();
	}

	/**
	 * Get windowManager
	 * */
	public WindowManager getWindowManager() {
		// getAdvView uses this to size the ad image from the display width.
		return activity.getWindowManager();
	}
}
