/*
 * Shows the gift shop: a pull-to-refresh grid of gifts, the user's balance, a recharge button and
 * a dialog for choosing how many of a gift to send. It serves as the view for its own
 * GiftPresenter, created lazily in getPresenter, and passes loading, error, toast and finish calls
 * on to the host view set through setWidgetView. Pulling down or up on the grid goes through the
 * adapter to the presenter, and a loaded page rebinds the grid and the balance. Tapping a gift
 * opens the dialog, whose send button calls presenter.sendGift with the chosen count.
 */
package com.app.giftwidget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.activity.image.ImageLoadPresenter;
import com.app.model.message.FeedState;
import com.app.model.protocol.bean.GiftB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

/**
 * 礼物商店控件
 */
public class GiftShopWidget extends BaseWidget implements
		View.OnClickListener, GiftShopView {
	/**
	 * Set through setWidgetView. Many callbacks forward to it, so it must be set before any
	 * request runs.
	 */
	private GiftHostView widgetView; // 宿主给予此控件实现的接口
	private GiftPresenter presenter; // 包含逻辑操作的presenter

	private Dialog giftDialog = null; // 礼物提示弹窗
	private Button dialogCancelButton;

	private GiftGridAdapter giftAdapter; // 礼物列表适配器
	private PullToRefreshGridView giftGridView = null; // 礼物列表
	private Button rechargeButton = null; // 充值按钮
	private Button dialogSendButton; // 礼物提示信息发送按钮
	private Button dialogAddButton = null;
	private Button dialogMinusButton = null;
	private TextView giftNameText = null;
	private ImageView giftPicImage;
	private View overlayView;
	private TextView priceText = null;
	private TextView numText = null;
	private ImageLoadPresenter imageLoader = null;
	private TextView moneyText;

	public GiftShopWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GiftShopWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GiftShopWidget(Context context) {
		super(context);
	}

	/**
	 * Both are reset by showGiftDialog: the count to 1 and the price to the tapped gift's amount.
	 */
	int giftCount = 0; // 要发送礼物数量
	int giftPrice = 0; // 礼物单价

	@Override
	protected void initView() {
		setContentView(R.layout.widget_gift);

		giftGridView = (PullToRefreshGridView) findViewById(R.id.prl_widget_gift);
		rechargeButton = (Button) findViewById(R.id.btn_chongzhi_giftshop);
		overlayView = (View) findViewById(R.id.half_transform);
		moneyText = (TextView) findViewById(R.id.txt_money_giftshop);

		// BOTH turns on pull-down for the first page and pull-up for more gifts.
		giftGridView.setMode(PullToRefreshBase.Mode.BOTH);
		giftGridView.setShowIndicator(false);
		// Reads the presenter field directly, so getPresenter must already have created it or the
		// adapter receives null.
		giftAdapter = new GiftGridAdapter(this.getContext(), presenter,
				giftGridView.getRefreshableView());
		giftGridView.setAdapter(giftAdapter);
		giftGridView.scrollBy(0, 20);

		imageLoader = new ImageLoadPresenter(
				R.drawable.gift_nomal_icon);
	}

	@Override
	protected void addListeners() {
		rechargeButton.setOnClickListener(this);
		giftGridView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<GridView> refreshView) {

						giftAdapter
								.refresh(); // 刷新数据第一页
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<GridView> refreshView) {

						giftAdapter
								.loadMore(); // 加载更多数据
					}

				});

	}

	@Override
	public BasePresenter getPresenter() {
		if (presenter == null)
			presenter = new GiftPresenter(this);
		return presenter;
	}

	@Override
	public void setWidgetView(BaseView view) {
		widgetView = (GiftHostView) view;
	}

	@Override
	public void netUnable() {
		widgetView.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		widgetView.netUnablePrompt();
	}

	@Override
	public void requestDataFail(String messag) {
		widgetView.requestDataFail(messag);
		// Ending the refresh here, and also in requestDataFinish, stops the pull indicator
		// whatever the outcome.
		giftGridView.onRefreshComplete();
	}

	@Override
	public void requestDataFinish() {
		widgetView.requestDataFinish();
		giftGridView.onRefreshComplete();
	}

	@Override
	public void getDataSuccess() {
		giftGridView
				.onRefreshComplete();
		giftAdapter.bindGifts();
		// A zero balance is written as "0", and any other value as its decimal string.
		moneyText.setText(presenter.getGiftData().getUser_money() == 0 ? "0"
				: String.valueOf(presenter.getGiftData().getUser_money()));
	}

	@Override
	public void showErrorMessage(String msg) {
		widgetView.showToast(msg);
	}

	@Override
	public void startRequestData() {
		widgetView.startRequestData();
	}

	@Override
	public void onClick(View v) {
		int index = v.getId();
		if (index == R.id.btn_chongzhi_giftshop) {
			// The recharge button opens the coins page.
			presenter.getPaymentManager().openMoneyProducts();
		} else if (index == R.id.dialog_btn_cancle) { // 取消按钮点击
			giftDialog.cancel();
		} else if (index == R.id.btn_jia_dialog) { // 加号按钮点击
			changeCount(true);
		} else if (index == R.id.btn_jian_dialog) { // 减号按钮点击
			changeCount(false);
		} else if (index == R.id.dialog_btn_send) { // 发送礼物按钮点击
			// The gift id was stored as this button's tag in showGiftDialog and is parsed back
			// from its string form.
			int gift_id = Integer.valueOf(v.getTag().toString());
			String uid = getParamForm().getUid();
			presenter.sendGift(gift_id, giftCount, uid);
			// Cancelling also dismisses the dialog, and the dismiss listener then hides the
			// overlay.
			giftDialog.cancel();
		}

	}

	/**
	 * True adds one and false removes one, but the count never drops below 1. The total is then
	 * the unit price times the count: a price of 20 at count 3 shows 60.
	 */
	private void changeCount(boolean is) {
		if (is) {
			giftCount++;
			numText.setText(giftCount + "");
		} else {
			if (giftCount == 1)
				return;
			giftCount--;
			numText.setText(giftCount + "");
		}
		priceText.setText(Integer.toString(giftPrice * giftCount));
	}

	@Override
	public void showGiftDialog(GiftB item) {
		// A fresh layout and Dialog are built on every tap, so the dialog fields always refer to
		// the dialog now showing.
		giftCount = 1;
		giftPrice = item.getAmount();
		// The overlay stays visible until the dialog is dismissed.
		overlayView.setVisibility(View.VISIBLE);
		LayoutInflater inflater = LayoutInflater.from(this.getContext());
		View vv = inflater.inflate(R.layout.gift_dialog, null);
		// 取消按钮
		dialogCancelButton = (Button) vv
				.findViewById(R.id.dialog_btn_cancle);
		// 发送按钮
		dialogSendButton = (Button) vv.findViewById(R.id.dialog_btn_send);
		// 加号按钮
		dialogAddButton = (Button) vv
				.findViewById(R.id.btn_jia_dialog);
		// 礼物名字
		giftNameText = (TextView) vv
				.findViewById(R.id.txt_gift_name_dialog);
		// 减号按钮
		dialogMinusButton = (Button) vv
				.findViewById(R.id.btn_jian_dialog);
		numText = (TextView) vv
				.findViewById(R.id.txt_dialog_num);
		giftPicImage = (ImageView) vv
				.findViewById(R.id.img_gift_pic_dialog);
		// 礼物名称
		giftNameText = (TextView) vv.findViewById(R.id.txt_gift_name_dialog);
		// 礼物价格
		priceText = (TextView) vv.findViewById(R.id.txt_dialog_price);
		// 显示礼物图片
		Glide.with(getContext()).load(item.getDynamic_image_url()).centerCrop().crossFade()
				.into(giftPicImage);
		// 绑定数据
		giftNameText.setText(item.getName());
		priceText.setText("" + item.getAmount());
		dialogCancelButton.setOnClickListener(this);
		dialogAddButton.setOnClickListener(this);
		dialogMinusButton.setOnClickListener(this);
		dialogSendButton.setTag(item.getId());
		dialogSendButton.setOnClickListener(this);
		giftDialog = new Dialog(this.getContext(), R.style.add_dialog);
		giftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface arg0) {
				overlayView.setVisibility(View.GONE);
			}
		});
		giftDialog.setContentView(vv);
		// A stray touch outside the dialog does not close it.
		giftDialog.setCanceledOnTouchOutside(false);
		giftDialog.show();
	}

	/**
	 * 获取主界面传回的参数
	 */
	@Override
	public FeedState getParamForm() {
		return widgetView.getParamForm();
	}

	@Override
	public void showNoData() {
		// Reported to the host as a failed request carrying the no-data string.
		requestDataFail(this.getContext().getString(
				R.string.txt_no_data));
		giftGridView
				.onRefreshComplete();
	}

	@Override
	protected void initData() {
		// The first load starts through the adapter's refresh, the same as a pull-down.
		giftAdapter.refresh();
	}

	@Override
	public void showToast(String str) {
		widgetView.showToast(str);
	}

	@Override
	public void onFinish() {
		widgetView.onFinish();
	}

	@Override
	public void onSendSuccess() {
		// After a send, the host shows a success toast and is then asked to finish.
		widgetView.showToast(this.getResources().getString(R.string.send_success_giftshop));
		widgetView.onFinish();
	}


}
