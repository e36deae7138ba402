// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location): a fix from Android's
// LocationManager, in that service's WGS84 coordinates. Baidu's address and POI lookup can't be had, so
// the address fields are null.
package com.baidu.location;

import android.location.Location;

public class BDLocation {

	private final Location location;

	BDLocation(Location location) {
		this.location = location;
	}

	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}

	public double getAltitude() {
		return location.getAltitude();
	}

	public float getRadius() {
		return location.getAccuracy();
	}

	public float getSpeed() {
		return location.getSpeed();
	}

	public float getDerect() {
		return location.getBearing();
	}

	public String getCoorType() {
		return "wgs84";
	}

	public String getProvince() {
		return null;
	}

	public String getCity() {
		return null;
	}

	public String getCityCode() {
		return null;
	}

	public String getDistrict() {
		return null;
	}

	public String getStreet() {
		return null;
	}

	public String getPoi() {
		return null;
	}
}
