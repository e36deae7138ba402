/*
 * Shows one feed's detail and comments in a pull-to-refresh list, with a comment box and a bottom
 * popup of follow, hide and report actions. The presenter from getPresenter loads the feed in
 * initData and then calls back the FeedDetailsView methods here, which build, attach or refresh a
 * FeedDetailsAdapter. Most other callbacks just forward to the host view stored by setWidgetView.
 * setWidgetView and getPresenter must both have run before initData or any presenter callback,
 * because those paths dereference uiView and presenter without null checks. The isLoadMore flag,
 * shared by hideProgress, showFeedDetails and replyComment, decides whether a comment change
 * reloads the adapter or only redraws it.
 */
package com.app.userfeedsdetailes.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.model.message.AlbumState;
import com.app.model.message.FeedState;
import com.app.model.protocol.bean.FeedCommentsB;
import com.app.model.protocol.bean.UserFeedsDetaileB;
import com.app.res2.ResourceIds;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserFeedsDetaileWidget extends BaseWidget implements
		View.OnClickListener, FeedDetailsView {
	/**
	 * Host view cast in setWidgetView; it must be a BaseFeedDetailsView or the cast throws.
	 */
	private BaseFeedDetailsView uiView = null;
	/**
	 * Created once in getPresenter; the send, comment and popup handlers use it without a null
	 * check.
	 */
	private UserFeedsDetailPresenter presenter = null;
	/**
	 * Replaced by initAdapter in showFeedDetails and hideProgress. It is null until then, so the
	 * pull listeners check it, but getNotifyDataSuccess, replyComment, setRefreshing and
	 * getComment do not.
	 */
	private FeedDetailsAdapter adapter = null;
	private PullToRefreshListView refreshListView = null;
	private EditText commentInput = null;
	private Button sendButton = null;
	private View inputLayout = null;
	/**
	 * Built on the first showTip and reused by later calls.
	 */
	private PopupWindow reportPopup = null;
	// pw背景
	private LinearLayout popupLayout = null;
	// pw
	private RelativeLayout popupParent = null;
	// 喜欢
	private Button likeReportButton = null;
	// 不想看
	private Button notLookReportButton = null;
	// 举报
	private Button reportButton = null;
	// 取消
	private Button cancelButton = null;
	/**
	 * The widget itself, used only as the anchor for showAtLocation.
	 */
	private View rootView = null;
	/**
	 * With feedId below, holds the ids from the latest showTip; the popup buttons act on them, and
	 * they stay empty until showTip runs.
	 */
	private String userId = "";
	private String feedId = "";
	/**
	 * True after hideProgress has attached a new adapter; the next replyComment then calls refresh
	 * once and clears it.
	 */
	private boolean isLoadMore;

	public UserFeedsDetaileWidget(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

	}

	public UserFeedsDetaileWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserFeedsDetaileWidget(Context context) {
		super(context);

	}

	@Override
	protected void initView() {
		setContentView(ResourceIds.ResLayout.widget_userfeeddetails);
		rootView = this;
		// The lookups below need the layout from setContentView above.
		refreshListView = (PullToRefreshListView) findViewById(ResourceIds.ResId.prl_feedsdetails);
		commentInput = (EditText) findViewById(ResourceIds.ResId.edttxt_send_feedsdetails);
		sendButton = (Button) findViewById(ResourceIds.ResId.btn_send_feedsdetails);
		inputLayout = findViewById(ResourceIds.ResId.lin_input_feedcomment);
		// BOTH enables pull-down and pull-up; addListeners routes them to adapter.refresh and
		// adapter.loadMore.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setShowIndicator(false);
		refreshListView.getRefreshableView().setSelector(
				ResourceIds.ResColor.transparent);
	}

	@Override
	public void setWidgetView(BaseView iview) {
		this.uiView = (BaseFeedDetailsView) iview;
	}

	@Override
	protected void initData() {
		// Loads the feed for the uid in the host view's form; the reply arrives through the
		// callbacks below.
		presenter.loadFeedDetail(uiView.getForm().getUid());

	}

	@Override
	protected void addListeners() {
		sendButton.setOnClickListener(this);
		this.commentInput
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// Accepts the keyboard's send action or an Enter key event; event can be
						// null for editor actions, hence the check.
						if ((actionId == EditorInfo.IME_ACTION_SEND)
								|| ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
							// Text is trimmed only for this test, so "  " counts as empty and
							// shows a toast, while "hi " is sent untrimmed.
							if (UserFeedsDetaileWidget.this.commentInput.getText()
									.toString().trim().equals("")) {
								UserFeedsDetaileWidget.this.uiView.toastMsg(
										getContext()
												.getResources()
												.getString(
														ResourceIds.ResString.txt_send_comment_null));
							} else {
								// Uses the id of the loaded feed detail, so this only works after
								// the feed has loaded.
								UserFeedsDetaileWidget.this.presenter.commentFeed(
										UserFeedsDetaileWidget.this.presenter.getFeedDetail().id,
										UserFeedsDetaileWidget.this.commentInput.getText().toString());
								UserFeedsDetaileWidget.this.clearCommentInput();
							}
							// Returning true consumes the action so Enter does not also go to the
							// default handling.
							return true;
						}
						return false;
					}
				});

		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						if (adapter != null) {
							adapter.refresh();
						}

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						if (adapter != null) {
							adapter.loadMore();
						}

					}
				});
	}

	public void clearCommentInput() {
		commentInput.setText("");
		InputMethodManager mInputMethodManager = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (mInputMethodManager.isActive()) { // 软键盘关闭，需要注意的是isActive()不能正确显示软键盘的可见性
			mInputMethodManager.hideSoftInputFromWindow(
					commentInput.getWindowToken(), 0);
		}

	}

	/**
	 * Message 1 forces the soft keyboard open for commentInput; showSoftInput queues it so it runs
	 * after the adapter's click callback has returned.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				InputMethodManager imm = (InputMethodManager) getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(commentInput,
						InputMethodManager.SHOW_FORCED);
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
						InputMethodManager.HIDE_IMPLICIT_ONLY);
				break;
			default:
				break;
			}
		}
	};

	private void showSoftInput() {
		Message msg = handler.obtainMessage();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id; the popup ids handled further down are registered in showTip.
		int index = v.getId();
		if (index == ResourceIds.ResId.img_feeddetails_avatar) {
			uiView.toUsersDetailes(presenter.getFeedDetail().user_id);
		} else if (index == ResourceIds.ResId.txt_feeddetails_name) {
			uiView.toUsersDetailes(presenter.getFeedDetail().user_id);
		} else if (index == ResourceIds.ResId.txt_zan_count_feeddetails) {
			uiView.toLikeList(presenter.getFeedDetail().id);
		} else if (index == ResourceIds.ResId.btn_send_feedsdetails) {
			// 发表评论
			if (commentInput.getText().toString().trim().equals("")) {
				uiView.toastMsg(getContext()
						.getResources()
						.getString(
								ResourceIds.ResString.txt_send_comment_null));
			} else {
				presenter.commentFeed(presenter.getFeedDetail().id, commentInput.getText().toString());
				clearCommentInput();
			}
		} else if (index == ResourceIds.ResId.rel_parent_feedspw) {
			// Each popup action dismisses the popup; the null checks cover clicks before the first
			// showTip.
			if (null != reportPopup) {
				reportPopup.dismiss();
			}
		} else if (index == ResourceIds.ResId.feeds_like_report) {
			presenter.followUser(userId);
			if (null != reportPopup) {
				reportPopup.dismiss();
			}
		} else if (index == ResourceIds.ResId.feeds_notlook_report) {
			presenter.reportUser(userId);
			if (null != reportPopup) {
				reportPopup.dismiss();
			}
		} else if (index == ResourceIds.ResId.btn_feeds_report) {
			// Packs the ids saved by the last showTip into a form for the host's report screen.
			FeedState form=new FeedState();
			form.setUid(userId);
			form.setFeedId(feedId);
			uiView.toReport(form);
			if (null != reportPopup) {
				reportPopup.dismiss();
			}
		} else if (index == ResourceIds.ResId.btn_feeds_cancle) {
			if (null != reportPopup) {
				reportPopup.dismiss();
			}
		}
	}

	@Override
	public BasePresenter getPresenter() {
		if (null == presenter) {
			// Lazy creation means every caller shares one presenter bound to this widget.
			presenter = new UserFeedsDetailPresenter(this);
		}
		return presenter;
	}

	@Override
	public FeedState getForm() {
		return uiView.getForm();
	}

	@Override
	public void netUnable() {
		uiView.netUnable();
		// Ends the pull animation on failure too, so the list does not stay stuck refreshing.
		refreshListView.onRefreshComplete();
	}

	@Override
	public void netUnablePrompt() {
		uiView.netUnablePrompt();
		refreshListView.onRefreshComplete();
	}

	@Override
	public void startRequestData() {
		uiView.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		uiView.requestDataFinish();
		refreshListView.onRefreshComplete();
	}

	@Override
	public void requestDataFail(String message) {
		uiView.requestDataFail(message);
	}

	@Override
	public void showFeedDetails(UserFeedsDetaileB userFeedDetailieB) {
		// Builds a fresh adapter and refreshes it without attaching it to the list; setRefreshing
		// with empty true or hideProgress attaches one.
		isLoadMore = false;
		initAdapter();
		adapter.refresh();
	}

	public void initAdapter() {
		// The anonymous adapter routes a reply click to the queued keyboard opening and a user
		// click to the host's user screen.
		adapter = new FeedDetailsAdapter(refreshListView.getRefreshableView(),
				presenter, uiView.getActivity()) {

			@Override
			public void onReviewClick() {
				UserFeedsDetaileWidget.this.showSoftInput();
			}

			@Override
			public void onUserClick(String userId) {
				UserFeedsDetaileWidget.this.uiView.toUsersDetailes(userId);
			}

		};
	}

	@Override
	public void toUsersDetailes(String userid) {
		uiView.toUsersDetailes(userid);
	}

	@Override
	public void checkPhoto(AlbumState form) {
		uiView.checkPhoto(form);
	}

	@Override
	public void toastMsg(String msg) {
		uiView.toastMsg(msg);

	}

	@Override
	public void toLikeList(String feedId) {
		uiView.toLikeList(feedId);
	}

	@Override
	public void getNotifyDataSuccess() {
		// Stops the pull indicator before redrawing, so the new rows show once the animation ends.
		refreshListView.onRefreshComplete();
		adapter.notifyDataSetChanged();

	}

	@Override
	public void setLikeBtnBg(boolean isLikedSelect) {

	}

	@Override
	public void showProgress() {
		// Ends the refresh and toasts the no-data string.
		refreshListView.onRefreshComplete();
		uiView.toastMsg(getContext().getString(
				ResourceIds.ResString.souyuan_no_data));
	}

	@Override
	public void onFinish(int result) {
		uiView.onFinish(result);
	}

	@Override
	public void replyComment(int replyTag, FeedCommentsB feedCommentsB,
			String body, int pos) {
		// Tag 1 puts the new comment first, 2 removes the row at pos, and 3 edits it in place; for
		// example tag 3 with pos 2 sets row 2's content to body. Other tags change nothing but
		// still redraw.
		if (replyTag == 1) {
			adapter.insertItem(0, feedCommentsB);
		} else if (replyTag == 2) {
			adapter.removeItem(pos);
		} else if (replyTag == 3) {
			FeedCommentsB feedComments = (FeedCommentsB) adapter
					.getDataItem(pos);
			feedComments.content = body;
		}
		// Only the first change after hideProgress reloads the whole adapter; later ones just
		// notify.
		if (isLoadMore) {
			adapter.refresh();
			isLoadMore = false;
		} else {
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void setRefreshing(boolean empty) {
		refreshListView.onRefreshComplete();
		// With empty true the current adapter is attached before comments load; the adapter must
		// already exist either way.
		if (empty) {
			refreshListView.setAdapter(adapter);
		}
		adapter.loadComments();
	}

	@Override
	public FeedCommentsB getComment(int curpos) {
		// curpos must be within the adapter's list, or get throws IndexOutOfBoundsException.
		return (FeedCommentsB) adapter.getDataList()
				.get(curpos);
	}

	@Override
	public void hideProgress() {
		// Replaces any earlier adapter, so its rows and state are dropped, and marks the next
		// reply to reload.
		isLoadMore = true;
		initAdapter();
		refreshListView.setAdapter(adapter);
	}

	@Override
	public Activity getActivity() {
		return uiView.getActivity();
	}

	/**
	 * feeds的pw初始化显示。
	 */
	@Override
	public void showTip(String userId, String feedId) {
		// Saved before the popup shows so the button handlers act on this feed, not an earlier
		// one.
		this.userId = userId;
		this.feedId = feedId;
		// Views and listeners are wired only once; later calls reuse them with the new ids.
		if (null == reportPopup) {
			reportPopup = new PopupWindow(this);
			View popupView = inflate(getContext(),
					ResourceIds.ResLayout.layout_popwin_feedsreport, null);
			popupLayout = (LinearLayout) popupView
					.findViewById(ResourceIds.ResId.lin_pw_feeds);
			reportPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			reportPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			reportPopup.setBackgroundDrawable(new BitmapDrawable());// 响应返回键必须的语句。
			// 规定取得焦点
			reportPopup.setFocusable(true);
			// 点击其他地取消
			reportPopup.setOutsideTouchable(true);
			reportPopup.setContentView(popupView);
			// pw+popup布局界面的对象
			popupParent = (RelativeLayout) popupView
					.findViewById(ResourceIds.ResId.rel_parent_feedspw);
			// 喜欢
			likeReportButton = (Button) popupView
					.findViewById(ResourceIds.ResId.feeds_like_report);
			// 不想看
			notLookReportButton = (Button) popupView
					.findViewById(ResourceIds.ResId.feeds_notlook_report);
			// 举报
			reportButton = (Button) popupView
					.findViewById(ResourceIds.ResId.btn_feeds_report);
			// 取消
			cancelButton = (Button) popupView
					.findViewById(ResourceIds.ResId.btn_feeds_cancle);
			popupParent.setOnClickListener(this);
			likeReportButton.setOnClickListener(this);
			notLookReportButton.setOnClickListener(this);
			reportButton.setOnClickListener(this);
			cancelButton.setOnClickListener(this);
		}

		// Dismissing first lets the show below run again and replay the slide-in animation.
		if (reportPopup.isShowing()) {
			reportPopup.dismiss();
		}
		// The animation runs on the inner layout, and the popup spans the full width at the bottom
		// of this widget.
		popupLayout.startAnimation(AnimationUtils.loadAnimation(getContext(),
				ResourceIds.ResAnim.activity_translate_in));
		// 显示窗口
		reportPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void toReport(FeedState form) {
		uiView.toReport(form);
	}
}
