/*
 * Response holder for a list of AdvertisingsB items; the public list field is also reached through
 * a plain getter and setter.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.AdvertisingsB;

import java.util.ArrayList;

public class AdvertisingsP extends BaseProtocol{
	public ArrayList<AdvertisingsB> advertisings;

	public ArrayList<AdvertisingsB> getAdvertisings() {
		return advertisings;
	}

	public void setAdvertisings(ArrayList<AdvertisingsB> advertisings) {
		this.advertisings = advertisings;
	}

}
