/*
 * Drives a feed list screen: it requests feed pages, likes, comments, deletions, translations,
 * follows and blacklist additions through the UserService from ServiceLocator, and applies each
 * result to the FeedsListView. Each request first builds a DataCallback and then hands it to the
 * service. When the response arrives, the callback checks it with handleResponse and the error
 * code, edits the view's feed items in place and calls a view method such as sendComment to
 * redraw. feedPosition, commentIndex and translateTarget carry state from request methods to their
 * callbacks. The constructor registers with MessageManager, and destroy must be called to
 * unregister.
 */
package com.app.userfeeds.widget;

import android.text.TextUtils;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.AppManager;
import com.app.model.message.AlbumState;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.MsgP;
import com.app.model.protocol.TranslateB;
import com.app.model.protocol.bean.FeedCommentB;
import com.app.model.protocol.bean.FeedCommentsB;
import com.app.model.protocol.bean.FeedsB;
import com.app.model.protocol.bean.LikeUsersB;
import com.app.model.protocol.bean.UserFeedsAdvertisingsB;
import com.app.model.protocol.bean.UsersFeedsB;
import com.app.msg.MessageManager;
import com.app.msg.NotifyListener;
import com.app.ui.BaseView;
import com.app.widget.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class UserFeedsPresenter extends BasePresenter implements NotifyListener {

	private FeedsListView view = null;
	private UserService api = null;
	private DataCallback<UsersFeedsB> feedsCallback = null;
	private DataCallback<UsersFeedsB> followFeedsCallback = null;
	private DataCallback<GeneralResultP> likeCallback = null;
	private DataCallback<FeedCommentB> commentCallback = null;
	private DataCallback<GeneralResultP> unlikeCallback = null;
	private DataCallback<TranslateB> translateCallback = null;
	private DataCallback<GeneralResultP> deleteCallback = null;

	private DataCallback<UsersFeedsB> extraFeedsCallback = null;

	/**
	 * Last successful page of the main list, with advertising items already merged in; its
	 * current_page and total_page decide whether loadMoreFeeds asks for more.
	 */
	private UsersFeedsB feeds = null;
	/**
	 * Same as feeds, but for the follow list filled by loadFollowFeeds.
	 */
	private UsersFeedsB followFeeds = null;
    private DataCallback<GeneralResultP> followCallback = null;
    private DataCallback<GeneralResultP> reportCallback = null;
	/**
	 * Written by translateComment, initDeleteCallback and initDeleteCommentCallback; the delete
	 * callbacks read it when their response arrives, not when the request is sent.
	 */
	private int feedPosition;
	private int commentIndex;
	private int translateTarget;

	/**
	 * Registers for MessageManager notifications at once, so onNotify can fire before any feed is
	 * loaded.
	 */
	public UserFeedsPresenter(FeedsListView feedsView) {
		this.view = feedsView;
		api = ServiceLocator.getUserService();
		MessageManager.getInstance().addNotifyListener(this);
	}

	@Override
	public void destroy() {
		MessageManager.getInstance().removeNotifyListener(this);
	}

	@Override
	public BaseView getView() {
		return view;
	}

	/**
	 * With no data form the view shows the general list, loaded by loadFeeds; with one, it shows a
	 * single user's feeds by that form's uid, loaded by fetchFeeds. Passing null asks for the
	 * first page.
	 */
	public void refreshFeeds() {
		if (view.getDataForm() == null) {
			loadFeeds(null);
		} else {
			fetchFeeds(null);
		}
	}

	/**
	 * Stops when the stored page is the last one, e.g. current_page 3 of total_page 3 calls
	 * noMoreData; before any load feeds is null, so the first page is requested.
	 */
	public void loadMoreFeeds() {
		if (this.feeds != null && this.feeds.current_page >= this.feeds.total_page) {
			view.noMoreData();
		} else {
			if (view.getDataForm() == null) {
				loadFeeds(this.feeds);
			} else {
				fetchFeeds(this.feeds);
			}
		}
	}

	/**
	 * With a data form this goes through fetchFeeds, so the result is stored in feeds, not
	 * followFeeds.
	 */
	public void refreshFollowFeeds() {
		if (view.getDataForm() == null) {
			loadFollowFeeds(null);
		} else {
			fetchFeeds(null);
		}
	}

	public void loadMoreFollowFeeds() {
		if (this.followFeeds != null && this.followFeeds.current_page >= this.followFeeds.total_page) {
			view.noMoreData();
		} else {
			if (view.getDataForm() == null) {
				loadFollowFeeds(this.followFeeds);
			} else {
				fetchFeeds(this.followFeeds);
			}
		}
	}

	/**
	 * Requires view.getDataForm() to be non-null, as it reads the uid from it.
	 */
	public void fetchFeeds(UsersFeedsB p) {
		initFeedsCallback();
		api.getUserFeedsPage(view.getDataForm().getUid(), p, feedsCallback);
	}

	/**
	 * Pairs view.startRequestData here with view.requestDataFinish in the callback; the callback
	 * is replaced on every call.
	 */
	private void initFeedsCallback() {
		this.view.startRequestData();
		feedsCallback = new DataCallback<UsersFeedsB>() {
			@Override
			public void dataCallback(UsersFeedsB obj) {
				onFeedsResult(obj);
			}

			public void onFeedsResult(final UsersFeedsB obj) {
				view.requestDataFinish();
				// The callback only reads the error code after handleResponse accepts the result.
				if (handleResponse(obj, true)) {
					if (obj.getError() == obj.ErrorNone) {
						// Keeps the page before merging, so the ads added below also end up in the
						// stored page.
						feeds = obj;
						List<FeedsB> list = new ArrayList<FeedsB>();
						if (obj.advertisings != null && obj.feeds != null) {
							List<UserFeedsAdvertisingsB> advs = obj.advertisings;
							// Each ad goes in at its position_index in the list as it stands after
							// earlier inserts, e.g. feeds [a,b,c] with ads at 1 then 3 give
							// [a,X,b,Y,c]. position_index must be between 0 and the current size,
							// or List.add throws.
							for (int i = 0; i < advs.size(); i++) {
								UserFeedsAdvertisingsB feedAdv = advs.get(i);
								FeedsB item = new FeedsB();
								item.setImage(feedAdv.image);
								item.setAction_type(feedAdv.action_type);
								item.setUrl(feedAdv.url);
								item.infotype = FeedsB.FeedsInfoType.Adv;
								item.setId(feedAdv.id);
								item.setShow_url(feedAdv.show_url);
								feeds.feeds.add(feedAdv.position_index, item);
							}
						}
						view.getDataSuccess();
						view.toastMsg(obj.getError_reason());
					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
			}
		};
	}

	/**
	 * feedPosition is captured, so the like lands on the item that was tapped even if other
	 * requests run meanwhile.
	 */
	private void initLikeCallback(final int feedPosition) {
		view.startRequestData();
		likeCallback = new DataCallback<GeneralResultP>() {
			@Override
			public void dataCallback(GeneralResultP obj) {
				onLikeResult(obj);
			}

			public void onLikeResult(final GeneralResultP obj) {
				view.requestDataFinish();
				if (handleResponse(obj, true)) {
					if (obj.getError() == obj.ErrorNone) {
						// Builds a like entry for the current user from
						// AppManager.getInstance().getUser2().
						LikeUsersB likeUser = new LikeUsersB();
						likeUser.id = AppManager.getInstance().getUser2().id;
						likeUser.nickname = AppManager.getInstance().getUser2().nickname;
						likeUser.avatar_url = AppManager.getInstance().getUser2().avatar_url;
						// Drops the tenth entry before adding at the front, so a list of exactly
						// ten stays at ten with the newest first.
						if (view.getFeedAt(feedPosition).like_users.size() >= 10) {
							view.getFeedAt(feedPosition).like_users.remove(9);
						}
						view.getFeedAt(feedPosition).like_users.add(0, likeUser);
						view.getFeedAt(feedPosition).is_like = true;
						// The count is kept as a String, so it is parsed, raised and turned back,
						// e.g. "7" becomes "8"; a non-numeric value makes Integer.parseInt throw.
						view.getFeedAt(feedPosition).like_users_num = (Integer.parseInt(view.getFeedAt(feedPosition).like_users_num)
								+ 1) + "";
						// Code 0 is what like, unlike and comment results send; the other
						// arguments are unused zeros and an empty string.
						view.sendComment(0, 0, 0, "");
						view.toastMsg(obj.getError_reason());
					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
			}
		};
	}

	private void initCommentCallback(final int feedPosition) {
		view.startRequestData();
		commentCallback = new DataCallback<FeedCommentB>() {
			@Override
			public void dataCallback(FeedCommentB obj) {
				onCommentResult(obj);
			}

			public void onCommentResult(final FeedCommentB obj) {
				view.requestDataFinish();
				if (handleResponse(obj, true)) {
					if (obj.getError() == obj.ErrorNone) {
						// Copies the returned comment into the bean type that the feed's
						// feed_comments list holds.
						FeedCommentsB comments = new FeedCommentsB();
						comments.id = obj.getId();
						comments.feed_id = obj.getFeed_id();
						comments.user_id = obj.getUser_id();
						comments.content = obj.getContent();
						comments.user_avatar_url = obj.getUser_avatar_url();
						comments.user_nickname = obj.getUser_nickname();
						// Same cap as for likes: at ten comments the tenth is dropped and the new
						// one goes to the front.
						if (view.getFeedAt(feedPosition).feed_comments.size() >= 10) {
							view.getFeedAt(feedPosition).feed_comments.remove(9);
						}
						view.getFeedAt(feedPosition).feed_comments.add(0, comments);
						view.sendComment(0, 0, 0, "");
						view.toastMsg(obj.getError_reason());
					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
			}
		};
	}

	private void initUnlikeCallback(final int feedPosition) {
		view.startRequestData();
		unlikeCallback = new DataCallback<GeneralResultP>() {
			@Override
			public void dataCallback(GeneralResultP obj) {
				onUnlikeResult(obj);
			}

			public void onUnlikeResult(final GeneralResultP obj) {
				view.requestDataFinish();
				if (handleResponse(obj, true)) {
					if (obj.getError() == obj.ErrorNone) {
						// Removes the current user's entries by id before clearing is_like.
						for (int i = 0; i < view.getFeedAt(feedPosition).like_users.size(); i++) {
							if (view.getFeedAt(feedPosition).like_users.get(i).id.equals(AppManager
									.getInstance().getUser2().id)) {
								view.getFeedAt(feedPosition).like_users.remove(i);
							}
						}
						view.getFeedAt(feedPosition).is_like = false;
						// Lowers the String count by one, e.g. "8" to "7".
						view.getFeedAt(feedPosition).like_users_num = (Integer.parseInt(view
								.getFeedAt(feedPosition).like_users_num) - 1) + "";
						view.sendComment(0, 0, 0, "");
						view.toastMsg(obj.getError_reason());
					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
			}
		};
	}

	public void unlikeFeed(int feedPosition, String feedID) {
		initUnlikeCallback(feedPosition);
		api.unlikeFeed(feedID, unlikeCallback);
	}

	public void commentFeed(int feedPosition, String feedID, String content) {
		initCommentCallback(feedPosition);
		api.commentOnFeed(feedID, content, commentCallback);
	}

	public void likeFeed(int feedPosition, String feedID) {
		initLikeCallback(feedPosition);
		api.likeFeed(feedID, likeCallback);
	}

	/**
	 * Loads the general feed list; a null page asks for the first page.
	 */
	public void loadFeeds(UsersFeedsB p) {
		initFeedsCallback();
		api.getUsersFeeds(p, feedsCallback);
	}

	public void showToast(String msg){
		view.toastMsg(msg);
	}

	public UsersFeedsB getFeeds() {
		return feeds;
	}

	public UsersFeedsB getFollowFeeds() {
		return followFeeds;
	}

	public void openLikeList(String feedId) {
		view.toLikeList(feedId);
	}

	public void openFeedDetails(String feedId, int position) {
		view.toUserFeedDetails(feedId, position);
	}

	/**
	 * Stores the feed's images in the service under the current user's uid string, then opens them
	 * as an album starting at currentPhotoIndex.
	 */
	public void checkFeedPhotos(int currentPhotoIndex, int feedPosition) {
		getService().putValue(String.valueOf(api.getCurrentUser().getUid()), view.getFeedAt(feedPosition).feed_images);
		AlbumState album = new AlbumState();
		album.setCurrIndex(currentPhotoIndex);
		album.setUid(AppManager.getInstance().getUser2().id);
		album.setAlbums(view.getFeedAt(feedPosition).feed_images);
		view.checkPhoto(album);
	}

	/**
	 * Reads the values that translateComment stored just before this call, so it must run after
	 * them.
	 */
	public void initTranslateCallback() {
		view.startRequestData();
		// Created per request, with the target, feed and comment of that request.
		final int target = translateTarget;
		final int position = feedPosition;
		final int comment = commentIndex;
			translateCallback = new DataCallback<TranslateB>() {
				@Override
				public void dataCallback(TranslateB obj) {
					onTranslateResult(obj);
				}

				public void onTranslateResult(final TranslateB obj) {
					view.requestDataFinish();
					// Calls requestDataFinish a second time once handleResponse accepts the
					// result.
					if (handleResponse(obj, false)) {
						view.requestDataFinish();
						if (obj.getError() == 0) {
							// Target 0 means the feed's own text was translated and is shown with
							// sendComment code 3; any other target means a comment, whose
							// translated text goes to view.deleteComment with the feed and comment
							// indexes.
							if (target == 0) {
								view.sendComment(3, position, 0, obj.getContent());
							} else {
								view.deleteComment(position, comment, obj.getContent());
							}
						} else {
							view.requestDataFail(obj.getError_reason());
						}
					}
				}

			};
	}

	/**
	 * targetType 0 sends the feed content for translation, any other value sends
	 * feed_comments.get(commentPosition).content, which throws if that index is out of range. The
	 * source language is sent as an empty string.
	 */
	public void translateComment(int targetType, int commentPosition, int feedPosition, String targetLanguage) {
		translateTarget = targetType;
		commentIndex = commentPosition;
		this.feedPosition = feedPosition;
		initTranslateCallback();
		if (targetType == 0) {
			api.translateText("", targetLanguage, view.getFeedAt(feedPosition).content, translateCallback);
		} else {
			api.translateText("", targetLanguage, view.getFeedAt(feedPosition).feed_comments.get(commentPosition).content,
					translateCallback);
		}
	}

	public void deleteFeed(String feedID, int feedPosition) {
		initDeleteCallback(feedPosition);
		api.deleteFeed(feedID, deleteCallback);
	}

	/**
	 * Stores the position in the shared field, which the callback reads when the response arrives.
	 */
	private void initDeleteCallback(int feedPosition) {
		this.feedPosition = feedPosition;
		view.startRequestData();
		deleteCallback = new DataCallback<GeneralResultP>() {
			@Override
			public void dataCallback(GeneralResultP obj) {
				onDeleteResult(obj);
			}

			public void onDeleteResult(final GeneralResultP obj) {
				view.requestDataFinish();
				if (handleResponse(obj, true)) {
					if (obj.getError() == obj.ErrorNone) {
						view.toastMsg(obj.getError_reason());
						// Code 1 reports a deleted feed at the stored position.
						view.sendComment(1, UserFeedsPresenter.this.feedPosition, 0, "");
					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
			}
		};
	}

	public void deleteComment(String commentID, int commentPosition, int feedPosition) {
		initDeleteCommentCallback(commentPosition, feedPosition);
		api.deleteFeedComment(commentID, deleteCommentCallback);
	}

	private DataCallback<GeneralResultP> deleteCommentCallback = null;

	/**
	 * The callback is built only on the first call and then reused; because it reads feedPosition
	 * and commentIndex from the fields, it uses the values from the latest call.
	 */
	public void initDeleteCommentCallback(int commentPosition, int feedPosition) {
		commentIndex = commentPosition;
		this.feedPosition = feedPosition;
		view.startRequestData();
		if (deleteCommentCallback == null) {
			deleteCommentCallback = new DataCallback<GeneralResultP>() {
				@Override
				public void dataCallback(GeneralResultP obj) {
					onDeleteCommentResult(obj);
				}

				public void onDeleteCommentResult(final GeneralResultP obj) {
					view.requestDataFinish();
					if (handleResponse(obj, false)) {
						view.requestDataFinish();
						if (obj.getError() == 0) {
							// Code 2 reports a deleted comment at the stored feed and comment
							// indexes.
							view.sendComment(2, UserFeedsPresenter.this.feedPosition, commentIndex, "");
						} else {
							view.requestDataFail(obj.getError_reason());
						}
					}
				}
			};
		}
	}

	@Override
	public void onNotify(MsgP notify) {
		view.refreshTip();
	}

	public void openUserFeeds(String userId, String feedId) {
		view.openUserFeedDetails(userId, feedId);
	}

	public void followUser(String uid) {
		initFollowCallback();
		api.addFollow(uid, followCallback);
	}

	/**
	 * Unlike the feed callbacks, this neither starts nor finishes the view's loading state; it
	 * only shows the server's message.
	 */
	private void initFollowCallback() {
		followCallback = new DataCallback<GeneralResultP>() {
			@Override
			public void dataCallback(GeneralResultP obj) {
				onFollowResult(obj);
			}

			public void onFollowResult(final GeneralResultP obj) {
				if (handleResponse(obj, false)) {
					view.toastMsg(obj.getError_reason());
				}
			}
		};
	}

	/**
	 * An empty or null uid sends no request and shows nothing.
	 */
	public void reportUser(String uid) {
		if (!TextUtils.isEmpty(uid)) {
			initReportCallback();
			api.addToBlackList(uid, reportCallback);
		}
	}

	private void initReportCallback() {
		reportCallback = new DataCallback<GeneralResultP>() {
			@Override
			public void dataCallback(GeneralResultP obj) {
				onReportResult(obj);
			}

			public void onReportResult(final GeneralResultP obj) {
				if (handleResponse(obj, false)) {
					view.toastMsg(obj.getError_reason());
				}
			}
		};
	}

    /**
     * Builds its callback inline rather than through an init method, then asks for friends' feeds
     * with the previous page, or with null for the first page.
     */
    public void loadFollowFeeds(UsersFeedsB feedsB) {
        view.startRequestData();
        followFeedsCallback = new DataCallback<UsersFeedsB>() {
            @Override
            public void dataCallback(UsersFeedsB obj) {
                onFollowFeedsResult(obj);
            }

            public void onFollowFeedsResult(final UsersFeedsB obj) {
                view.requestDataFinish();
                if (handleResponse(obj, true)) {
					// On an error code this callback shows nothing besides finishing the loading
					// state.
					if (obj.getError() == obj.ErrorNone) {
						followFeeds = obj;
						List<FeedsB> list = new ArrayList<FeedsB>();
						if (obj.advertisings != null && obj.feeds != null) {
							List<UserFeedsAdvertisingsB> advs = obj.advertisings;
							for (int i = 0; i < advs.size(); i++) {
								UserFeedsAdvertisingsB feedAdv = advs.get(i);
								FeedsB item = new FeedsB();
								item.setImage(feedAdv.image);
								item.setUrl(feedAdv.url);
								item.setAction_type(feedAdv.action_type);
								item.infotype = FeedsB.FeedsInfoType.Adv;
								item.setId(feedAdv.id);
								item.setShow_url(feedAdv.show_url);
								followFeeds.feeds.add(feedAdv.position_index, item);
							}
						}
						view.getDataSuccess();
						view.toastMsg(obj.getError_reason());
					}
                }
            }
        };
        api.getFriendsFeeds(feedsB, followFeedsCallback);
    }

    public void handleFeedAction(FeedsB feedsB) {
        // getAction_type is read before the null check below, so feedsB must not be null here.
        int action = feedsB.getAction_type();
        if (feedsB != null && !TextUtils.isEmpty(Integer.toString(action))) {
            // Builds the link from AppManager's buildUrl of show_url plus the current session id,
            // e.g. the built URL followed by ?sid= and the sid.
            StringBuffer content = new StringBuffer(AppManager.getInstance().buildUrl(feedsB.show_url));
            content.append("?sid=").append(api.getCurrentUser().getSid());
            String url = content.toString();
            // Open the link according to the item's action type
            if (action == 1) {
                // Action 1 shows a selector dialog, 2 opens the link in a web view, and 3 sets it
                // as the input view's hint; any other value does nothing.
                DialogHelper.getInstance().showSelectorDialog(url);
            } else if (action == 2) {
                getService().getInputView().openWeb(url);
            } else if (action == 3) {
                getService().getInputView().setHint(url);
            }
        }
    }
}
