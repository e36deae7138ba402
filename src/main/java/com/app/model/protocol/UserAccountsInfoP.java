/*
 * Account balance response holding an integer gold amount, a float dollar amount and an integer
 * exchange_gold value. Each is stored and returned as given, with no conversion between them.
 */
package com.app.model.protocol;

public class UserAccountsInfoP extends BaseProtocol {

	private int gold_money;
	private float dollar_money;
	private int exchange_gold;

	public int getGold_money() {
		return gold_money;
	}

	public void setGold_money(int gold_money) {
		this.gold_money = gold_money;
	}

	public float getDollar_money() {
		return dollar_money;
	}

	public void setDollar_money(float dollar_money) {
		this.dollar_money = dollar_money;
	}

	public int getExchange_gold() {
		return exchange_gold;
	}

	public void setExchange_gold(int exchange_gold) {
		this.exchange_gold = exchange_gold;
	}

}
