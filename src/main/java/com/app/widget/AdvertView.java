/*
 * Widget view contract for starting a process and showing or dismissing an advert.
 */
package com.app.widget;

import com.app.model.protocol.bean.AdvertisingsB;

public interface AdvertView extends WidgetView {
	
	public void startProcess();

	public void showAdvert(AdvertisingsB splashAdvert);

	public void dismissAdvert();
}
