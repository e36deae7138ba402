/*
 * Shows a user's profile screen: a pull-to-refresh list of that user's feeds or details, plus
 * follow, greet, chat, gift-shop, comment and report actions. User actions go to
 * UserDetailPresenter. Its callbacks redraw the follow and ring icons from the cached userDetail
 * and refresh feedAdapter, and other calls are forwarded to the host DetailsView. A Handler orders
 * UI steps: message 0 opens the comment box and scrolls to the item, 1 reloads adapter data, and 2
 * ends the refresh animation. initView reads the param form from widgetView, so setWidgetView must
 * run first. The comment bar's visibility is kept in step with the keyboardShown flag.
 */
package com.app.details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.adapter.UserDetailAdapter;
import com.app.model.AppManager;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.message.AlbumState;
import com.app.model.message.FeedState;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.ComplainReasonsB;
import com.app.model.protocol.bean.FeedsB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.util.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class DetailsWidget extends BaseWidget implements
		View.OnClickListener, DetailsListView {

	/**
	 * Created lazily by getPresenter; every method that calls presenter directly assumes that call
	 * already happened.
	 */
	private UserDetailPresenter presenter = null;
	private DetailsView widgetView = null;
	private LinearLayout likeLayout = null;
	private LinearLayout greetLayout = null;
	private LinearLayout messageLayout = null;
	private LinearLayout giftShopLayout = null;
	private ImageView followIcon = null;
	/**
	 * Last profile passed to showUserDetail. It stays null until then: onClick ignores every click
	 * and the scroll handler returns early.
	 */
	private UserDetailP userDetail = null;
	private View anchorView = null;
	private PullToRefreshListView pullRefreshList = null;
	private UserDetailAdapter feedAdapter = null;
	private EditText commentInput = null;
	private Button sendButton = null;
	private LinearLayout includeLayout;
	private ImageView ringIcon;
	private final int defaultIndex = 0;
	/**
	 * List position of the feed being commented on; the adapter item is read at commentPosition -
	 * 3.
	 */
	private int commentPosition = 0;
	/**
	 * Item height from handler message 0, used by scrollToComment to place the item's top that
	 * many pixels above the list bottom.
	 */
	private int commentOffset = 0;
	/**
	 * Layout type strings handed to UserDetailAdapter; initFeedAdapter compares against feedType
	 * to set isFeedLayout.
	 */
	private String detailsType = "detial";
	private String feedType = "feed";
	/**
	 * Item taps open a feed only while true; openUser and onFeedsTab set it, showDetails clears
	 * it.
	 */
	private boolean isFeedList = true;
	/**
	 * Touch Y at ACTION_DOWN; onInterceptTouchEvent flips isScrollingUp once the finger travels 8
	 * px or more from here.
	 */
	private float lastTouchY;
	private boolean isScrollingUp;
	private PopupWindow reportPopup;
	private FeedState paramForm;
	private View keyboardInputView = null;
	/**
	 * Becomes true only inside showSoftKeyboard's delayed task, and is cleared by
	 * hideKeyboardInput and the layout listener. Many handlers check it so that a first tap only
	 * closes the comment input instead of acting.
	 */
	private boolean keyboardShown = false;
	/**
	 * Pull refresh and load-more only reach the adapter in the feed layout; in the details layout
	 * the refresh ends at once.
	 */
	private boolean isFeedLayout = true;

	public DetailsWidget(Context context) {
		super(context);
	}

	public DetailsWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DetailsWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public BasePresenter getPresenter() {
		if (null == presenter) {
			presenter = new UserDetailPresenter(this);
		}
		return presenter;
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reloads the profile on every resume once the presenter exists and the uid is non-empty;
		// paramForm must already be set by initView.
		if (null != presenter
				&& !TextUtils.isEmpty(paramForm.getUid())) {
			presenter.loadUsersDetail(paramForm.getUid());
		}
	}

	@Override
	protected void initView() {

		// The layout must be inflated before any findViewById below.
		setContentView(ResourceIds.Layouts.userdetails_widget);
		paramForm = widgetView.getParamForm();

		likeLayout = (LinearLayout) this
				.findViewById(ResourceIds.Ids.linear_details_like);
		greetLayout = (LinearLayout) this
				.findViewById(ResourceIds.Ids.linear_details_zhaohu);
		messageLayout = (LinearLayout) this
				.findViewById(ResourceIds.Ids.linear_details_sixin);
		giftShopLayout = (LinearLayout) this
				.findViewById(ResourceIds.Ids.linear_details_giftshop);
		followIcon = (ImageView) findViewById(ResourceIds.Ids.img_follow_ok);

		includeLayout = (LinearLayout) findViewById(ResourceIds.Ids.include_lin);
		ringIcon = (ImageView) findViewById(ResourceIds.Ids.iv_ring);
		sendButton = (Button) findViewById(ResourceIds.Ids.btn_send_usersfeeds);
		commentInput = (EditText) findViewById(ResourceIds.Ids.edttxt_send_review);

		pullRefreshList = (PullToRefreshListView) findViewById(ResourceIds.Ids.pullListViet);
		keyboardInputView = findViewById(ResourceIds.Ids.lin_keyboard_input);
		// 设置为双向上拉及下拉
		pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
		// 不显示指示器
		pullRefreshList.setShowIndicator(false);
		// 设置listview的选中样式
		pullRefreshList.getRefreshableView().setSelector(ResourceIds.Colors.transparent);

		pullRefreshList.setOnScrollListener(new AbsListView.OnScrollListener() {

			// Any scroll state change closes an open comment input.
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (keyboardShown) {
					hideKeyboardInput();
				}

			}

			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				if (userDetail == null) {
					return;
				}
				// Only on another user's profile: includeLayout shows once the first visible row
				// index exceeds 1. For example, firstVisibleItem 2 shows it, and 0 or 1 hides it.
				// On the logged-in user's own profile its visibility is left unchanged.
				if (!AppManager.getInstance().getUser2().getUid()
						.equals(userDetail.id))
					if (firstVisibleItem > 1) {
						includeLayout.setVisibility(View.VISIBLE);
					} else {
						includeLayout.setVisibility(View.GONE);
					}
			}

		});

		pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 1 is skipped and nothing happens without loaded feeds. If the input is
				// open, the tap only closes it. Otherwise the feed comes from adapter item
				// position - 4, so position 5 opens item 1.
				if (position - 1 != 0 && presenter.getFeeds().feeds.size() > 0) {
					if (keyboardShown) {
						hideKeyboardInput();
					} else if (isFeedList) {
						presenter.openFeedDetail(
								feedAdapter.getDataItem(position - 4).id,
								position);
					}
				}
			}
		});

		commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {

				// Handles both the IME send action and a hardware Enter key. A blank or
				// whitespace-only entry shows a toast and keeps the bar open. Otherwise the
				// comment goes to feed commentPosition - 3 and the bar closes. Returning true
				// consumes the event.
				if (actionId == EditorInfo.IME_ACTION_SEND
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

					Logger.info("postion = " + commentPosition);
					if (commentInput.getText().toString().trim().equals("")) {
						widgetView.toastMsg(getContext().getResources()
								.getString(ResourceIds.Strings.txt_send_comment_null));
					} else {

						presenter.commentFeed(commentPosition - 3,feedAdapter
								.getDataItem(commentPosition - 3).id, commentInput
								.getText().toString());
						hideKeyboardInput();
					}
					return true;
				}
				return false;
			}
		});
		// Detects the keyboard closing by other means. While keyboardShown is set, a root height
		// minus visible-frame height under 100 px counts as no keyboard. For example, a root of
		// 1920 and a visible frame of 1850 gives 70, which hides the bar and clears the flag.
		final View activityRootView = findViewById(ResourceIds.Ids.rel_userfeeds_widget);
	    activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

	        public void onGlobalLayout() {
	        	if(!keyboardShown)
	        		return;
	            Rect r = new Rect();
	            activityRootView.getWindowVisibleDisplayFrame(r);

	            int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
	            if (heightDiff < 100) {
	                keyboardInputView.setVisibility(View.GONE);
	                keyboardShown = false;
	            }
	        }
	    });



	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Build.VERSION.SDK is a string, so it is parsed. On API levels above 10 only, the
		// direction flag toggles on moves of 8 px or more against the current direction. Returning
		// false always lets touches pass through to children.
		if (Integer.parseInt(Build.VERSION.SDK) > 10) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				lastTouchY = ev.getY();
			}
			if (ev.getAction() == MotionEvent.ACTION_MOVE) {
				if ((lastTouchY - ev.getY()) >= 8 && isScrollingUp == false) {
					isScrollingUp = true;
				} else if ((ev.getY() - lastTouchY) >= 8 && isScrollingUp) {
					isScrollingUp = false;
				}
			}
		}
		return false;
	}

	private void scrollToComment() {
		// Runs 300 ms after posting, after showSoftKeyboard's 100 ms task. Puts the item's top at
		// listHeight - commentOffset. For example, a height of 1000 and an offset of 200 place the
		// top at 800, so the item's bottom meets the list bottom.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				final int listViewHeight = pullRefreshList.getHeight();
				pullRefreshList.getRefreshableView().setSelectionFromTop(commentPosition, listViewHeight
						- commentOffset);
			}
		}, 300);
	}

	private void showSoftKeyboard() {
		// keyboardShown turns true only when this runs, 100 ms later. Until then the layout
		// listener and the close-first checks still see false.
		handler.postDelayed(new Runnable() {
			public void run() {
				InputMethodManager imm = (InputMethodManager) widgetView
						.getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(commentInput, 2); // InputMethodManager.SHOW_FORCED
				imm.toggleSoftInput(2, 1);// InputMethodManager.SHOW_FORCED,
											// InputMethodManager.HIDE_IMPLICIT_ONLY
				keyboardShown = true;

			}
		}, 100);
	}

	@Override
	public void toastMsg(String msg) {
		widgetView.toastMsg(msg);
	}

	public void getDataSuccess() {

		// Ends the pull animation now and reloads adapter data through handler message 1.
		pullRefreshList.onRefreshComplete();
		Message msg = handler.obtainMessage();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	public void getLikesDataSuccess() {
	}

	public void getFeedCommentSuccess() {
	}

	@Override
	public void toUserFeedDetails(String feed_id, int position) {
		widgetView.toUserFeedDetails(feed_id, position);
	}

	/**
	 * Works whether or not the input is open; it also runs on every back press. Any draft text is
	 * discarded.
	 */
	public void hideKeyboardInput() {
		commentInput.setText("");
		keyboardInputView.setVisibility(View.GONE);
		// hide the keyboard
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
		}

		keyboardShown = false;
	}

	@Override
	public void toLikeList(String feed_id) {
		// While the input is open, the first tap only closes it.
		if (keyboardShown) {
			hideKeyboardInput();
		} else {
			widgetView.toLikeList(feed_id);
		}
	}

	@Override
	protected void addListeners() {
		sendButton.setOnClickListener(this);
		likeLayout.setOnClickListener(this);
		greetLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		giftShopLayout.setOnClickListener(this);

		// Before the first adapter exists, pulls in either direction call nothing.
		pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				if (feedAdapter != null) {
					if (isFeedLayout) {
						feedAdapter.refresh();
					} else {
						pullRefreshList.onRefreshComplete();
					}
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				if (feedAdapter != null) {
					if (isFeedLayout) {
						feedAdapter.loadMore();
					} else {
						pullRefreshList.onRefreshComplete();
					}
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		int index = v.getId();

		// Every click is ignored until showUserDetail has cached a profile.
		if (null != userDetail) {
			if (index == ResourceIds.Ids.linear_details_like) {
				// The local followed flag flips at once, without waiting for the result. The
				// callbacks draw the icon from it.
				if (userDetail.followed) {
					presenter.notFollow();
					userDetail.followed=false;
				} else {
					presenter.follow();
					userDetail.followed=true;
				}

			} else if (index == ResourceIds.Ids.linear_details_zhaohu) {
				presenter.greet();
			} else if (index == ResourceIds.Ids.linear_details_sixin) {
			
				// On the logged-in user's own profile this shows a message instead of chatting.
				// can_chat opens chat with id, avatar and nickname; otherwise the fee-chat URL is
				// opened through the presenter.
				if (TextUtils.equals(userDetail.id, AppManager.getInstance().getUser2().id)) {
					widgetView.blackSuccess(getResources().getString(
							ResourceIds.Strings.txt_not_sendmssage));
				} else if (userDetail.can_chat) {
					ChatUserB chat = new ChatUserB();
					chat.user_id = userDetail.id;
					chat.avatar_url = userDetail.avatar_url;
					chat.nickname = userDetail.nickname;
					widgetView.toChatActivity(chat);
				} else {
					presenter.openUrl(userDetail.getFee_chat_url());
					Log.i("val", userDetail.getFee_chat_url());
				}

			} else if (index == ResourceIds.Ids.btn_send_usersfeeds) {
				// Same checks and steps as the IME send action in initView.
				if (commentInput.getText().toString().trim().equals("")) {
					widgetView.toastMsg(getContext().getResources()
							.getString(ResourceIds.Strings.txt_send_comment_null));
				} else {
					presenter.commentFeed(commentPosition - 3,feedAdapter
							.getDataItem(commentPosition - 3).id, commentInput
							.getText().toString());
					hideKeyboardInput();
				}
			}else if (index == ResourceIds.Ids.btn_emjio_usersfeeds) {
				showKeyboardInput();
			} else if (index == ResourceIds.Ids.linear_details_giftshop) {
				widgetView.toGiftShop(paramForm.getUid());
			}

		}

	}

	@Override
	public void setWidgetView(BaseView view) {
		widgetView = (DetailsView) view;
	}

	@Override
	public FeedState getParamForm() {
		return widgetView.getParamForm();
	}

	@Override
	public void report(String uid) {
		widgetView.report(uid);
	}

	/**
	 * Greet callbacks leave the ringed flag unchanged and only redraw the ring icon from it.
	 */
	@Override
	public void greetSuccess(String msg) {
		widgetView.greetSuccess(msg);
		if (userDetail.ringed) {
			ringIcon.setImageResource(ResourceIds.Drawables.img_details_zhaohu_clicks);
		} else {
			ringIcon.setImageResource(ResourceIds.Drawables.img_details_zhaohus);
		}
		feedAdapter.notifyDataChanged();
	}

	@Override
	public void greetFail(String msg) {
		if (userDetail.ringed) {
			ringIcon.setImageResource(ResourceIds.Drawables.img_details_zhaohu_clicks);
		} else {
			ringIcon.setImageResource(ResourceIds.Drawables.img_details_zhaohus);
		}
		widgetView.greetFail(msg);
		feedAdapter.notifyDataChanged();
	}

	/**
	 * Follow callbacks redraw from the followed flag as onClick already flipped it, on success and
	 * on failure alike.
	 */
	@Override
	public void followSuccess(String msg) {
		widgetView.followSuccess(msg);
		if (userDetail.followed) {
			followIcon.setImageResource(ResourceIds.Drawables.greeted_icons);
		} else {
			followIcon.setImageResource(ResourceIds.Drawables.img_details_likes);
		}
		feedAdapter.notifyDataChanged();
	}

	@Override
	public void followFail(String msg) {
		widgetView.followFail(msg);
		if (userDetail.followed) {
			followIcon.setImageResource(ResourceIds.Drawables.greeted_icons);
		} else {
			followIcon.setImageResource(ResourceIds.Drawables.img_details_likes);
		}
		feedAdapter.notifyDataChanged();
	}

	@Override
	public void blackSuccess(String msg) {
		widgetView.blackSuccess(msg);
	}

	@Override
	public void blackFail(String msg) {
		widgetView.blackFail(msg);
	}

	@Override
	public void netUnable() {
	}

	@Override
	public void netUnablePrompt() {
	}

	@Override
	public void requestDataFail(String arg0) {
		widgetView.requestDataFail(arg0);

	}

	@Override
	public void requestDataFinish() {
		widgetView.requestDataFinish();
	}

	@Override
	public void startRequestData() {
		widgetView.startRequestData();
	}

	@Override
	public void showUserDetail(UserDetailP user) {

		// Caches the profile first, because the icon callbacks and onClick read it. The old
		// adapter's rows are cleared, then a fresh feed-layout adapter for this user is built,
		// which starts its own refresh.
		userDetail = user;

		if (user.followed) {
			followIcon.setImageResource(ResourceIds.Drawables.greeted_icons);
		} else {
			followIcon.setImageResource(ResourceIds.Drawables.img_details_likes);
		}

		if (user.ringed) {
			ringIcon.setImageResource(ResourceIds.Drawables.img_details_zhaohu_clicks);
		} else {
			ringIcon.setImageResource(ResourceIds.Drawables.img_details_zhaohus);
		}
		if (feedAdapter != null)
			feedAdapter.getDataList().clear();
		initFeedAdapter(feedType, user.getUid());
		pullRefreshList.onRefreshComplete();
		feedAdapter.notifyDataChanged();
	}

	public void refreshDetails() {
		presenter.back();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void finish() {
		widgetView.finish();
	}

	@Override
	public void lookAvatar(UserDetailP userDetailP) {
		widgetView.lookAvatar(userDetailP);
	}

	@Override
	public void toChatActivity(ChatUserB form) {
		widgetView.toChatActivity(form);
	}

	@Override
	public void notFollowSuccess(String msg) {

		if (userDetail.followed) {
			followIcon.setImageResource(ResourceIds.Drawables.greeted_icons);
		} else {
			followIcon.setImageResource(ResourceIds.Drawables.img_details_likes);
		}
		widgetView.notFollowSuccess(msg);
		feedAdapter.notifyDataChanged();

	}

	@Override
	public void notFollowFail(String msg) {
		widgetView.notFollowFail(msg);
		feedAdapter.notifyDataChanged();
	}

	/**
	 * The anchor must be set before the reasons arrive, because showReasons drops the popup below
	 * it.
	 */
	public void setAnchorView(View v) {
		anchorView = v;
		presenter.loadReasons(0);
	}

	@Override
	public Activity getActivity() {
		return widgetView.getActivity();
	}

	@Override
	public void showReasons(final List<ComplainReasonsB> list) {
		// The popup is built only on the first call, with that call's list. Later calls reshow the
		// same popup, and its taps keep reading the first list. Type 1 reports the user, type 2
		// opens the block dialog, and other types do nothing.
		if (reportPopup == null) {
			// 加载popupWindow的布局文件
			View popView = LayoutInflater.from(widgetView.getActivity())
					.inflate(ResourceIds.Layouts.layout_popwin_report, null);
			ListView listView = (ListView) popView
					.findViewById(ResourceIds.Ids.lv_report_popwin);
			ReasonAdapter adapter = new ReasonAdapter(getContext(), list);

			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// 先判断 如果 type=1 举报
					// type=2 show拉黑dialog
					if (list.get(position).type == 1) {
						widgetView.report(paramForm.getUid());
					} else if (list.get(position).type == 2) {
						showBlackDialog();
					}
				}
			});
			reportPopup = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			reportPopup.setFocusable(true);
			reportPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			reportPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			reportPopup.setOutsideTouchable(true);
			// PopupWindow needs a background for outside touches to dismiss it on older platform
			// versions.
			reportPopup.setBackgroundDrawable(new BitmapDrawable());
		}
		// A popup already showing is dismissed first, so it can be reshown at the anchor.
		if (reportPopup.isShowing()) {
			reportPopup.dismiss();
		}
		reportPopup.showAsDropDown(anchorView);
	}

	public void showBlackDialog() {
		// Not cancelable, so only its two buttons close it; confirm blocks paramForm's uid through
		// the presenter.
		final Dialog dialog = new Dialog(getContext(), ResourceIds.Styles.dialog);
		View view = View.inflate(getContext(), ResourceIds.Layouts.black_dialog, null);
		Button btn_black_cancle = (Button) view
				.findViewById(ResourceIds.Ids.btn_black_cancle);
		Button btn_ok_comfim = (Button) view
				.findViewById(ResourceIds.Ids.btn_ok_comfim);
		
		dialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// 添加点击事件
		btn_black_cancle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		btn_ok_comfim.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				presenter.blackUser(paramForm.getUid());
				dialog.dismiss();
			}
		});

		dialog.setContentView(view);
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	public void showToast(String message) {
		widgetView.showToast(message);
	}

	@Override
	public void checkPhoto(AlbumState form) {
		// While the input is open, the first tap only closes it.
		if (keyboardShown) {
			hideKeyboardInput();
		} else {
		widgetView.checkPhoto(form);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back closes the comment input, then both branches defer to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			hideKeyboardInput();

			return super.onKeyDown(keyCode, event);

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setTitleText(String nickname) {
		widgetView.setTitleText(nickname);
	}


	/**
	 * Each call replaces feedAdapter with a new one and refreshes it. The list only shows the new
	 * adapter once showFeeds gets a first page.
	 */
	public void initFeedAdapter(String layoutType, String userId) {

		if (layoutType.equals(feedType))
			isFeedLayout = true;
		else
			isFeedLayout = false;

		feedAdapter = new UserDetailAdapter(widgetView.getActivity(),
				pullRefreshList.getRefreshableView(), presenter, userId, layoutType,
				widgetView) {

			@Override
			public void onFeedAction(int i, int height) {

				// Ignored while the input already has focus. Otherwise the bar opens and message 0
				// carries position i and item height for focusing and scrolling.
				if (!commentInput.isFocused()) {
					commentPosition = i;
					showKeyboardInput();
					// scroll the comment input to visible area
					handler.obtainMessage(0, commentPosition, height)
							.sendToTarget();
				}

			}

			@Override
			public void openUser(String id) {
				// While the input is open, the first tap only closes it. Otherwise this loads the
				// tapped user and rebuilds a feed adapter for them.
				if (keyboardShown) {
					hideKeyboardInput();
				} else {
					presenter.loadUsersDetail(id);
					initFeedAdapter(feedType, id);
					isFeedList = true;
				}

			}

			@Override
			public void showDetails() {
				initFeedAdapter(detailsType, paramForm.getUid());
				isFeedList = false;
			}

			@Override
			public void onFeedsTab() {
				initFeedAdapter(feedType, paramForm.getUid());
				isFeedList = true;
			}

			@Override
			public void onDeleteFeed(int position, String feedsBId) {
				// Removes the row locally at once, at position - 3, without waiting for the delete
				// result.
				presenter.deleteMyFeed(feedsBId);
				feedAdapter.removeItem(position - 3);
				feedAdapter.notifyDataChanged();
			}

			@Override
			public void onEmojiClick() {
				showKeyboardInput();
			}

		};
		feedAdapter.refresh();
	}

	@Override
	public void deleteMyFeedSuccess(String msg) {
		widgetView.deleteMyFeedSuccess(getResources().getString(
				ResourceIds.Strings.txt_deletefeed_success));
	}

	/**
	 * what 0 focuses the comment input and scrolls to the item (arg1 = list position, arg2 = item
	 * height). what 1 refreshes the adapter. what 2 calls onRefreshComplete() on the list.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Stores position and height before the two delayed tasks, because scrollToComment
			// reads them 300 ms later.
			case 0:
				commentInput.setFocusable(true);
				commentInput.requestFocus();
				commentInput.setTag("-1");
				commentPosition = msg.arg1;
				commentOffset = msg.arg2;
				showSoftKeyboard();
				scrollToComment();
				break;
			case 1:
				feedAdapter.refreshData();
				break;
			case 2:
				pullRefreshList.onRefreshComplete();
				break;
			}
		}

	};

	@Override
	public void showNoMoreFeeds() {

		// Same route as getDataSuccess. The toast is shown right away, but onRefreshComplete() runs only once the
		// message is handled.
		Message msg = handler.obtainMessage();
		msg.what = 2;
		handler.sendMessage(msg);
		feedAdapter.notifyDataChanged();
		widgetView.toastMsg(getContext().getString(ResourceIds.Strings.souyuan_no_data));
	}

	/**
	 * Only shows the bar; it neither opens the keyboard nor sets keyboardShown.
	 */
	public void showKeyboardInput() {
		keyboardInputView.setVisibility(View.VISIBLE);

	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// No data means nothing to handle. The method returns false in every case, including
		// request code 1.
		if (data == null) {
			return false;
		}

		Bundle extras;

		switch (requestCode) {
		case 1:
			extras = data.getExtras();
			// Request code 1 carries the list position in "position"; the presenter removes feed
			// position - 1.
			presenter.removeFeed(extras.getInt("position") - 1);

			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public void showTranslation(int index, int position, int i, String content) {
		// Index 1 removes feed position - 3, and 2 removes comment i of that feed. 3 sets the
		// content of item position with no offset. For example, index 2, position 5 and i 0
		// removes the first comment of item 2.
		if (index == 1) {
			feedAdapter.removeItem(position - 3);
		} else if (index == 2) {
			Log.i("val", (position - 3) + "  position" + i + "  i");
			feedAdapter.getDataItem(position - 3).feed_comments.remove(i);
		} else if (index == 3) {
			feedAdapter.getDataItem(position).content = content;
		}
		feedAdapter.notifyDataChanged();
	}

	@Override
	public void showFeeds(boolean isFirstPage) {
		pullRefreshList.onRefreshComplete();

		// The adapter is attached only on the first page; later pages just refresh its data.
		if (isFirstPage) {
			pullRefreshList.setAdapter(feedAdapter);
		}
		feedAdapter.refreshData();
	}

	@Override
	public FeedsB getFeed(int position) {
		return feedAdapter.getDataItem(position);
	}

	@Override
	public void updateItem(int position, int i, String content) {
		// Sets comment i of feed position - 3, using the same offset as commenting.
		feedAdapter.getDataItem(position - 3).feed_comments.get(i).content = content;
		feedAdapter.notifyDataChanged();
	}


	@Override
	public void toLookMorePhoto(AlbumState from) {

		widgetView.toLookMorePhoto(from);

	}

	@Override
	public void toGiftShop(String uid) {
		// The uid argument is ignored; paramForm's uid is used.
		widgetView.toGiftShop(paramForm.getUid());
	}


}
