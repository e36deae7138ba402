package com.app.model.protocol.bean;

/**
 * Every part is a separate String and none is built from the others. Any of them may be null.
 */
public class LocationB {

	/** 地址 */
	public String address;

	/** 国家 */
	public String country;

	/** 省 */
	public String province;

	/** 市 */
	public String city;

	/** 区 */
	public String district;

	/** 街道 */
	public String street;

	/**
	 * Kept as received, like the other parts.
	 */
	public String business;

}
