/*
 * Shows the private message chat list in a pull-to-refresh list view, with the presenter creating
 * and filling the rows and this widget reacting to its calls. The presenter is created lazily by
 * getPresenter, which initView calls while building the adapter, so the presenter field is set
 * before the listeners or onResume use it. The host screen passed to setWidgetView supplies the
 * activity, focus state, chat navigation and toasts. A long press opens one reused popup, and its
 * delete button removes the selected row.
 */
package com.app.message.sixinlist;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.app.activity.image.BasePresenter;
import com.app.model.dao.bean.ChatUserB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.b.e.R2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PrivateMessageWidget extends BaseWidget implements PrivateMessageView {
    private MessageListView view = null;
    private PrivateMessagePresenter presenter;
    private PullToRefreshListView listView;
    private PrivateMessageAdapter adapter;
    private RelativeLayout emptyLayout;
    private PopupWindow popupWindow;
    /**
     * Index into the presenter's list of the row that was last long-pressed, read when the delete
     * button is clicked.
     */
    private int selectedPosition;

    /**
     * Posted from onRefresh after the synchronous reload, so listView.onRefreshComplete() runs on a later pass of
     * the main looper rather than inside the refresh callback.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            listView.onRefreshComplete();
        }
    };

    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the tv_delete view gets this listener; the popup is dismissed before the
            // asynchronous delete starts.
            int index_id = v.getId();
            if (index_id == R2.id.tv_delete) {
                popupWindow.dismiss();
                presenter.deleteChatUser(selectedPosition);
            }
        }
    };

    private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

            // Subtracts one for the refresh header row that the pull-to-refresh list places before
            // the data rows, giving an index into the presenter's list.
            selectedPosition = position - 1;
            // The popup is built once and reused for later long presses.
            if (popupWindow == null) {
                View popView = LayoutInflater.from(getActivity()).inflate(R2.layout.dialog_long_click, null);
                popView.findViewById(R2.id.tv_delete).setOnClickListener(deleteClickListener);
                popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setAnimationStyle(R2.style.PopAnimStyle);
                popupWindow.setOutsideTouchable(true);
                // PopupWindow needs a background drawable for outside touches to dismiss it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
            }
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            int[] location = new int[2];
            view.getLocationOnScreen(location);

            // For example, a row whose top is at 800 px on screen with a height of 120 px puts the
            // popup at y = 800 - 120 + 60 = 740 from the top.
            popupWindow.showAtLocation(view, Gravity.TOP, 0, location[1]
                    - view.getHeight() + 60);
            // Returning true consumes the long press, so no item click follows it.
            return true;
        }


    };

    public PrivateMessageWidget(Context context) {
        super(context);
    }

    public PrivateMessageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivateMessageWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading is blocked until the presenter sets running back to true, so repeated resumes do
        // not start overlapping loads.
        if (presenter.running) {
            presenter.setRunning(false);
            presenter.loadChatUsers(true);
        }

    }

    @Override
    protected void initView() {
        setContentView(R2.layout.fragment_private_message);
        listView = (PullToRefreshListView) findViewById(R2.id.list);
        // BOTH lets a pull from either end start a refresh, and both run the same reload.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        emptyLayout = (RelativeLayout) findViewById(R2.id.rl_private_message_empty);
        // getPresenter creates the presenter here if it does not exist yet.
        adapter = new PrivateMessageAdapter(getActivity(), (PrivateMessagePresenter) getPresenter());
        listView.setAdapter(adapter);
    }

    @Override
    public void setWidgetView(BaseView iview) {
        // Every method that delegates to view needs this set first.
        view = (MessageListView) iview;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same one-row header offset as in the long-press handler; getChatUser returns
                // null when the list is empty.
                ChatUserB chatUserB = presenter.getChatUser(position - 1);
                PrivateMessageWidget.this.view.goChatActivity(chatUserB);
            }
        });
        listView.getRefreshableView().setOnItemLongClickListener(itemLongClickListener);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The local reload runs synchronously; when it falls back to the server, rows
                // arrive later through showEmptyState.
                presenter.loadChatUsers(true);
                handler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new PrivateMessagePresenter(this);
        }
        return presenter;
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        // true shows the list and hides the empty layout; false does the reverse. The adapter is
        // refreshed either way.
        if (isEmpty) {
            emptyLayout.setVisibility(GONE);
            listView.setVisibility(VISIBLE);
        } else {
            emptyLayout.setVisibility(VISIBLE);
            listView.setVisibility(GONE);
        }
        adapter.refresh();

    }

    @Override
    public boolean hasWindowFocus() {
        return view.getActivity().hasWindowFocus();
    }

    @Override
    public void netUnable() {

    }

    @Override
    public void netUnablePrompt() {

    }

    @Override
    public void startRequestData() {

    }

    @Override
    public void requestDataFinish() {

    }

    @Override
    public void requestDataFail(String msg) {

    }

    @Override
    public Activity getActivity() {
        return view.getActivity();
    }

    @Override
    public void goChatActivity(ChatUserB form) {
        view.goChatActivity(form);
    }

    @Override
    public void showToast(String str) {
        view.showToast(str);
    }
}
