package com.app.widget;

import android.text.TextUtils;

import com.app.activity.image.BasePresenter;
import com.app.config.ServiceLocator;
import com.app.model.protocol.bean.AdvertisingsB;
import com.app.ui.BaseView;
import com.app.util.SpUtil;
import com.google.gson.Gson;

/**
 * Shows the splash ad that the previous start cached ("splash_ad"), or lets the start go on.
 */
public class SplashPresenter extends BasePresenter {

	private AdvertView view = null;

	public SplashPresenter(AdvertView view) {
		this.view = view;
	}

	public void startProcess() {
		String json = SpUtil.getInstance().getString("splash_ad");
		AdvertisingsB ad = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, AdvertisingsB.class);
		if (ad != null && !TextUtils.isEmpty(ad.getImage())) {
			view.showAdvert(ad);
		} else {
			view.dismissAdvert();
		}
	}

	/** Acts on the ad by its action type. */
	public void onAdvertClick(AdvertisingsB ad) {
		ServiceLocator.getAdService().handleAdAction(ad.getUrl(), ad.getAction_type(), ad.getId());
	}

	@Override
	public BaseView getView() {
		return view;
	}

	@Override
	public void destroy() {
	}
}
