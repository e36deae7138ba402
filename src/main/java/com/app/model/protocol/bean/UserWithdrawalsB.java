/*
 * Request parameters for a withdrawal or a gold exchange, built with the setters; unlike the
 * answers, this has no BaseProtocol envelope.
 */
package com.app.model.protocol.bean;

/**
 * 提现/兑换参数: type 2 withdraws amount dollars to the named Alipay account, type 1 exchanges amount gold.
 */
public class UserWithdrawalsB {
	private int type;
	/**
	 * The amount means dollars when type is 2 and gold when type is 1.
	 */
	private float amount;
	/**
	 * The name and alipay_user_name identify the Alipay account that a type 2 withdrawal pays to.
	 */
	private String name;
	private String alipay_user_name;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlipay_user_name() {
		return alipay_user_name;
	}

	public void setAlipay_user_name(String alipay_user_name) {
		this.alipay_user_name = alipay_user_name;
	}
}
