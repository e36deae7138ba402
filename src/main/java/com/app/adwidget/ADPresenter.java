/*
 * Single shared ad presenter. loadAds records a position, and fetchAds asks the AdService for that
 * position's ads, caches them and pushes them to the attached ADView. onAdClick maps an ad's
 * action type to a download or an input-view call on the host. Since one instance is shared, the
 * last view attached gets every later showAds, show and hide.
 */
package com.app.adwidget;

import android.content.Context;
import android.text.TextUtils;

import com.app.activity.image.BasePresenter;
import com.app.config.AdService;
import com.app.config.ServiceLocator;
import com.app.model.protocol.bean.ADB;
import com.app.ui.BaseView;

import java.util.List;

public class ADPresenter extends BasePresenter{
	private static ADPresenter instance = null;
	
	private ADView view;
	
	private List<ADB> ads = null;
	
	private ADB.ADPosition position = null; 
	
	private AdService adRepository = null;
	
	private ADPresenter(){
		adRepository = ServiceLocator.getAdService();
	}
	
	public static ADPresenter getInstance(){
		if(instance == null){
			instance = new ADPresenter();
		}
		return instance;
	}
	
	public void attachView(ADView iview){
		this.view = iview;
	}
	
	public void initContext(Context ctx){
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public BaseView getView() {
		return view;
	}
	
	public void onAdClick(ADB adb){		
		if(adb != null){
			if(ADB.ADType.DOWN.equeal(adb.getAction_type())){
				adRepository.downloadAd(adb.getUrl());
			}else if(ADB.ADType.BROWSER.equeal(adb.getAction_type())){
				this.getService().getInputView().setHint(adb.getUrl());
			}else if(ADB.ADType.EMBED.equeal(adb.getAction_type())){
				this.getService().getInputView().openWeb(adb.getUrl());
			}else if(ADB.ADType.SMS.equeal(adb.getAction_type())){
				// SMS needs both url and content non-empty, and TEL needs url; otherwise the click
				// does nothing, as with null ads and unlisted types.
				if(!TextUtils.isEmpty(adb.getUrl())&&!TextUtils.isEmpty(adb.getContent()))
					this.getService().getInputView().insertText(adb.getUrl(),adb.getContent());
			}else if(ADB.ADType.TEL.equeal(adb.getAction_type())){
				if(!TextUtils.isEmpty(adb.getUrl()))
					this.getService().getInputView().setSuffix(adb.getUrl());
			}
		}
	}
	
	public List<ADB> getAds(){
		return ads;
	}	
	
	/**
	 * Requires attachView first, since the result goes straight to view; position is still null if
	 * loadAds was never called.
	 */
	public void fetchAds(){
		ads = adRepository.getAds(position);
		view.showAds(ads);
	}
	
	public void loadAds(ADB.ADPosition position){
		this.position = position;
		fetchAds();
	}
	
	public void showView(){
		view.show();
	}
	
	public void hideView(){
		view.hide();
	}
	
}
