package com.app.model.protocol;

import com.app.model.protocol.bean.ADB;

import java.util.List;

/**
 * 首页广告: the home carousel's ads (GET /api/media?location=1), kept in the system database.
 */
public class ADP extends BaseProtocol {
	private List<ADB> advertisings;

	public List<ADB> getAdvertisings() {
		return advertisings;
	}
}
