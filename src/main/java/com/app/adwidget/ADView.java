/*
 * Callbacks a presenter uses to push an ad list and toggle visibility.
 */
package com.app.adwidget;

import com.app.model.protocol.bean.ADB;
import com.app.ui.BaseView;

import java.util.List;

public interface ADView extends BaseView {
	public void showAds(List<ADB> ad);
	
	public void hide();
	
	public void show();
}
