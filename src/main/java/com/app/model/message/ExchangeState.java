/*
 * Serializable message holding a dollar amount as a float, a gold count and an index. The amounts
 * default to zero, and each value has a matching getter and setter.
 */
package com.app.model.message;

public class ExchangeState extends BaseModel {
	private float dollarMoney=0;
	private int exchangeGold=0;
    private int index;

	public float getDollarMoney() {
		return dollarMoney;
	}

	public void setDollarMoney(float dollar_money) {
		this.dollarMoney = dollar_money;
	}

	public int getExchangeGold() {
		return exchangeGold;
	}

	public void setExchangeGold(int exchange_gold) {
		this.exchangeGold = exchange_gold;
	}

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
