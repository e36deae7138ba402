/*
 * Binds received-gift items to list rows and ties the list's refresh and load-more gestures to the
 * presenter's received-gift loads. Rows come from the response the presenter stored: after a
 * reply, refreshData copies that response's gifts into the adapter, and getView reads them back by
 * position. Each row's button sends the sender id to the presenter to open the gift shop.
 */
package com.app.giftreceive;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.model.ViewFinder;
import com.app.model.protocol.bean.ReceiverGiftB;
import com.app.ui.BaseListAdapter;
import com.app.util.TimeFormatter;
import com.app.widget.CircleImageView;
import com.app.resources6.Resources2;

public class ReceiveGiftAdapter extends BaseListAdapter<ReceiverGiftB> implements UserFeedsCallback {

	private Context context;
	private GiftReceivePresenter presenter;
	private ImageLoadPresenter imageLoader;

	public ReceiveGiftAdapter(ListView lv, Context context, GiftReceivePresenter presenter) {
		super(lv);
		this.context = context;
		this.presenter=presenter;
		imageLoader = new ImageLoadPresenter(0);
	}

	@Override
	public void refreshData() {
		// Needs a stored response, which refreshCounts checks first. An empty or null gift list
		// leaves the current rows unchanged, so an empty page never clears the list.
		if(presenter.getReceiveData().getUser_gifts() != null && presenter.getReceiveData().getUser_gifts().size() > 0){
			setDataList(presenter.getReceiveData().getUser_gifts(),presenter.getReceiveData().getReceived_total_number());
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
		    convertView = View.inflate(context, Resources2.Layout.receive_gift_item, null);
		CircleImageView avatar = (CircleImageView) ViewFinder.findView(convertView, Resources2.Id.iv_avatar);
		ImageView iv_gift = (ImageView) ViewFinder.findView(convertView, Resources2.Id.iv_item_gift);
		TextView tv_username = (TextView) ViewFinder.findView(convertView, Resources2.Id.tv_username);
		TextView tv_giftname = (TextView) ViewFinder.findView(convertView, Resources2.Id.tv_item_gift_name);
		TextView tv_giftamount = (TextView) ViewFinder.findView(convertView, Resources2.Id.tv_item_gift_amount);
		TextView tv_time = (TextView) ViewFinder.findView(convertView, Resources2.Id.tv_time);
		ImageButton btn_present = (ImageButton) ViewFinder.findView(convertView, Resources2.Id.btn_present);
		final ReceiverGiftB giftB = getDataItem(position);
		imageLoader.displayImage(giftB.getSender_user().getAvatar_url(), avatar);
		imageLoader.displayImage(giftB.getGift().getStatic_image_small_url(), iv_gift);
		tv_time.setText(TimeFormatter.formatTime(giftB.getCreated_at()));
		tv_username.setText(giftB.getSender_user().getNickname());
		tv_giftamount.setText(context.getResources().getString(Resources2.Strings.gift_jiazhi_txt) + giftB.getTotal_amount());
		// A gift named Rose with number 3 shows as "Rosex3".
		tv_giftname.setText(giftB.getGift().getName() + "x" + giftB.getNumber());
		// The listener is set on every bind because rows are recycled, so each click uses this
		// position's item.
		btn_present.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.openGiftShop(String.valueOf(giftB.getSender_id()));
			}
		});
		return convertView;
	}

	@Override
	protected void onRefresh() {
		presenter.loadReceiveGifts();
	}

	@Override
	protected void onLoadMore() {
		presenter.loadMoreReceive();
	}
}
