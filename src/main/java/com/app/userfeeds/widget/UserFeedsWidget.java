/*
 * Drives a pull-to-refresh feed list that can switch between two adapters, an all-feeds adapter
 * and a moments adapter, and sends every data operation to whichever one currentLoader points at.
 * Presenter callbacks arrive through the FeedsListView methods and are either applied to the
 * active adapter or passed on to the hosting FeedsView. Reply taps open a comment bar and the soft
 * keyboard, tracked by keyboardShowing; while it is true, taps and scrolls first close the input
 * instead of navigating. A bottom popup, built on first use, offers follow, hide, report and
 * cancel actions for one stored user and feed. setWidgetView must run before initView, and
 * initView must run before addListeners and initData, which use the views and currentLoader it
 * sets.
 */
package com.app.userfeeds.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.model.message.AlbumState;
import com.app.model.message.FeedState;
import com.app.model.protocol.bean.FeedsB;
import com.app.res2.ResourceIds;
import com.app.ui.BaseWidget;
import com.app.ui.BaseView;
import com.app.util.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class UserFeedsWidget extends BaseWidget implements View.OnClickListener, FeedsListView {

    /**
     * Host view that receives navigation, toasts and network-state calls. It is assigned only by
     * setWidgetView, and most methods here dereference it.
     */
    private FeedsView view = null;
    /**
     * Created on first getPresenter call; initView triggers that call, so later code reads the
     * field directly.
     */
    private UserFeedsPresenter presenter = null;
    private PullToRefreshListView listView = null;
    private FeedsAdapter feedsAdapter = null;
    private UserFeedsAdapter momentsAdapter = null;
    private View keyboardInput = null;
    private EditText commentEdit = null;
    private Button sendButton = null;
    /**
     * Whichever adapter is on screen. Every branch on currentLoader == feedsAdapter picks which
     * adapter's data a presenter callback edits.
     */
    private FeedListActions currentLoader;
    /**
     * Index at which a newly returned feed is inserted in handleActivityResult, so it appears
     * first in the list.
     */
    private final int emptyIndex = 0;
    /**
     * Index of the feed being replied to. It is set by the reply callbacks and message 0, and
     * later used to pick the feed a comment is posted to.
     */
    private int selectedPosition = 0;
    private int keyboardHeight = 0;
    /**
     * Set true only inside the delayed showKeyboard runnable. It is cleared by hideInput or by the
     * layout listener when the visible frame grows back.
     */
    private boolean keyboardShowing = false;
    private PopupWindow reportPopup = null;
    private LinearLayout popupContent = null;
    private RelativeLayout popupRoot = null;
    private Button likeButton = null;
    private Button notLookButton = null;
    private Button reportButton = null;
    private Button cancelButton = null;
    private View rootView = null;
    /**
     * User and feed chosen when the report popup was last opened. The popup buttons in onClick act
     * on these values.
     */
    private String reportUserId = "";
    private String reportFeedId = "";
    private LinearLayout notNullLayout = null;
    private LinearLayout isNullLayout = null;
    private ImageView emptyImage;
    private RadioGroup tabGroup = null;
    private TextView gcLine = null;
    private TextView pyqLine = null;
    private RadioButton gcRadio = null;
    private RadioButton pyqRadio = null;
    private RelativeLayout topView = null;

    public UserFeedsWidget(Context context) {
        super(context);
    }

    public UserFeedsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserFeedsWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Waits 300 ms, longer than the 100 ms keyboard delay, so the list height already reflects the
     * resize. It then places the selected row's top at the list height minus the keyboard height;
     * for example, a list 1200 px tall and a height of 400 places the row top 800 px down.
     */
    private void scrollToComment() {
        handler.postDelayed(new Runnable() {
            public void run() {
                int muDistance = listView.getHeight() - keyboardHeight;
                listView.getRefreshableView().setSelectionFromTop(selectedPosition, muDistance);
            }
        }, 300);
    }

    /**
     * Queues the three UI steps by message code. 0 opens the reply input (arg1 is the position,
     * arg2 the height), 1 asks the active adapter to refreshFeeds, and 2 stops the pull-to-refresh
     * indicator.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    commentEdit.setFocusable(true);
                    commentEdit.requestFocus();
                    // Tag "-1" is written on every reply open; nothing in this class reads it
                    // back.
                    commentEdit.setTag("-1");
                    selectedPosition = msg.arg1;
                    keyboardHeight = msg.arg2;
                    showKeyboard();
                    scrollToComment();
                    break;
                case 1:
                    currentLoader.refreshFeeds();
                    break;
                case 2:
                    listView.onRefreshComplete();
                    break;
            }
        }
    };

    /**
     * Shows the keyboard 100 ms later and only then marks keyboardShowing. A layout pass before
     * that moment is therefore not checked by the global layout listener.
     */
    private void showKeyboard() {
        handler.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) view.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                keyboardShowing = true;
            }
        }, 100);
    }

    @Override
    protected void initView() {
        setContentView(ResourceIds.ResLayout.widget_usersfeeds);
        rootView = findViewById(ResourceIds.ResId.rel_userfeeds_widget);
        sendButton = (Button) findViewById(ResourceIds.ResId.btn_send_usersfeeds);
        commentEdit = (EditText) findViewById(ResourceIds.ResId.edttxt_send_review);
        listView = (PullToRefreshListView) findViewById(ResourceIds.ResId.prl_feeds);
        keyboardInput = findViewById(ResourceIds.ResId.lin_keyboard_input);
        notNullLayout = (LinearLayout) findViewById(ResourceIds.ResId.lin_notnull_usersfeeds);
        isNullLayout = (LinearLayout) findViewById(ResourceIds.ResId.lin_isnull_usersfeeds);
        tabGroup = (RadioGroup) findViewById(ResourceIds.ResId.rg_usersfeeds);
        gcLine = (TextView) findViewById(ResourceIds.ResId.txt_line_gc);
        pyqLine = (TextView) findViewById(ResourceIds.ResId.txt_line_pyq);
        gcRadio = (RadioButton) findViewById(ResourceIds.ResId.rb_gc_usersfeeds);
        pyqRadio = (RadioButton) findViewById(ResourceIds.ResId.rb_pyq_usersfeeds);
        topView = (RelativeLayout) findViewById(ResourceIds.ResId.rel_userfeeds_topview);
        emptyImage = (ImageView) findViewById(ResourceIds.ResId.iv_null_bg);

        listView.setMode(PullToRefreshBase.Mode.BOTH);
        PauseOnScrollListener listener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true);
        listView.setOnScrollListener(listener);
        listView.setShowIndicator(false);
        listView.getRefreshableView().setSelector(ResourceIds.ResColor.transparent);
        // view must already be set through setWidgetView, because view.getActivity() is called
        // here. The presenter is created here, before initWidget would create it.
        feedsAdapter = new FeedsAdapter(listView.getRefreshableView(), view.getActivity(), (UserFeedsPresenter) getPresenter()) {

            // Called by the adapter for a reply tap. It reveals the input bar at once and hands
            // the position and height to handler message 0, which focuses the edit field and
            // schedules the keyboard and scroll.
            @Override
            public void onReplyClick(int position, int height) {
                selectedPosition = position;
                showInputBar();
                handler.obtainMessage(0, position, height).sendToTarget();
            }

            // A first tap while the keyboard is up only closes it; the profile opens on a later
            // tap.
            @Override
            public void onUserClick(String uid) {
                if (keyboardShowing) {
                    hideInput();
                } else {
                    UserFeedsWidget.this.view.toDetailes(uid);
                }
            }
        };
        listView.setAdapter(feedsAdapter);
        currentLoader = feedsAdapter;
        // Item taps open feed details from whichever adapter is active, or only close the input if
        // the keyboard is showing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (keyboardShowing) {
                    hideInput();
                } else {
                    if (currentLoader == feedsAdapter) {
                        // Subtracting one maps the list position back to the adapter index,
                        // skipping the leading row the pull-to-refresh list adds. The raw position
                        // arg2 is still passed on, and handleActivityResult subtracts one again
                        // when the item is removed.
                        if (null != (feedsAdapter.getDataItem(arg2 - 1))) {
                            presenter.openFeedDetails(feedsAdapter.getDataItem(arg2 - 1).id, arg2);
                        }
                    } else {
                        if (null != (momentsAdapter.getDataItem(arg2 - 1))) {
                            presenter.openFeedDetails(momentsAdapter.getDataItem(arg2 - 1).id, arg2);
                        }
                    }
                }
            }
        });
        // This replaces the PauseOnScrollListener set above, so any scroll state change while
        // typing closes the comment input.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (keyboardShowing) {
                    hideInput();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        commentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME send action or a hardware Enter key. It returns true even
                // when the text is blank, so the editor's default action never runs for these
                // keys.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    Logger.info("postion = " + selectedPosition);
                    // Whitespace-only text shows a toast and keeps the bar open. Otherwise the
                    // comment goes to the feed at selectedPosition in the active adapter, and
                    // hideInput then clears the text.
                    if (commentEdit.getText().toString().trim().equals("")) {
                        view.toastMsg(getContext().getResources().getString(
                                ResourceIds.ResString.txt_send_comment_null));
                    } else {
                        if (currentLoader == feedsAdapter) {
                            presenter.commentFeed(selectedPosition, feedsAdapter.getDataItem(selectedPosition).id, commentEdit
                                    .getText().toString());
                        } else {
                            presenter.commentFeed(selectedPosition, momentsAdapter.getDataItem(selectedPosition).id, commentEdit
                                    .getText().toString());
                        }
                        hideInput();
                    }
                    return true;
                }
                return false;
            }
        });
        final View activityRootView = findViewById(ResourceIds.ResId.rel_userfeeds_widget);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass, but acts only while the keyboard is believed open.
                if (keyboardShowing) {
                    // a small difference between root and visible frame means the keyboard was closed
                    Rect r = new Rect();
                    activityRootView.getWindowVisibleDisplayFrame(r);
                    // Root height minus visible frame height. With a 1920 px root and a 1860 px
                    // visible frame the difference is 60, under 100, so the bar is hidden; an open
                    // keyboard of about 800 px keeps the difference far above the limit.
                    int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                    if (heightDiff < 100) {
                        keyboardInput.setVisibility(View.GONE);
                        keyboardShowing = false;
                    }
                }
            }
        });
        // A non-null data form from the host hides the tab bar, leaving only the all-feeds adapter
        // in use.
        if (view.getDataForm() != null) {
            topView.setVisibility(View.GONE);
            currentLoader = feedsAdapter;
        } else {
            topView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 捕获返回键按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the comment input but still passes to super, so the event is not consumed
        // here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            hideInput();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setWidgetView(BaseView baseView) {
        this.view = (FeedsView) baseView;
    }

    @Override
    protected void initData() {
        // At this point currentLoader is the all-feeds adapter set in initView, so the first load
        // fills that list.
        currentLoader.refresh();
    }

    @Override
    protected void addListeners() {
        // Each tab swaps the underline and text colours, then switches adapter. getAllFeedsData
        // does not reload, while getMomentsData loads only if its list is empty.
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                if (arg1 == ResourceIds.ResId.rb_gc_usersfeeds) {
                    gcLine.setVisibility(View.VISIBLE);
                    pyqLine.setVisibility(View.GONE);
                    gcRadio.setTextColor(getResources().getColor(ResourceIds.ResColor.rb_true_usersfeeds_color));
                    pyqRadio.setTextColor(getResources().getColor(ResourceIds.ResColor.rb_false_usersfeeds_color));
                    getAllFeedsData();
                } else if (arg1 == ResourceIds.ResId.rb_pyq_usersfeeds) {
                    gcLine.setVisibility(View.GONE);
                    pyqLine.setVisibility(View.VISIBLE);
                    gcRadio.setTextColor(getResources().getColor(ResourceIds.ResColor.rb_false_usersfeeds_color));
                    pyqRadio.setTextColor(getResources().getColor(ResourceIds.ResColor.rb_true_usersfeeds_color));
                    getMomentsData();
                }
            }
        });
        sendButton.setOnClickListener(this);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Pulling down calls the current adapter's refresh, and pulling up calls its
            // loadMore.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentLoader.refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentLoader.loadMore();
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        // Lazy creation keeps a single presenter no matter how many callers ask for it.
        if (presenter == null) {
            presenter = new UserFeedsPresenter(this);
        }
        return this.presenter;

    }

    @Override
    public void netUnable() {
        view.netUnable();
    }

    @Override
    public void netUnablePrompt() {
        view.netUnablePrompt();
    }

    @Override
    public void startRequestData() {
        view.startRequestData();
    }

    @Override
    public void requestDataFinish() {
        view.requestDataFinish();
    }

    @Override
    public void requestDataFail(String errMessage) {
        view.requestDataFail(errMessage);
    }

    /**
     * Same gate as the adapter callbacks: close the keyboard first, and navigate only when it was
     * not showing.
     */
    @Override
    public void toDetailes(String uid) {
        if (keyboardShowing) {
            hideInput();
        } else {
            view.toDetailes(uid);
        }
    }

    @Override
    public void getDataSuccess() {
        // Stops the pull indicator now, then posts message 1 so refreshFeeds runs on a later pass
        // of the handler's queue rather than inside this callback.
        listView.onRefreshComplete();
        Message msg = handler.obtainMessage();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    @Override
    public void toastMsg(String msg) {
        view.toastMsg(msg);
        // Any toast also closes the report popup, but only when it exists and is showing.
        if (reportPopup == null || !reportPopup.isShowing()) {
        } else {
            reportPopup.dismiss();
        }
    }

    @Override
    public void toUserFeedDetails(String feedId, int selectedPosition) {
        view.toUserFeedDetails(feedId, selectedPosition);
    }

    @Override
    public Activity getActivity() {
        return view.getActivity();
    }

    @Override
    public void onClick(View v) {
        int src = v.getId();
        // The send button repeats the editor-action path: blank text only toasts, and any other
        // text comments on the selected feed and closes the input.
        if (src == ResourceIds.ResId.btn_send_usersfeeds) {
            if (commentEdit.getText().toString().trim().equals("")) {
                view.toastMsg(getContext().getResources().getString(ResourceIds.ResString.txt_send_comment_null));
            } else {
                if (currentLoader == feedsAdapter) {
                    presenter.commentFeed(selectedPosition, feedsAdapter.getDataItem(selectedPosition).id, commentEdit.getText()
                            .toString());
                } else {
                    presenter.commentFeed(selectedPosition, momentsAdapter.getDataItem(selectedPosition).id, commentEdit.getText()
                            .toString());
                }
                hideInput();
            }
        } else if (src == ResourceIds.ResId.btn_emjio_usersfeeds) {
            showInputBar();
        } else if (src == ResourceIds.ResId.rel_parent_feedspw) {
            // Each popup action checks for null because the popup exists only after
            // openUserFeedDetails has run once.
            if (reportPopup != null) {
                reportPopup.dismiss();
            }
        } else if (src == ResourceIds.ResId.feeds_like_report) {
            // Follow and hide both act on reportUserId. The report button instead bundles the user
            // and feed IDs into a FeedState for the host.
            presenter.followUser(reportUserId);
            if (reportPopup != null) {
                reportPopup.dismiss();
            }
        } else if (src == ResourceIds.ResId.feeds_notlook_report) {
            presenter.reportUser(reportUserId);
            if (reportPopup != null) {
                reportPopup.dismiss();
            }
        } else if (src == ResourceIds.ResId.btn_feeds_report) {
            FeedState form = new FeedState();
            form.setUid(reportUserId);
            form.setFeedId(reportFeedId);
            view.toReport(form);
            if (reportPopup != null) {
                reportPopup.dismiss();
            }
        } else if (src == ResourceIds.ResId.btn_feeds_cancle) {
            if (reportPopup != null) {
                reportPopup.dismiss();
            }
        }
    }

    /* 关闭键盘 */
    public void hideInput() {
        // Clears the draft and hides the bar before asking the input method to close the keyboard.
        // keyboardShowing is then reset, so the next tap navigates normally.
        commentEdit.setText("");
        keyboardInput.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0); // 强制隐藏键盘
        }
        keyboardShowing = false;
    }

    @Override
    public void toLikeList(String feed_id) {
        if (keyboardShowing) {
            hideInput();
        } else {
            view.toLikeList(feed_id);
        }
    }

    @Override
    public void checkPhoto(AlbumState form) {
        if (keyboardShowing) {
            hideInput();
        } else {
            view.checkPhoto(form);
        }
    }

    /**
     * Posts message 2 to stop the refresh indicator, redraws the active adapter and tells the user
     * there is nothing more to load.
     */
    @Override
    public void noMoreData() {
        Message msg = handler.obtainMessage();
        msg.what = 2;
        handler.sendMessage(msg);
        if (currentLoader == feedsAdapter) {
            feedsAdapter.notifyDataSetChanged();
        } else {
            momentsAdapter.notifyDataSetChanged();
        }
        view.toastMsg(getContext().getString(ResourceIds.ResString.souyuan_no_data));
    }

    public void showInputBar() {
        keyboardInput.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false in every case, including null data. requestCode 0 removes an item, and
     * requestCode 1 adds a new feed at the top.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return false;
        }
        switch (requestCode) {
        case 0:
            Bundle bundle = data.getExtras();
            if (currentLoader == feedsAdapter) {
                // The stored position is the raw list position passed to openFeedDetails, so one
                // is subtracted again; for example, list position 4 removes adapter item 3.
                feedsAdapter.removeItem(bundle.getInt("position") - 1);
                feedsAdapter.notifyDataChanged();
            } else {
                momentsAdapter.removeItem(bundle.getInt("position") - 1);
                momentsAdapter.notifyDataChanged();
            }
            break;
        case 1:
            FeedsB feedsB = (FeedsB) data.getSerializableExtra("feedsB");
            // A new feed is inserted only into the all-feeds adapter; if the moments adapter is
            // active, the result is dropped.
            if (currentLoader == feedsAdapter) {
                feedsAdapter.insertItem(emptyIndex, feedsB);
                feedsAdapter.notifyDataChanged();
            }
            break;

        default:
            break;
        }
        return false;
    }

    /**
     * Flag 1 removes the whole feed at position, 2 removes comment index from that feed, and 3
     * replaces the feed's content. Any other flag only redraws the active adapter.
     */
    @Override
    public void sendComment(int flag, int position, int index, String content) {
        if (currentLoader == feedsAdapter) {
            if (flag == 1) {
                feedsAdapter.removeItem(position);
            } else if (flag == 2) {
                feedsAdapter.getDataItem(position).feed_comments.remove(index);
            } else if (flag == 3) {
                feedsAdapter.getDataItem(position).content = content;

            }
            feedsAdapter.notifyDataChanged();
        } else {
            if (flag == 1) {
                momentsAdapter.removeItem(position);
            } else if (flag == 2) {
                momentsAdapter.getDataItem(position).feed_comments.remove(index);
            } else if (flag == 3) {
                momentsAdapter.getDataItem(position).content = content;

            }
            momentsAdapter.notifyDataChanged();
        }
    }

    @Override
    public FeedState getDataForm() {
        return view.getDataForm();
    }

    @Override
    public FeedsB getFeedAt(int position) {
        // Reads from the adapter currently shown, so the same position can refer to different
        // feeds after a tab switch.
        return currentLoader == feedsAdapter ? feedsAdapter.getDataItem(position) : momentsAdapter.getDataItem(position);
    }

    @Override
    public void deleteComment(int organPostion, int position, String fabulousId) {
        if (currentLoader == feedsAdapter) {
            // Writes the third argument into the content of the comment at position inside feed
            // organPostion, then redraws.
            feedsAdapter.getDataItem(organPostion).feed_comments.get(position).content = fabulousId;
            feedsAdapter.notifyDataChanged();
        } else {
            momentsAdapter.getDataItem(organPostion).feed_comments.get(position).content = fabulousId;
            momentsAdapter.notifyDataChanged();

        }
    }

    @Override
    public void refreshTip() {
        // Boolean.TRUE.equals treats a missing or non-Boolean cached value as false, which hides
        // the tip.
        if (Boolean.TRUE.equals(presenter.getService().getCachedValue("notifications", false))) {
            this.view.notifyTipVis();
        } else {
            this.view.notifyTipGone();
        }
    }

    /**
     * The parameter shadows the host-view field, so this.view is the host and view is the tapped
     * view. The toast appears only when the service's input view reports the tapped view as not
     * attached.
     */
    public void onTipClick(View view) {
        this.view.notifyTipGone();
        if (!presenter.getService().getInputView().isViewAttached(view)) {
            this.view.toastMsg(this.getResources().getString(ResourceIds.ResString.txt_not_notify));
        }
    }

    @Override
    public void notifyTipGone() {

    }

    @Override
    public void notifyTipVis() {

    }

    @Override
    public void checkTipState() {
        // A locked input hides the tip; otherwise the tip is shown.
        if (presenter.getService().getInputView().isInputLocked()) {
            view.notifyTipGone();
        } else {
            view.notifyTipVis();
        }
    }

    @Override
    public void openUserFeedDetails(String fansUid, String feedId) {
        // The IDs are stored before the popup opens so that each button handler in onClick acts on
        // this user and feed.
        reportUserId = fansUid;
        reportFeedId = feedId;
        // Built only once and reused. The transparent background together with outside-touchable
        // lets taps outside the popup dismiss it, and all four buttons and the backdrop are sent
        // to onClick.
        if (reportPopup == null) {
            reportPopup = new PopupWindow(this);
            View v = inflate(getContext(), ResourceIds.ResLayout.layout_popwin_feedsreport, null);
            popupContent = (LinearLayout) v.findViewById(ResourceIds.ResId.lin_pw_feeds);
            reportPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            reportPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            reportPopup.setBackgroundDrawable(new BitmapDrawable());
            reportPopup.setFocusable(true);
            reportPopup.setOutsideTouchable(true);
            reportPopup.setContentView(v);
            popupRoot = (RelativeLayout) v.findViewById(ResourceIds.ResId.rel_parent_feedspw);
            likeButton = (Button) v.findViewById(ResourceIds.ResId.feeds_like_report);
            notLookButton = (Button) v.findViewById(ResourceIds.ResId.feeds_notlook_report);
            reportButton = (Button) v.findViewById(ResourceIds.ResId.btn_feeds_report);
            cancelButton = (Button) v.findViewById(ResourceIds.ResId.btn_feeds_cancle);
            popupRoot.setOnClickListener(this);
            likeButton.setOnClickListener(this);
            notLookButton.setOnClickListener(this);
            reportButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
        }
        // A popup that is already showing is dismissed first, so the slide-in animation replays
        // before it is shown again at the bottom of the root view.
        if (reportPopup.isShowing()) {
            reportPopup.dismiss();
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), ResourceIds.ResAnim.activity_translate_in);
        popupContent.startAnimation(animation);
        reportPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void toReport(FeedState form) {
        view.toReport(form);
    }

    /**
     * Switches back without reloading, so the all-feeds list keeps the data it already had.
     */
    public void getAllFeedsData() {
        currentLoader = feedsAdapter;
        listView.setAdapter(feedsAdapter);
    }

    public void getMomentsData() {
        // The moments adapter is created on the first tab switch with the same reply and profile
        // handling as the all-feeds adapter. It reuses the presenter field, which initView has
        // already filled.
        if (momentsAdapter == null) {
            momentsAdapter = new UserFeedsAdapter(listView.getRefreshableView(), view.getActivity(), presenter) {

                @Override
                public void showCommentInput(int position, int height) {
                    selectedPosition = position;
                    showInputBar();
                    handler.obtainMessage(0, position, height).sendToTarget();
                }

                @Override
                public void openUserProfile(String uid) {
                    if (keyboardShowing) {
                        hideInput();
                    } else {
                        UserFeedsWidget.this.view.toDetailes(uid);
                    }
                }

            };
        }
        // It loads only when empty, so switching tabs back and forth keeps loaded pages instead of
        // fetching again.
        if (momentsAdapter.getCount() == 0) {
            momentsAdapter.refresh();
        }
        currentLoader = momentsAdapter;
        listView.setAdapter(momentsAdapter);
    }

}
