/*
 * Shows the user's dollar balance and two buttons that lead to withdrawal or gold exchange. Each
 * onResume asks the presenter to reload the accounts info. showAccountsInfo writes the balance and
 * builds the form that the buttons later hand to the navigator, with index 0 for withdrawals and 1
 * for gold exchange. Request-state and navigation calls go to the host navigator set by
 * setWidgetView.
 */
package com.app.useraccountsinfowidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.model.message.ExchangeState;
import com.app.model.protocol.UserAccountsInfoP;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;

public class UserAccountsInfoWidget extends BaseWidget implements View.OnClickListener, UserAccountsInfoView {

	private UserAccountsInfoNavigator navigator = null;
	private UserAccountsInfoPresenter presenter = null;

	private TextView dollarTextView = null;
	private Button withdrawalsButton = null; // 提现
	private Button exchangeGoldButton = null; // 换金币

	/**
	 * Stays null until the first non-null accounts reply, so button taps before then do nothing.
	 */
	private ExchangeState withdrawalForm = null;

	public UserAccountsInfoWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserAccountsInfoWidget(Context context) {
		super(context);
	}

	public UserAccountsInfoWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so balances changed on another screen show when the user
		// returns; the presenter must already exist via getPresenter.
		this.presenter.loadAccountsInfo();
	}

	@Override
	protected void initView() {
		setContentView(R.layout.widget_useraccountsinfo);
		this.dollarTextView = ((TextView) findViewById(R.id.txt_dollor_useraccount));
		this.withdrawalsButton = ((Button) findViewById(R.id.btn_withdrawals_useraccount));
		this.exchangeGoldButton = ((Button) findViewById(R.id.btn_huanjinbi_useraccount));
	}

	@Override
	public void setWidgetView(BaseView iview) {
		this.navigator = ((UserAccountsInfoNavigator) iview);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void addListeners() {
		this.withdrawalsButton.setOnClickListener(this);
		this.exchangeGoldButton.setOnClickListener(this);
	}

	@Override
	public BasePresenter getPresenter() {
		if (this.presenter == null) {
			this.presenter = new UserAccountsInfoPresenter(this);
		}
		return this.presenter;
	}

	@Override
	public void netUnable() {
		this.navigator.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		this.navigator.netUnablePrompt();
	}

	@Override
	public void startRequestData() {
		this.navigator.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		this.navigator.requestDataFinish();
	}

	@Override
	public void requestDataFail(String msg) {
		this.navigator.requestDataFail(msg);
	}

	@Override
	public void showAccountsInfo(UserAccountsInfoP accountsInfoP) {
		// A null reply leaves the old text and form untouched.
		if (accountsInfoP != null) {
			this.dollarTextView.setText("$" + accountsInfoP.getDollar_money());

			// A fresh form on each reply keeps both amounts from the same response.
			this.withdrawalForm = new ExchangeState();
			this.withdrawalForm.setDollarMoney(accountsInfoP.getDollar_money());
			this.withdrawalForm.setExchangeGold(accountsInfoP.getExchange_gold());
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_huanjinbi_useraccount) {
			if (this.withdrawalForm != null) {
				// Both buttons reuse the same form object, so its index is overwritten before each
				// navigation.
				this.withdrawalForm.setIndex(1);
				this.navigator.toWithDrawals(this.withdrawalForm);
			}
		} else if (id == R.id.btn_withdrawals_useraccount) {
			if (this.withdrawalForm != null) {
				this.withdrawalForm.setIndex(0);
				this.navigator.toWithDrawals(this.withdrawalForm);
			}
		}
	}

	@Override
	public void toWithDrawals(ExchangeState form) {

		this.navigator.toWithDrawals(form);
	}
}
