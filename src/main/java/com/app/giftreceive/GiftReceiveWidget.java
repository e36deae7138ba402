/*
 * Shows a pull-to-refresh list of gifts under two tabs, received and sent, each backed by its own
 * adapter that shares the widget's single presenter. currentAdapter follows the checked tab, and
 * pulling down, pulling up, resuming and switching tabs are routed to its refresh or loadMore. The
 * presenter reports back through the GiftReceiveView methods, which stop the pull indicator and,
 * on success, copy the stored response into the visible adapter and redraw the count labels.
 * Navigation and network-state calls are passed on to the host navigator set through
 * setWidgetView.
 */
package com.app.giftreceive;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.app.resources6.Resources2;

public class GiftReceiveWidget extends BaseWidget implements GiftReceiveView {

	/**
	 * Host that receives navigation and network-state calls. It must be set before any forwarding
	 * method or click runs, or those calls meet a null view.
	 */
	private GiftReceiveNavigator view;
	private GiftReceivePresenter presenter;
	private PullToRefreshListView listView;
	private ReceiveGiftAdapter receiveAdapter;
	private SendGiftAdapter sendAdapter;
	private TextView myMoneyText = null;
	private TextView countText = null;
	StringBuffer buffer = new StringBuffer();
	private RadioGroup tabGroup;
	private TextView receiveLine = null;
	private TextView sendLine = null;
	private RadioButton receiveRadio = null;
	private RadioButton sendRadio = null;
	private ImageView emptyImage;
	private LinearLayout receiveContainer = null;
	private LinearLayout sendContainer = null;
	/**
	 * The adapter of the visible tab; pull gestures, onResume and refreshCounts all act on it.
	 */
	private UserFeedsCallback currentAdapter;
	boolean flag = false;

	public GiftReceiveWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GiftReceiveWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GiftReceiveWidget(Context context) {
		super(context);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Null until initView has run.
		if (currentAdapter != null) {
			currentAdapter.refresh();
		}
	}

	@Override
	protected void initView() {
		setContentView(Resources2.Layout.gfitreceive_widget);
		listView = (PullToRefreshListView) findViewById(Resources2.Id.prl_receive_gift);
		myMoneyText = (TextView) findViewById(Resources2.Id.txt_mymoney_receivegift);
		countText = (TextView) findViewById(Resources2.Id.txt_receive_gift);
		receiveLine = (TextView) findViewById(Resources2.Id.txt_line_giftreceive);
		sendLine = (TextView) findViewById(Resources2.Id.txt_line_giftsend);
		receiveRadio = (RadioButton) findViewById(Resources2.Id.rb_gift_receive);
		sendRadio = (RadioButton) findViewById(Resources2.Id.rb_gift_send);
		emptyImage = (ImageView) findViewById(Resources2.Id.iv_no_gift);
		// The adapter keeps this presenter reference, so getPresenter must have assigned it before
		// initView runs.
		receiveAdapter = new ReceiveGiftAdapter(listView.getRefreshableView(), getContext(), presenter);
		// BOTH enables pulling from either end; the two directions map to refresh and loadMore in
		// addListeners.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setShowIndicator(false);
		tabGroup = (RadioGroup) findViewById(Resources2.Id.rg_gift);
		listView.setAdapter(receiveAdapter);
		currentAdapter = receiveAdapter;
	}

	@Override
	public void setWidgetView(BaseView iview) {
		view = (GiftReceiveNavigator) iview;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void addListeners() {
		myMoneyText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view.toUserAccountInfo();
			}

		});
		tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				// arg1 is the checked button id; ids other than the two tabs change nothing.
				if (arg1 == Resources2.Id.rb_gift_receive) {
					// 进入礼物接收界面
					receiveLine.setVisibility(View.VISIBLE);
					sendLine.setVisibility(View.GONE);
					myMoneyText.setVisibility(View.VISIBLE);
					receiveRadio.setTextColor(getResources().getColor(Resources2.Color2.rb_gift_receive_true_txtcolor));
					sendRadio.setTextColor(getResources().getColor(Resources2.Color2.rb_gift_receive_false_txtcolor));
					showReceiveTab();
					// Reloads the received list each time its tab is chosen; the send branch does
					// its refreshing inside showSendTab.
					currentAdapter.refresh();
				} else if (arg1 == Resources2.Id.rb_gift_send) {
					// 进入礼物赠送界面
					receiveLine.setVisibility(View.GONE);
					sendLine.setVisibility(View.VISIBLE);
					myMoneyText.setVisibility(View.GONE);
					receiveRadio.setTextColor(getResources().getColor(Resources2.Color2.rb_gift_receive_false_txtcolor));
					sendRadio.setTextColor(getResources().getColor(Resources2.Color2.rb_gift_receive_true_txtcolor));
					showSendTab();
				}
			}
		});
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> abs) {
				currentAdapter.refresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> abs) {
				currentAdapter.loadMore();
			}
		});
	}

	/**
	 * Redraws the labels from the last received response, when one has been stored.
	 */
	public void showReceiveTab() {
		listView.setAdapter(receiveAdapter);
		showReceivedTotals();
		// Set after the redraw; refreshCounts uses it to choose which stored response to show.
		currentAdapter = receiveAdapter;
	}

	/**
	 * Draws the received totals of the last received response, if any. A total of 12 appends
	 * "<font color='red'>12</font>" after the count label.
	 */
	private void showReceivedTotals() {
		if (presenter.getReceiveData() == null) {
			return;
		}
		Spanned txt_count = Html.fromHtml("<font color='" + "red" + "'>" + presenter.getReceiveData().getReceived_total_number() + "</font>");
		// The money label gets the dollar total after a "$" sign, so a total of 5 shows as "$5" in
		// the configured color.
		Spanned txt_count1 = Html.fromHtml("<font color='" + getResources().getColor(Resources2.Color2.txt_mymoney_receivegift_txtcolor) + "'>$"
				+ presenter.getReceiveData().getTotal_dollar_money() + "</font>");
		// setText resets each label before the total is appended, so repeated redraws do not stack
		// totals.
		countText.setText(getResources().getString(Resources2.Strings.gift_receice_count_fount));
		myMoneyText.setText(getResources().getString(Resources2.Strings.gift_receice_mymoney));
		countText.append(txt_count);
		myMoneyText.append(txt_count1);
	}

	/** Draws the sent total of the last send response, if any. */
	private void showSentTotal() {
		if (presenter.getSendData() == null) {
			return;
		}
		Spanned txt_count = Html.fromHtml("<font color='" + "red" + "'>" + presenter.getSendData().getSend_total_number() + "</font>");
		countText.setText(getResources().getString(Resources2.Strings.gift_send_count_fount));
		countText.append(txt_count);
	}

	public void showSendTab() {
		// The first visit only creates the adapter; later visits also refresh it and redraw the
		// stored sent total.
		if (sendAdapter == null) {
			sendAdapter = new SendGiftAdapter(listView.getRefreshableView(), getContext(), presenter);
			currentAdapter = sendAdapter;
		} else {
			currentAdapter = sendAdapter;
			currentAdapter.refresh();
			showSentTotal();
		}
		// A new adapter has no rows yet, so this starts its first load.
		if (sendAdapter.getCount() == 0) {
			sendAdapter.refresh();
		}
		listView.setAdapter(sendAdapter);
	}

	@Override
	public BasePresenter getPresenter() {
		// Created once, so the adapters and this widget share one presenter.
		if (presenter == null)
			presenter = new GiftReceivePresenter(this);
		return presenter;
	}

	@Override
	public void netUnable() {
		// Network state and the start of loading are handled by the host, not by this widget.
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
		// Both outcomes stop the pull indicator before the host is told.
		listView.onRefreshComplete();
		view.requestDataFinish();
	}

	@Override
	public void requestDataFail(String error) {
		listView.onRefreshComplete();
		view.requestDataFail(error);
	}

	@Override
	public void refreshCounts() {
		listView.onRefreshComplete();
		// A reply that arrives after the tab changed leaves a tab whose list has not loaded yet.
		if (currentAdapter == receiveAdapter ? presenter.getReceiveData() == null : presenter.getSendData() == null) {
			return;
		}
		// Copies the stored rows into the visible adapter, then redraws the totals label of the
		// same tab.
		currentAdapter.refreshData();
		if (currentAdapter == receiveAdapter) {
			showReceivedTotals();
		} else {
			showSentTotal();
		}
	}

	@Override
	public void showNoData() {
		// Reached when loadMore finds the last page: the pull-up indicator is stopped and the host
		// gets the no-data text as a failure message.
		listView.onRefreshComplete();
		view.requestDataFail(getResources().getString(Resources2.Strings.txt_no_data));
	}

	@Override
	public void goGiftShop(String uid) {
		// Row buttons reach this through the presenter; the widget only passes the uid on to the
		// host.
		view.goGiftShop(uid);
	}

	@Override
	public void toUserAccountInfo() {
		view.toUserAccountInfo();
	}
	@Override
	public void setEmptyVisible(boolean visible) {
		if(visible){
			// GONE rather than INVISIBLE, so the hidden marker takes no layout space.
			emptyImage.setVisibility(View.VISIBLE);
		}else{
			emptyImage.setVisibility(View.GONE);
		}
			
	}
}
