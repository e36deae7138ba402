/*
 * Drives a user profile screen and that user's paged feed list. Each action goes through the user
 * service, and the answer comes back on the DetailsListView. Every action except comment deletion
 * builds a fresh DataCallback into its field before making the service call, so a newer request of
 * the same kind replaces the stored callback. Replies update shared state: the fetched detail,
 * flags on DetailCache.currentUser, the latest feed page, and feed items edited through
 * view.getFeed. Like, comment, unlike, comment-deletion and translation replies report back
 * through showTranslation or updateItem with an integer code and a position.
 */
package com.app.details;

import android.text.TextUtils;

import com.app.activity.image.BasePresenter;
import com.app.cache.detail.DetailCache;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.AppManager;
import com.app.model.message.AlbumState;
import com.app.model.message.FeedState;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.TranslateB;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.FeedCommentB;
import com.app.model.protocol.bean.FeedCommentsB;
import com.app.model.protocol.bean.LikeUsersB;
import com.app.model.protocol.bean.UsersFeedsB;
import com.app.ui.BaseView;

/**
 * 功能: 主页详情（专属） <br/>
 */
public class UserDetailPresenter extends BasePresenter {

	/**
	 * Last profile fetched successfully; follow, unfollow, greet and GiftAdapter read it, and it
	 * stays null until the first success.
	 */
	private UserDetailP userDetail            = null;
	private DetailsListView view              = null;
	private UserService api                   = null;
	private DataCallback<UserDetailP>         detailCallback = null;          // 详情回调
	private DataCallback<GreetP>              greetCallback = null;           //打招呼回调
	private DataCallback<GeneralResultP> followCallback     = null;           // 关注回调
	private DataCallback<GeneralResultP> blackCallback     = null;           // 拉黑回调
	private DataCallback<GeneralResultP> deleteFeedCallback     = null;           // 删除朋友状态回调
	private DataCallback<GeneralResultP> deleteCommentCallback     = null;       // 朋友圈删除评论回调
	/**
	 * True when the service has no activity at construction; back() then opens the main view
	 * rather than finishing this screen.
	 */
	private boolean standalone = false;
	/**
	 * Static, so it is shared by every presenter instance; it keeps its earlier value when a form
	 * has no uid.
	 */
	public static String paramValue = "";
	
	private DataCallback<GeneralResultP> reasonsCallback = null;         // 获取举报选项回调
	private DataCallback<UsersFeedsB> feedsCallback          = null;            // 获取朋友发布状态列表回调
	private DataCallback<GeneralResultP> likeCallback          = null;            // 朋友圈点赞回调
	private DataCallback<FeedCommentB> commentCallback          = null;           // 评论回调
	private DataCallback<GeneralResultP> unlikeCallback          = null;            // 取消点赞回调
	private DataCallback<TranslateB> translateCallback       = null;          // 翻译回调

	/**
	 * Latest page returned by the feed service; loadMoreFeeds checks it for the last page and
	 * passes it back to request the next one.
	 */
	private UsersFeedsB feedsPage = null;
	/**
	 * Read by the feed callback when the reply arrives, not when the request is sent, to tell
	 * showFeeds whether the reply belongs to a refresh.
	 */
	boolean isRefresh = true;
	
	/**
	 * Shared by translateContent and prepareDeleteComment; the comment-deletion callback reads
	 * both fields when its reply arrives, so a later call can change where that reply lands.
	 */
	private int feedPosition;
	private int childIndex;
	private int translateType;            // 翻译类型

	@Override
	public void destroy() {

	}

	/**
	 * Reads the form's uid right away, so paramValue is set before any load.
	 */
	public UserDetailPresenter(DetailsListView iview) {

		view = iview;
		api = ServiceLocator.getUserService();
		loadParamForm();
		
		if(getService().getActivity() == null) {
			standalone = true;
		}

	}
	
	private void loadParamForm() {
		FeedState form = view.getParamForm();
		// Only a non-empty uid replaces paramValue; a null form or an empty uid leaves it
		// unchanged.
		if(form != null && !TextUtils.isEmpty(form.getUid())) {
			paramValue = form.getUid();
		}
	}
	
	/**
	 * 加载用户信息
	 */
	public void loadUsersDetail(String uids) {
		loadParamForm();
		// Empty or null uids send no request.
		if(!TextUtils.isEmpty(uids)) {
			view.startRequestData();
			createDetailCallback();
			api.getUserDetail(uids, detailCallback);
		}
	}

	private void createDetailCallback() {
		view.startRequestData();
		detailCallback = new DataCallback<UserDetailP>() {
			public void dataCallback(UserDetailP obj) {
				view.requestDataFinish();
				// A null reply only ends the loading indicator; no failure is shown.
				if (obj != null) {
					if (handleResponse(obj, true)) {
						// On success the detail is kept for getUserDetail and DetailCache, and shown.
						if (obj.getError() == obj.ErrorNone) {
							userDetail = null;
							userDetail = obj;
							// The follow and greet callbacks later set flags on this cached
							// object, so they need a successful detail load first.
							DetailCache.currentUser = obj;
							view.showUserDetail(obj);
						} else {
							view.requestDataFail(obj.getError_reason());
						}
					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
			}
		};
	}



	/**
	 * Unfollows userDetail.id, which must already be loaded; the result goes to notFollowSuccess
	 * or notFollowFail when handleResponse accepts it.
	 */
	public void notFollow() {
		followCallback = new DataCallback<GeneralResultP>() {
			public void dataCallback(GeneralResultP obj) {
				super.dataCallback(obj);
				if (handleResponse(obj, true)) {
					if (obj.getError() == obj.ErrorNone) {
						view.notFollowSuccess(obj.getError_reason());
					} else {
						view.notFollowFail(obj.getError_reason());
					}
				}
			}
		};
		api.cancelFollow(userDetail.id+"", followCallback);
	}

	/**
	 * 点击关注（取消）按钮
	 */
	public void follow() {

		// Nothing is sent until a detail with a non-empty id is loaded.
		if (userDetail != null && !TextUtils.isEmpty(userDetail.id)) {
			createFollowCallback(); // 创建回调

			api.addFollow(userDetail.id, followCallback);   // 点击关注（取消）按钮

		}

	}
	
	
	/**
	 * 添加/取消关注 回调
	 */
	private void createFollowCallback() {

		followCallback = new DataCallback<GeneralResultP>() {

			public void dataCallback(GeneralResultP obj) {

				if (handleResponse(obj, false)) {
					// Any accepted error other than 0 clears followed, even if it was already set.
					if (obj.getError() == 0) {
						DetailCache.currentUser.followed = true;
						view.followSuccess(obj.getError_reason());
					} else {
						DetailCache.currentUser.followed = false;
						view.followFail(obj.getError_reason());
					}
				}
			}
		};
	}
	
	/**
	 * 打招呼
	 */
	public void greet() {
		
		if (userDetail != null && !TextUtils.isEmpty(userDetail.id)) {
			createGreetCallback(); // 创建回调

			api.greetUser(userDetail.id+"", "home", greetCallback);   // 点击打招呼按钮

		}
		
	}
	/**
	 * 打招呼 回调
	 */
	private void createGreetCallback() {
		
		greetCallback = new DataCallback<GreetP>() {
			
			@Override
			public void dataCallback(GreetP obj) {
				
				if (obj != null && handleResponse(obj, false)) {
					if (obj.getError() == obj.ErrorNone) {
						DetailCache.currentUser.ringed = true;
						view.greetSuccess(obj.getError_reason());
					} else if(obj.getError() == -400) {
						DetailCache.currentUser.ringed = true;
						view.greetFail(obj.getError_reason());
					} else {
						DetailCache.currentUser.ringed = false;
						view.showToast(obj.getError_reason());
					}
				}
			}
		};
	}
	

	@Override
	public BaseView getView() {
		return this.view;
	}

	public void back() {
		if(standalone) {
			getService().getInputView().openMain();
		} else {
			view.finish();
		}
	}
	
	/**
	 * 获取举报选项
	 */
	public void loadReasons(int type) {
		view.startRequestData();
		reasonsCallback = new DataCallback<GeneralResultP>() {
			
			@Override
			public void dataCallback(GeneralResultP obj) {
				super.dataCallback(obj);
				view.requestDataFinish();
				if(handleResponse(obj, false)) {
					if(obj.getError() == obj.ErrorNone) {
						view.showReasons(obj.getReasons());
					} else {
						view.showToast(obj.getError_reason());
					}
				}
			}
		};
		// The report type is sent as its decimal string, so 2 becomes "2".
		api.getComplainReasons(reasonsCallback,type+"");
	}
	
	public void refreshFeeds(String uid) {
		isRefresh = true;
		loadFeeds(uid, null);
	}
	
	public void loadMoreFeeds(String uid) {
		isRefresh = false;
		// The last page is reached when current_page is at or past total_page, so page 3 of 3
		// shows no-more. With no page loaded yet, loadFeeds gets null, the same as a refresh.
		if(feedsPage != null && feedsPage.current_page >= feedsPage.total_page) {
			view.showNoMoreFeeds();
		} else {
			loadFeeds(uid, feedsPage);
		}
	}
	
	/**
	 * 获取朋友状态列表
	 */
	private void createFeedsCallback(String uid) {
		
		view.startRequestData();
		feedsCallback = new DataCallback<UsersFeedsB>() {
			
			@Override
			public void dataCallback(UsersFeedsB obj) {
				view.requestDataFinish();
				if(handleResponse(obj, true)) {
					if(obj.getError() == obj.ErrorNone) {
						// The whole page object is replaced, so the next loadMoreFeeds continues
						// from this reply.
						feedsPage = obj;
						view.showFeeds(isRefresh);
						view.toastMsg(obj.getError_reason());
					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
			}
		};
	}
	
	/**
	 * 朋友圈点赞
	 */
	private void createLikeCallback(final int i) {
		view.startRequestData();
		likeCallback = new DataCallback<GeneralResultP>() {
			
			@Override
			public void dataCallback(GeneralResultP obj) {
				view.requestDataFinish();
				if(handleResponse(obj, true)) {
					if(obj.getError() == obj.ErrorNone) {
						LikeUsersB users = new LikeUsersB();
						users.id = AppManager.getInstance().getUser2().id;
						users.nickname = AppManager.getInstance().getUser2().nickname;
						users.avatar_url = AppManager.getInstance().getUser2().avatar_url;
						// 点赞列表只能显示10个
						if (view.getFeed(i).like_users.size() >= 10) {
							// Dropping index 9 before the insert keeps at most ten entries: ten
							// likers go down to nine, then the current user at index 0 makes ten
							// again.
							feedsPage.feeds.get(i).like_users.remove(9);
						}
						view.getFeed(i).like_users.add(0, users);
						view.getFeed(i).is_like = true;
						// like_users_num is a decimal string and must parse as an int, or
						// Integer.parseInt throws; "5" becomes "6".
						view.getFeed(i).like_users_num = Integer.parseInt(view.getFeed(i).like_users_num)+1+"";
						// Like, comment and unlike replies all notify the view through
						// showTranslation with code 0 and empty text, after editing the feed item.
						view.showTranslation(0, 0, 0, "");
						view.toastMsg(obj.getError_reason());
					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
			}
		};
	}
	
	/**
	 * 朋友圈评论
	 */
	private void createCommentCallback(final int i) {
		view.startRequestData();
		commentCallback = new DataCallback<FeedCommentB>() {
			
			@Override
			public void dataCallback(FeedCommentB obj) {
				view.requestDataFinish();
				if(handleResponse(obj, true)) {
					if(obj.getError() == obj.ErrorNone) {
						FeedCommentsB comments = new FeedCommentsB();
						comments.id = obj.getId();
						comments.feed_id = obj.getFeed_id();
						comments.user_id = obj.getUser_id();
						comments.content = obj.getContent();
						comments.user_avatar_url = obj.getUser_avatar_url();
						comments.user_nickname = obj.getUser_nickname();
						// Same ten-entry cap as likes: the tenth comment is dropped and the new
						// one goes to the front.
						if (view.getFeed(i).feed_comments.size() >= 10) {
							view.getFeed(i).feed_comments.remove(9);
						}
						view.getFeed(i).feed_comments.add(0, comments);
						view.showTranslation(0, 0, 0, "");
						view.toastMsg(obj.getError_reason());
					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
			}
		};
	}
	
	/**
	 * 取消点赞
	 */
	private void createUnlikeCallback(final int i) {
		
		view.startRequestData();
		unlikeCallback = new DataCallback<GeneralResultP>() {
			
			@Override
			public void dataCallback(GeneralResultP obj) {
				view.requestDataFinish();
				if(handleResponse(obj, true)) {
					if(obj.getError() == obj.ErrorNone) {
						// Removes entries whose id equals the current user's id; the count then
						// drops by one, "6" to "5", whatever was removed.
						for (int j = 0; j < view.getFeed(i).like_users.size(); j++) {
							if (view.getFeed(i).like_users.get(j).id.equals(AppManager.getInstance().getUser2().id)) {
								view.getFeed(i).like_users.remove(j);
							}
						}
						view.getFeed(i).is_like = false;
						view.getFeed(i).like_users_num = Integer.parseInt(view.getFeed(i).like_users_num)-1+"";
						view.showTranslation(0, 0, 0, "");
						view.toastMsg(obj.getError_reason());
					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
			}
		};
	}
	
	// 取消点赞
	public void unlikeFeed(int i, String id) {
		createUnlikeCallback(i);
		api.unlikeFeed(id, unlikeCallback);
	}
	
	// 发表评论
	public void commentFeed(int i, String feed_id, String content) {
		createCommentCallback(i);
		api.commentOnFeed(feed_id, content, commentCallback);
	}
	
	// 点赞
	public void likeFeed(int i, String id) {
		createLikeCallback(i);
		api.likeFeed(id, likeCallback);
	}
	
	// 加载朋友圈
	public void loadFeeds(String uid, UsersFeedsB feeds) {
		createFeedsCallback(uid);
		api.getUserFeedsPage(uid, feeds, feedsCallback);
	}
	
	public UserDetailP getUserDetail() {
		return userDetail;
	}
	
	public UsersFeedsB getFeeds() {
		return feedsPage;
	}
	
	// 删除朋友圈
	public void removeFeed(int i) {
		// List position i is offset by three from the feed index, so i = 5 removes feeds[2]; the
		// view then gets code 1 with i.
		feedsPage.feeds.remove(i - 3);
		view.showTranslation(1, i, 0, "");
	}
	
	// 跳到点赞列表
	public void openLikeList(String feed_id) {
		view.toLikeList(feed_id);
	}
	
	// 跳到朋友圈详情
	public void openFeedDetail(String feed_id, int position) {
		view.toUserFeedDetails(feed_id, position);
	}
	
	public void openPhotos(int position, int currIndex) {
		// The images are stored in the service under the current user's uid before the photo view
		// opens, and the same list goes into the AlbumState with the chosen index.
		getService().putValue(api.getCurrentUser().getUid()+"", view.getFeed(position).feed_images);
		AlbumState form = new AlbumState();
		form.setCurrIndex(currIndex);
		form.setUid(AppManager.getInstance().getUser2().id);
		form.setAlbums(view.getFeed(position).feed_images);
		view.checkPhoto(form);
	}
	
	// 删除我个人朋友圈状态
	public void deleteMyFeed(String feedsBId) {
		createDeleteCallback();
		api.deleteFeed(feedsBId, deleteFeedCallback);
	}
	
	private void createDeleteCallback() {
		view.startRequestData();
		deleteFeedCallback = new DataCallback<GeneralResultP>() {
			
			@Override
			public void dataCallback(GeneralResultP obj) {
				view.requestDataFinish();
				if(obj != null && handleResponse(obj, true)) {
					if(obj.getError() == obj.ErrorNone) {
						view.deleteMyFeedSuccess(obj.getError_reason());
					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
			}
		};
	}
	
	/**
	 * Only prepares the callback and the progress indicator; translateContent sends the request
	 * afterwards.
	 */
	public void translate() {
		view.startRequestData();
		// Created per request. It keeps translateType, feedPosition and childIndex as they were
		// when the request was made, so each result lands at its own item.
		final int type = translateType;
		final int position = feedPosition;
		final int child = childIndex;
			translateCallback = new DataCallback<TranslateB>() {
				
				@Override
				public void dataCallback(TranslateB obj) {
					view.requestDataFinish();
					if(handleResponse(obj, false)) {
						view.requestDataFinish();
						if(obj.getError() == 0) {
							if (type == 0) {
								// Type 0 is feed text, shown with code 3 at the feed position.
								// Other types update comment child at position + 2, so position 4
								// gives item 6.
								view.showTranslation(3, position, 0, obj.getContent());
							} else {
								view.updateItem(position + 2, child, obj.getContent());
							}
						} else {
							view.requestDataFail(obj.getError_reason());
						}
					}
				}
			};
	}
	
	/**
	 * 翻译朋友圈内容
	 */
	public void translateContent(int index, int i, int position, String str) {
		// Set these before translate(), which keeps them for this request's reply.
		this.translateType = index;
		this.childIndex = i;
		this.feedPosition = position;
		translate();
		// Type 0 translates the feed at position; otherwise it translates comment i of the feed at
		// position - 1.
		if (index == 0) {
			api.translateText("", str, view.getFeed(position).content, translateCallback);
		} else {
			api.translateText("", str, view.getFeed(position - 1).feed_comments.get(i).content, translateCallback);
		}
	}
	
	public void toast(String string) {
		view.toastMsg(string);
	}
	
	/**
	 * 删除评论
	 * 
	 * @param commentId  评论id
	 */
	public void deleteComment(String commentId, int i, int position) {
		prepareDeleteComment(commentId, i, position);
		api.deleteFeedComment(commentId, deleteCommentCallback);
	}
	
	/**
	 * 删除朋友圈评论
	 */
	public void prepareDeleteComment(String id, final int i, final int position) {
		this.childIndex = i;
		this.feedPosition = position;
		view.startRequestData();
		// Built once and reused; unlike the translate callback, it captures nothing and reads
		// feedPosition and childIndex when the reply arrives.
		if (deleteCommentCallback == null) {
			deleteCommentCallback = new DataCallback<GeneralResultP>() {

				@Override
				public void dataCallback(GeneralResultP obj) {
					view.requestDataFinish();
					if(handleResponse(obj, false)) {
						view.requestDataFinish();
						if(obj.getError() == 0) {
							view.showTranslation(2, feedPosition, childIndex, "");
						} else {
							view.requestDataFail(obj.getError_reason());
						}
					}
				}
			};
		}
		
	}
	public void openUrl(String url){
		getService().getInputView().openWeb(url);
	}

	public void blackUser(String uid) {
		// An empty or null uid sends nothing.
		if(!TextUtils.isEmpty(uid)) {
			createBlackCallback();
			api.addToBlackList(uid, blackCallback);
		}
	}

	private void createBlackCallback() {
		blackCallback = new DataCallback<GeneralResultP>() {
			@Override
			public void dataCallback(GeneralResultP obj) {
				if(handleResponse(obj, false)) {
					if(obj.getError() == obj.ErrorNone) {
						view.blackSuccess(obj.getError_reason());
					} else {
						view.blackFail(obj.getError_reason());
					}
				}
			}
		};
	}
	
	public String getParamValue() {
		// Reads the uid straight from the view's form, not from the static paramValue; the form
		// must be non-null here.
		return view.getParamForm().getUid();
	}
	
	/**
	 * Opens a relative VIP product-page path through openWeb, with the device key, the current
	 * session id and the receiver id as query parameters.
	 */
	public void openGiftShop(String id) {
	   //    增加公共参数sdks
      String url = "/m/products?fee_type=vip&sdks="+getService().getAppConfig().deviceKey+"&sid="+ServiceLocator.getUserService().getCurrentUser().getSid()+"&receiver_user_id="+id;
		getService().getInputView().openWeb(url);
		
	}

}
