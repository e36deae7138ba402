/*
 * Shows gifts in a grid, where each cell holds the gift's small static image, its name, and its
 * price or a free label. A tap on a cell goes to the presenter, which opens the gift dialog. Data
 * comes in from the presenter's current gift page through bindGifts, and refresh and load-more
 * requests go back to the presenter's paging methods.
 */
package com.app.giftwidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.model.protocol.bean.GiftB;
import com.app.ui.BaseListAdapter;

public class GiftGridAdapter extends BaseListAdapter<GiftB> {
	Context context = null;
	private LayoutInflater inflater = null;
	private GiftPresenter presenter = null;
	private ImageLoadPresenter imageLoader = null;

	public GiftGridAdapter(Context context, GiftPresenter presenter,
			GridView listview) {
		super(listview);
		this.context = context;
		this.presenter = presenter;
		inflater = LayoutInflater.from(context);
		imageLoader = new ImageLoadPresenter(R.drawable.gift_nomal_icon);
	}

	public class ViewHolder {
		ImageView photo;
		TextView nameText;
		TextView priceText;
	}
	
	/**
	 * Reassigned on every getView call, either to a new holder or to the one kept in the recycled
	 * view's tag, so it only refers to the cell being built.
	 */
	ViewHolder holder = null;
	
	/**
	 * 绑定数据
	 */
	public void bindGifts(){
		// An empty page clears the grid and redraws it, so a result with no gifts does not leave
		// an earlier page on screen.
		if (presenter.getGiftData().getGifts().size() > 0) {
			setDataList(presenter.getGiftData().getGifts(),
					36);
		}else{
			clearData();
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(final int position, View converView, ViewGroup parent) {
		final GiftB item = getDataItem(position);
		if (converView == null) {
			converView = inflater.inflate(R.layout.gift_item, parent, false);
			holder = new ViewHolder();
			holder.photo = (ImageView) converView
					.findViewById(R.id.img_gift_photo);
			holder.nameText = (TextView) converView
					.findViewById(R.id.txt_gift_name);
			holder.priceText = (TextView) converView
					.findViewById(R.id.txt_price_item);
			converView.setTag(holder);
		} else {
			holder = (ViewHolder) converView.getTag();
		}
		// 礼物点击事件
		converView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onGiftClick(item);
			}
		});
		holder.nameText.setText(item.getName());
		// An amount of 0 shows the free string resource, and any other amount shows its number: 50
		// becomes "50".
		holder.priceText.setText((item.getAmount() == 0) ? context
				.getResources().getString(R.string.txt_mianfei_giftshop) : Integer
				.toString(item.getAmount()));
		imageLoader.displayImage(item.getStatic_image_small_url(),
				holder.photo);
		return converView;
	}

	@Override
	protected void onRefresh() {
		presenter.loadFirstPage();
	}

	@Override
	protected void onLoadMore() {
		presenter.loadMore();
	}
}
