/*
 * Shows one of two forms, chosen by the index of the ExchangeState taken from the host view. Index
 * 0 shows a cash withdrawal form with amount, recipient name and Alipay account. Any other index
 * shows a gold-coin exchange form. onClick checks the inputs, builds a UserWithdrawalsB and passes
 * it to WithdrawalsPresenter.requestWithdrawals. The presenter reports back through the
 * WithdrawalsResultView methods, which are forwarded to the host view, except
 * showWithdrawalsDialog, which is handled here. setWidgetView must run before initView, and
 * getPresenter must run before any click, because both later steps read fields those calls set.
 */
package com.app.userwithdrawalswidget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.model.AppManager;
import com.app.model.message.ExchangeState;
import com.app.model.protocol.bean.UserWithdrawalsB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.useraccountsinfowidget.AppResources;

public class UserWithdrawalsWidget extends BaseWidget implements
		View.OnClickListener, WithdrawalsResultView {
	/**
	 * Host view set by setWidgetView. It supplies the account state and receives toasts, progress
	 * calls and the finish call.
	 */
	private WithdrawalsView view = null;
	private WithdrawalsPresenter presenter = null;
	private LinearLayout withdrawalsLayout = null;
	private LinearLayout exchangeLayout = null;
	private TextView totalWithdrawalsText = null;
	private TextView totalJinbiText = null;
	private EditText amountEdit = null;
	private EditText nameEdit = null;
	private EditText alipayAccountEdit = null;
	private EditText jinbiEdit = null;
	private Button commitButton = null;
	private Button exchangeButton = null;
	/**
	 * Account state read once in initView. Its index picks the form here and the success text in
	 * showWithdrawalsDialog, and its balances set the upper limits checked in onClick.
	 */
	private ExchangeState accountInfo = null;
	/**
	 * Kept in a field so the OK button's listener can dismiss the same dialog it belongs to.
	 */
	private Dialog dialog = null;

	
	public UserWithdrawalsWidget(Context context) {
		super(context);
	}
	public UserWithdrawalsWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public UserWithdrawalsWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void initView() {
		setContentView(AppResources.Layout.widget_userwithdrawals);
		withdrawalsLayout = (LinearLayout) findViewById(AppResources.Id.lin_withdrawals);
		exchangeLayout = (LinearLayout) findViewById(AppResources.Id.lin_exchange);
		totalWithdrawalsText = (TextView) findViewById(AppResources.Id.txt_total_withdrawals);
		totalJinbiText = (TextView) findViewById(AppResources.Id.txt_total_jinbi);
		amountEdit = (EditText) findViewById(AppResources.Id.edtxt_momeny_withdrawals);
		nameEdit = (EditText) findViewById(AppResources.Id.edtxt_name_withdrawals);
		alipayAccountEdit = (EditText) findViewById(AppResources.Id.edtxt_zfbaccount_withdrawals);
		jinbiEdit = (EditText) findViewById(AppResources.Id.edtxt_momeny_jinbi);
		commitButton = (Button) findViewById(AppResources.Id.btn_commit_useraccount);
		exchangeButton = (Button) findViewById(AppResources.Id.btn_exchange_withdrawals);

		// view is null until setWidgetView has run, so that call must come first.
		accountInfo=view.getFrom();

		// Index 0 selects the withdrawal form and any other value selects the exchange form;
		// showWithdrawalsDialog repeats this test to pick its message.
		if (accountInfo.getIndex() == 0) {
			withdrawalsLayout.setVisibility(View.VISIBLE);
			exchangeLayout.setVisibility(View.GONE);
			// The total line is the label text, then "$", then the dollar balance.
			totalWithdrawalsText.setText(getResources().getString(
					AppResources.String.btn_ketixian_useraccount)+"$"+accountInfo.getDollarMoney());			
		
			amountEdit.setHintTextColor(getResources().getColor(AppResources.Color2.tips_txt_color));
			
			//提款界面--收件人姓名
			nameEdit.setHintTextColor(getResources().getColor(AppResources.Color2.tips_txt_color));
			
			//提款界面--支付宝账号
			alipayAccountEdit.setHintTextColor(getResources().getColor(AppResources.Color2.tips_txt_color));
			
		} else {
			withdrawalsLayout.setVisibility(View.GONE);
			exchangeLayout.setVisibility(View.VISIBLE);
			totalJinbiText.setText(getResources().getString(
					AppResources.String.btn_keduihuan_useraccount)
					+ accountInfo.getExchangeGold());
			// The hint adds the exchangeable gold total after a colon, so the upper limit shows
			// before the user types.
			jinbiEdit.setHint(getResources().getString(
					AppResources.String.btn_huanjinbi_useraccount) + ":"
					+ accountInfo.getExchangeGold());
			
			//金币兑换界面--输入金币的提示语文字颜色
			jinbiEdit.setHintTextColor(getResources().getColor(AppResources.Color2.tips_txt_color));
			
				
		}

	}

	@Override
	public void setWidgetView(BaseView iview) {
		view = (WithdrawalsView) iview;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void addListeners() {
		commitButton.setOnClickListener(this);
		exchangeButton.setOnClickListener(this);
	}

	/**
	 * Creates the presenter on the first call only and gives it this widget as its result view.
	 * onClick reads the field directly, so this must have been called first.
	 */
	@Override
	public BasePresenter getPresenter() {
		if (presenter == null)
			presenter = new WithdrawalsPresenter(this);
		return presenter;
	}
	
	/**
	 * This method and the five after it pass presenter callbacks straight to the host view.
	 */
	@Override
	public void onFinish() {
		view.onFinish();
	}

	@Override
	public void netUnable() {
		view.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		view.netUnablePrompt();
	}

	@Override
	public void startRequestData() {
		view.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		view.requestDataFinish();
	}

	@Override
	public void requestDataFail(String error_reason) {
		view.requestDataFail(error_reason);
	}
	
	/**
	 * Asks the host again instead of returning accountInfo, so the result is the host's current
	 * state.
	 */
	@Override
	public ExchangeState getFrom() {
		return view.getFrom();
	}

	/**
	 * Each branch runs its checks in order, and the first check that fails shows its toast and
	 * stops. For a withdrawal: empty amount, amount not a number, amount above the dollar balance,
	 * empty name, empty Alipay account. For example, "abc" fails the number check, and "20" with a
	 * balance of 15 fails the balance check.
	 */
	@Override
	public void onClick(View arg0) {
		UserWithdrawalsB withdrawalsB;

		int id = arg0.getId();
		if (id == AppResources.Id.btn_commit_useraccount) {
			
			// A blank amount and an unparsable amount show the same message.
			if (amountEdit.getText().toString().trim().equals("")) {
				view.showToast(getResources().getString(AppResources.String.tips_please_input_amount));
			} else if (!isNumber(amountEdit.getText().toString().trim())) {
				view.showToast(getResources().getString(AppResources.String.tips_please_input_amount));
			} else if (Float.valueOf(amountEdit.getText().toString().trim()) > accountInfo.getDollarMoney()) {
				view.showToast(getResources().getString(AppResources.String.tips_withdrawals_balance));
			} else if (nameEdit.getText().toString().trim().equals("")) {
				view.showToast(getResources().getString(AppResources.String.tips_please_input_name));
			} else if (alipayAccountEdit.getText().toString().trim().equals("")) {
				view.showToast(getResources().getString(AppResources.String.tips_please_input_zfbaccount));
			} else {
				withdrawalsB = new UserWithdrawalsB();
				// Type 2 is set on the withdrawal path with name, amount and Alipay account. The
				// exchange path below sets type 1 and only the amount.
				withdrawalsB.setType(2);
				withdrawalsB.setName(nameEdit.getText().toString().trim());
				withdrawalsB.setAmount(Float.valueOf(amountEdit.getText().toString().trim()));
				withdrawalsB.setAlipay_user_name(alipayAccountEdit.getText().toString().trim());
				
				presenter.requestWithdrawals(withdrawalsB);
			}
			
		} else if (id == AppResources.Id.btn_exchange_withdrawals) {
			
			if (jinbiEdit.getText().toString().trim().equals("")) {
				view.showToast(getResources().getString(AppResources.String.tips_please_input_jinbi));
			} else if (!isNumber(jinbiEdit.getText().toString().trim())) {
				view.showToast(getResources().getString(AppResources.String.tips_please_input_jinbi));
			} else if (Float.valueOf(jinbiEdit.getText().toString().trim()) < 1) {
				view.showToast(getResources().getString(AppResources.String.tips_exchange_jinbicount_balance));
			} else if (Float.valueOf(jinbiEdit.getText().toString().trim()) > accountInfo.getExchangeGold()) {
				view.showToast(getResources().getString(AppResources.String.tips_within_balance));
			} else {
				withdrawalsB = new UserWithdrawalsB();
				withdrawalsB.setType(1);
				withdrawalsB.setAmount(Float.valueOf(jinbiEdit.getText().toString().trim()));
				presenter.requestWithdrawals(withdrawalsB);
			}
			
		}

	}
	@Override
	public void showToast(String message) {
		view.showToast(message);
	}

	/**
	 * Accepts any string Float.valueOf can parse, such as "12.5" or "1e3". Callers trim the text
	 * before passing it in.
	 */
	private static boolean isNumber(String text) {
		try {
			Float.valueOf(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Builds a success dialog that cannot be cancelled. Its only exit is the OK button, which
	 * dismisses the dialog and finishes the host view.
	 */
	@Override
	public void showWithdrawalsDialog() {
		// A Dialog needs an activity context for its window, so the current activity is used. The
		// content layout is inflated with the app context.
		dialog = new Dialog(AppManager.getInstance().getCurrentActivity(),AppResources.Style.dialog);
		View tipsView = View.inflate(AppManager.getInstance().getContext(), AppResources.Layout.dialog_tips, null);
		
		Button btn_ok_withdrawals = (Button) tipsView.findViewById(AppResources.Id.btn_ok_withdrawals);
		TextView txt_withdrawals_ok = (TextView) tipsView.findViewById(AppResources.Id.txt_withdrawals_ok);
		if(accountInfo.getIndex() == 0){
			txt_withdrawals_ok.setText(AppResources.String.tips_commitok_txt);
		}else{
			txt_withdrawals_ok.setText(AppResources.String.tips_exchangeok_txt);
		}
		
		btn_ok_withdrawals.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				view.onFinish();
			}
		});
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		dialog.setContentView(tipsView);
		// Back presses and outside touches cannot close the dialog, so the host finishes only
		// through the OK button.
		dialog.setCancelable(false);
		dialog.show();
	}
}
