// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location). LocationClient uses the
// GPS switch and the update interval; address, coordinate-system, cache and POI settings belong to
// Baidu's own service, which can't be had, so they are accepted and have no effect.
package com.baidu.location;

public class LocationClientOption {

	boolean openGps;
	int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setAddrType(String addrType) {
	}

	public void setCoorType(String coorType) {
	}

	public void disableCache(boolean disable) {
	}

	public void setPoiNumber(int number) {
	}

	public void setPoiDistance(float distance) {
	}

	public void setPoiExtraInfo(boolean extraInfo) {
	}
}
