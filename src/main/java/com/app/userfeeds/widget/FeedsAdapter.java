/*
 * Binds feed items to ListView rows, using an ad row or a full feed row depending on each item's
 * infotype. Items come from the presenter's feed list through refreshFeeds, and getView sends each
 * position to the matching row builder. The feed row reuses a cached holder of child views and
 * attaches click handlers that either call presenter methods or one of the two abstract hooks a
 * subclass supplies. Some handlers capture the item and position when the row is bound, while the
 * shared onClick reads the position or an id back from view tags, so those tags must be reset on
 * every bind.
 */
package com.app.userfeeds.widget;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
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
import com.app.ui.BaseListAdapter;
import com.app.util.TimeFormatter;
import com.app.widget.CommentInputDialog;
import com.app.widget.CommentPopupWindow;
import com.app.res2.ResourceIds;
import com.app.res2.ResourceIds.ResDrawable;
import com.app.res2.ResourceIds.ResId;
import com.app.res2.ResourceIds.ResLayout;

import java.util.ArrayList;

/**
 * Subclasses supply onReplyClick and onUserClick, and the list's pull-to-refresh and load-more
 * hooks are forwarded to the presenter.
 */
public abstract class FeedsAdapter extends BaseListAdapter<FeedsB>
		implements
			OnClickListener,
			FeedListActions {
	private LayoutInflater inflater = null;
	private Activity activity = null;
	private UserFeedsPresenter presenter = null;
	/**
	 * Replaced on every feed-row bind, so it holds only the like-users adapter of the row bound
	 * most recently.
	 */
	private LikeUsersAdapter likeUsersAdapter = null;
	/**
	 * Replaced on every bind that has images, so it refers only to the image grid adapter created
	 * last.
	 */
	private FeedImageAdapter feedImagesAdapter = null;
	private ImageLoadPresenter imageLoader = null;
	/**
	 * Holds the last dialog opened, because that dialog's onSubmit dismisses itself through this
	 * field.
	 */
	private CommentInputDialog commentDialog = null;

	public FeedsAdapter(ListView listview, Activity activity,
			UserFeedsPresenter presenter) {
		super(listview);
		this.activity = activity;
		this.presenter = presenter;
		inflater = LayoutInflater.from(activity);
		imageLoader = new ImageLoadPresenter(ResDrawable.photo_default);
	}

	@Override
	public void refreshFeeds() {
		// A null feed holder and an empty list are handled the same way: the data is cleared and
		// the list is told to redraw. Otherwise the presenter's list is handed to setDataList
		// together with the value 40.
		if (presenter.getFeeds() != null && presenter.getFeeds().feeds.size() > 0) {
			setDataList(presenter.getFeeds().feeds, 40);
		} else {
			clearData();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getViewTypeCount() {
		// Must match getItemViewType: 0 for ads and 1 for feeds. The ListView passes back recycled
		// views only of the same type, so getFeedView can cast the tag to FeedViewHolder without
		// getting an ad layout.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		FeedsB item = getDataItem(position);
		return item.infotype == FeedsB.FeedsInfoType.Adv ? 0 : 1;
	}

	public void notifyDataChanged() {
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedsB item = getDataItem(position);
		
		return item.infotype == FeedsB.FeedsInfoType.Adv ? getAdvView(position,
				convertView, parent) : getFeedView(position, convertView, parent);
	}
	
	@SuppressWarnings("deprecation")
	private View getAdvView(final int position, View convertView,
			ViewGroup parent) {
		final FeedsB item = getDataItem(position);
		if (convertView == null) {
			convertView = inflater.inflate(ResLayout.item_feeds_adv, parent,
					false);
		}
		final ImageView iv_ad = (ImageView) ViewFinder.findView(convertView,
				ResId.iv_ad);
		
		// The ad height is one third of the display width and is set on every bind. For example, a
		// 1080 px wide display gives a 360 px high image.
		iv_ad.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getWidth()/3));
		
		if (!TextUtils.isEmpty(item.image)) {
			imageLoader.displayImageNoCache(item.image, iv_ad);
		}
		
		iv_ad.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				presenter.handleFeedAction(item);
				
			}
		});
		

		return convertView;
	}

	public View getFeedView(final int position, View convertView,
			ViewGroup parent) {
		final FeedsB item = getDataItem(position);
		FeedViewHolder holder;
		// New rows look up each child view once and store them in a holder kept as the row tag, so
		// recycled rows skip every findViewById call.
		if (convertView == null) {
			convertView = inflater.inflate(
					ResourceIds.ResLayout.itme_usersfeeds_lv, parent, false);
			holder = new FeedViewHolder();
			holder.avatar = (ImageView) convertView
					.findViewById(ResourceIds.ResId.img_usersfeed_avatar);
			holder.nickname = (TextView) convertView
					.findViewById(ResourceIds.ResId.txt_usersfeed_name);
			holder.sexIcon = (ImageView) convertView
					.findViewById(ResourceIds.ResId.img_sex_usersfeed);
			holder.vipIcon = (ImageView) convertView
					.findViewById(ResourceIds.ResId.img_user_vip);
			holder.timeText = (TextView) convertView
					.findViewById(ResourceIds.ResId.txt_usersfeed_time);
			holder.contentText = (TextView) convertView
					.findViewById(ResourceIds.ResId.txt_usersfeed_context);
			holder.translationButton = (Button) convertView
					.findViewById(ResourceIds.ResId.btn_usersfeed_translation);
			holder.reviewButton = (Button) convertView
					.findViewById(ResourceIds.ResId.btn_usersfeed_review);
			holder.zanButton = (Button) convertView
					.findViewById(ResourceIds.ResId.btn_usersfeed_zan);
			holder.zanGrid = (GridView) convertView
					.findViewById(ResourceIds.ResId.gv_usersfeeds_zan);
			holder.zanCountText = (TextView) convertView
					.findViewById(ResourceIds.ResId.txt_zan_count);
			holder.moreCommentText = (TextView) convertView
					.findViewById(ResourceIds.ResId.txt_more_comment);
			holder.sendReviewText = (TextView) convertView
					.findViewById(ResourceIds.ResId.txt_send_review);
			holder.feedImagesGrid = (NoScrollGridView) convertView
					.findViewById(ResourceIds.ResId.gv_usersfeeds_feedimg);
			holder.feedImagesLayout = (LinearLayout) convertView
					.findViewById(ResourceIds.ResId.lin_usersfeeds_feedimg);
			holder.commentContainer = (LinearLayout) convertView
					.findViewById(ResourceIds.ResId.lin_context_comment);
			holder.commentLayout = (LinearLayout) convertView
					.findViewById(ResourceIds.ResId.lin_comment);
			holder.zanLayout = (LinearLayout) convertView
					.findViewById(ResourceIds.ResId.lin_zan);
			holder.emojiButton = (Button) convertView
					.findViewById(ResourceIds.ResId.btn_emjio_usersfeeds);
			holder.deleteButton = (ImageView) convertView
					.findViewById(ResourceIds.ResId.img_delete_feed);
			holder.reportButton = (ImageView) convertView
					.findViewById(ResourceIds.ResId.iv_reportpw_feed);
			holder.positionText = (TextView) convertView
					.findViewById(ResourceIds.ResId.txt_position_feeds);
			holder.positionLayout = (RelativeLayout) convertView
					.findViewById(ResourceIds.ResId.rel_position_feeds);
			convertView.setTag(holder);
		} else {
			holder = (FeedViewHolder) convertView.getTag();
		}

		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The image grid is a square whose sides are 95% of the screen width, so a 1080 px display
		// gives 1026 × 1026.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) (dm.widthPixels * 0.95), (int) (dm.widthPixels * 0.95));
		holder.feedImagesGrid.setLayoutParams(params);
		holder.avatar.setTag(item.user_id);
		// The avatar is reset to the placeholder first, so a recycled row does not keep showing
		// the previous user's avatar while the new one loads or when there is no URL.
		holder.avatar.setImageResource(ResDrawable.photo_default);
		if (item.user_avatar_url != null && !item.user_avatar_url.equals("")) {
			imageLoader.displayImage(item.user_avatar_url, holder.avatar);
		}
		holder.nickname.setTag(item.user_id);
		holder.nickname.setText(item.user_nickname);
		if (item.user_vip) {
			holder.vipIcon.setVisibility(View.VISIBLE);
		} else {
			holder.vipIcon.setVisibility(View.GONE);
		}
		// Only the string "0" selects the girl icon. Any other value, including null, shows the
		// boy icon.
		if (item.user_sex != null && item.user_sex.equals("0")) {
			holder.sexIcon.setBackgroundDrawable(activity.getResources()
					.getDrawable(ResDrawable.girl));
		} else {
			holder.sexIcon.setBackgroundDrawable(activity.getResources()
					.getDrawable(ResDrawable.boy));
		}
		holder.timeText.setText(TimeFormatter.formatTime(item.created_at));
		if (item.content.equals("")) {
			holder.contentText.setVisibility(View.GONE);
		} else {
			holder.contentText.setVisibility(View.VISIBLE);
			holder.contentText.setText(item.content);
		}
		if (!item.location.equals("")) {
			holder.positionLayout.setVisibility(View.VISIBLE);
			holder.positionText.setText(item.location);
		} else {
			holder.positionLayout.setVisibility(View.GONE);
		}
		holder.zanButton.setTag(item.id);
		if (item.is_like) {
			holder.zanButton.setBackgroundDrawable(activity.getResources()
					.getDrawable(ResDrawable.img_zan_ok));
		} else {
			holder.zanButton.setBackgroundDrawable(activity.getResources()
					.getDrawable(ResDrawable.img_zan_on));
		}
		// The position is stored as a tag because the shared onClick reads it back to find the
		// item to translate.
		holder.translationButton.setTag(position);
		holder.translationButton.setOnClickListener(this);
		holder.reviewButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the measured height of the whole row, found by walking up from the
				// button, to the subclass's reply hook.
				FeedsAdapter.this.onReplyClick(position,
						findRow(v).getMeasuredHeight());
			}
		});
		holder.zanButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the item's is_like flag at click time to decide whether to unlike or like
				// the feed.
				if (item.is_like) {
					presenter.unlikeFeed(position, item.id);
				} else {
					presenter.likeFeed(position, item.id);
				}
			}
		});
		holder.avatar.setOnClickListener(this);
		holder.nickname.setOnClickListener(this);
		holder.feedImagesGrid.setTag(position);
		if (item.feed_images != null && item.feed_images.size() > 0) {
			holder.feedImagesLayout.setVisibility(View.VISIBLE);
			holder.feedImagesGrid.setVisibility(View.VISIBLE);
			// Sets the grid columns from the image count: 1 image gives 1 column, 2 give 2
			// columns, and 3 or more give 3 columns.
			if (item.feed_images.size() < 3 || item.feed_images.size() == 2) {
				if (item.feed_images.size() == 2) {
					holder.feedImagesGrid.setNumColumns(2);
				} else {
					holder.feedImagesGrid.setNumColumns(1);
				}
			} else {
				holder.feedImagesGrid.setNumColumns(3);
			}
			feedImagesAdapter = new FeedImageAdapter(activity, item.feed_images);
			holder.feedImagesGrid.setAdapter(feedImagesAdapter);
			holder.feedImagesGrid.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
					// arg2 is the index of the tapped image in the grid, and position is the feed
					// row.
					presenter.checkFeedPhotos(arg2, position);
				}
			});
		} else {
			holder.feedImagesLayout.setVisibility(View.GONE);
			holder.feedImagesGrid.setVisibility(View.GONE);
		}
		holder.zanCountText.setTag(item.id);
		holder.zanCountText.setOnClickListener(this);
		if (item.like_users.size() > 0) {
			holder.zanLayout.setVisibility(View.VISIBLE);
			// The count label appears only when like_users_num parses to more than 10. Above 100
			// it shows "···" in place of the number. For example, "57" is shown as is, "250" shows
			// "···", and "8" hides the label.
			if (item.like_users_num != null && !item.like_users_num.equals("")
					&& Integer.parseInt(item.like_users_num) > 10) {
				holder.zanCountText.setVisibility(View.VISIBLE);
				if (Integer.parseInt(item.like_users_num) > 100) {
					holder.zanCountText.setText("···");
				} else {
					holder.zanCountText.setText(item.like_users_num);
				}
			} else {
				holder.zanCountText.setVisibility(View.GONE);
			}
			likeUsersAdapter = new LikeUsersAdapter(activity, item.like_users);
			holder.zanGrid.setAdapter(likeUsersAdapter);
			holder.zanGrid.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// arg2 indexes item.like_users, the same list given to LikeUsersAdapter, so
					// the tapped avatar maps to that user's id.
					onUserClick(item.like_users.get(arg2).id);
				}
			});
		} else {
			holder.zanLayout.setVisibility(View.GONE);
		}
		holder.sendReviewText.setTag(position);
		holder.sendReviewText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				FeedsAdapter.this.onReplyClick(position,
						findRow(v).getMeasuredHeight());
			}
		});
		holder.commentLayout.setTag(position);
		holder.moreCommentText.setTag(position);
		// The container's position tag is read by the long-press handler in bindComments as the
		// row position given to the comment menu.
		holder.commentContainer.setTag(position);
		if (item.feed_comments != null && item.feed_comments.size() > 0) {
			holder.commentLayout.setVisibility(View.VISIBLE);
			// The "more comments" link appears only when feed_comments_num parses to more than 10.
			if (item.feed_comments_num != null
					&& !item.feed_comments_num.equals("")
					&& Integer.parseInt(item.feed_comments_num) > 10) {
				holder.moreCommentText.setVisibility(View.VISIBLE);
				holder.moreCommentText.setText(activity.getResources()
						.getString(
								ResourceIds.ResString.txt_userfeeds_morereview));
			} else {
				holder.moreCommentText.setVisibility(View.GONE);
			}
			bindComments(item.user_id, item.feed_comments,
					holder.commentContainer);
		} else {
			holder.commentLayout.setVisibility(View.GONE);
		}
		holder.moreCommentText.setOnClickListener(this);
		holder.emojiButton.setTag(position);
		holder.emojiButton.setOnClickListener(this);
		// Compares the current user's uid with the feed author's id: the author sees delete, and
		// everyone else sees report.
		if (AppManager.getInstance().getUser2().getUid()
				.equals(item.user_id)) {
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
				// The position is taken from the tag at click time, and the feed id comes from the
				// item captured at bind time.
				presenter.deleteFeed(item.id, (Integer) v.getTag());
			}
		});
		holder.reportButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.openUserFeeds(item.user_id, item.id);
			}
		});
		return convertView;
	}

	/**
	 * Called by BaseListAdapter when the list asks for a refresh; the presenter loads the data and
	 * later calls refreshFeeds.
	 */
	@Override
	protected void onRefresh() {
		presenter.refreshFeeds();
	}

	@Override
	protected void onLoadMore() {
		presenter.loadMoreFeeds();
	}

	private void bindComments(final String userId,
			final ArrayList<FeedCommentsB> list, final LinearLayout layout) {
		// The container is reused along with the row, so old comment views must be removed before
		// the new comments are added.
		layout.removeAllViews();
		if (list == null || list.size() <= 0) {
			layout.setVisibility(View.GONE);
		} else {
			for (int i = 0; i < list.size(); i++) {
				TextView textView = new TextView(activity);
				textView.setTextSize(12.0f);
				textView.setGravity(Gravity.CENTER_VERTICAL);
				// Without this movement method, taps on the LinkSpan would not reach onLinkClick.
				textView.setMovementMethod(LinkMovementMethod.getInstance());
				String nick = list.get(i).user_nickname;
				// The nickname and the separator after it form the clickable part
				int end = list.get(i).user_nickname.length() + 1;
				// Nicknames longer than 10 characters are cut to 10 characters plus "...", so the
				// span ends at 14. A 9-character nickname stays whole and its span ends at 10,
				// which covers the separator.
				if (list.get(i).user_nickname.length() > 10) {
					nick = list.get(i).user_nickname.substring(0, 10) + "...";
					end = nick.length() + 0 + 1;
				}
				SpannableString sp = new SpannableString(nick + "："
						+ list.get(i).content);
				final String id = list.get(i).user_id;
				// The span carries the comment author's id, and a tap on it goes to the subclass's
				// onUserClick.
				sp.setSpan(new LinkSpan(id) {
					@Override
					public void onLinkClick(String id) {
						onUserClick(id);
					}
				}, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				textView.setText(sp);
				// The index tag lets the long-press handler find its comment in list, and the
				// container's tag supplies the row position.
				textView.setTag(i);
				textView.setOnLongClickListener(new OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						showCommentMenu(userId, list.get((Integer) v.getTag()),
								v, (Integer) layout.getTag());
						// Returning true reports the long press as consumed.
						return true;
					}
				});
				layout.addView(textView);
			}
		}
	}

	private void showCommentMenu(final String id,
			final FeedCommentsB feedCommentsB, final View v, int position) {
		// For translation, a blank id shows a toast, and any other id opens the input dialog in
		// comment mode (index 1) with the popup's tagId and position. Delete goes straight to the
		// presenter.
		new CommentPopupWindow(id, v, feedCommentsB, position) {
			@Override
			public void onTranslate(String id, int tagId, int position) {
				if(id.trim().equals("")){
					presenter.showToast(activity.getResources().getString(ResourceIds.ResString.txt_notranceform_tip));
				}else {				
					showInputDialog(1, tagId, position);
				}
			}

			@Override
			public void onDelete(String id, int tagId, int position) {
				presenter.deleteComment(id, tagId, position);
			}
		};
	}

	@Override
	public void onClick(View v) {
		// Sends each click to a handler by view id. The tags set in getFeedView hold an Integer
		// position for translation, more comments and emoji, and a String for the rest: the feed
		// id for the like count and the user id for the avatar and nickname.
		final int index = v.getId();
		if (index == ResId.btn_usersfeed_translation) {
			// Feed text that is blank after trimming shows a toast in place of opening the dialog.
			if(getDataItem((Integer)v.getTag()).content.trim().equals("")){
				presenter.showToast(activity.getResources().getString(ResourceIds.ResString.txt_notranceform_tip));
			}else {				
				showInputDialog(0, 0, (Integer) v.getTag());
			}
		} else if (index == ResId.txt_zan_count) {
			presenter.openLikeList((String) v.getTag());
		} else if (index == ResId.txt_more_comment) {
			// Sends the feed id along with the row position plus one, so row 0 becomes 1.
			presenter.openFeedDetails(getDataItem((Integer) v.getTag()).id,
					(Integer) v.getTag() + 1);
		} else if (index == ResId.img_usersfeed_avatar) {
			onUserClick((String) v.getTag());
		} else if (index == ResId.txt_usersfeed_name) {
			onUserClick((String) v.getTag());
		} else if (index == ResId.btn_emjio_usersfeeds) {
			onReplyClick((Integer) v.getTag(), findRow(v).getMeasuredHeight());
		}
	}

	// index is 0 for a feed's own text, 1 for a comment
	public void showInputDialog(final int index, final int tagId, int position) {
		// On submit the dialog dismisses itself and forwards the mode, tagId, position and typed
		// text to presenter.translateComment. For a feed's own text the mode is 0 and tagId is 0.
		commentDialog = new CommentInputDialog(position, activity) {
			@Override
			public void onSubmit(int position, String content) {
				commentDialog.dismiss();
				presenter.translateComment(index, tagId, position, content);
			}
		};
		// Window features have to be requested before the dialog is shown.
		commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		commentDialog.show();
	}

	public WindowManager getWindowManager() {
		return activity.getWindowManager();
	}

	// Walks up from a child view to the row view that is a direct child of the list.
	static View findRow(View v) {
		View row = v;
		while (row.getParent() instanceof View
				&& !(row.getParent() instanceof ListView)) {
			row = (View) row.getParent();
		}
		return row;
	}

	/**
	 * Called by the reply button, the send-review text and the emoji button with the row position
	 * and the measured row height.
	 */
	public abstract void onReplyClick(int position, int height);

	/**
	 * Called with a user id from the avatar, the nickname, a like-user avatar or a commenter's
	 * name link.
	 */
	public abstract void onUserClick(String id);

	/**
	 * Caches a feed row's child views, and is stored as the row's tag so recycled rows skip the
	 * lookups.
	 */
	private class FeedViewHolder {
		ImageView avatar;
		TextView nickname;
		ImageView sexIcon;
		ImageView vipIcon;
		TextView timeText;
		TextView contentText;
		NoScrollGridView feedImagesGrid;
		Button translationButton;
		Button reviewButton;
		Button zanButton;
		Button emojiButton;
		GridView zanGrid;
		TextView zanCountText;
		TextView moreCommentText;
		TextView sendReviewText;
		LinearLayout commentContainer;
		LinearLayout commentLayout;
		LinearLayout zanLayout;
		ImageView deleteButton;
		ImageView reportButton;
		TextView positionText;
		RelativeLayout positionLayout;
		LinearLayout feedImagesLayout;
	}
	
}
