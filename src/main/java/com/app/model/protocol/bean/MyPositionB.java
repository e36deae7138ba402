/*
 * Response wrapper holding the current position as one LocationB.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

public class MyPositionB extends BaseProtocol {

	/** 位置信息 */
	public LocationB location;

}
