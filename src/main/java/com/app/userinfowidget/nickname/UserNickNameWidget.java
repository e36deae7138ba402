/*
 * Hosts a nickname edit box and save button. A save click sends the typed text to a lazily created
 * NicknamePresenter. The widget implements NicknameWidgetView, so the presenter calls back into
 * it, and each callback, including warnings, results and request-state signals, is passed
 * unchanged to the NicknameView given by setWidgetView. onClick reads the presenter field
 * directly, so getPresenter must have run before the first save click, and setWidgetView before
 * any callback arrives. addListeners registers only the click listener, and the TextWatcher
 * methods are empty.
 */
package com.app.userinfowidget.nickname;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.activity.image.BasePresenter;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.lanlalor.main.activity.R;

/**
 * 修改昵称的控件
 */
public class UserNickNameWidget extends BaseWidget implements TextWatcher, View.OnClickListener,NicknameWidgetView{
	private EditText nicknameEdit;
	private Button saveButton;
	/**
	 * Host screen; every forwarded callback dereferences it, so it must be set before the
	 * presenter replies.
	 */
	private NicknameView view;
	/**
	 * Created on the first getPresenter call and reused afterwards.
	 */
	private NicknamePresenter presenter;

	public UserNickNameWidget(Context context) {
		super(context);
	}

	public UserNickNameWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserNickNameWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected void initView() {
		setContentView(R.layout.user_center_info_nickname);
		nicknameEdit = (EditText) findViewById(R.id.edittxt_user_info_new_nickname);
		saveButton = (Button) findViewById(R.id.btn_user_center_info_nickname);
	}

	protected void initData() {
	}

	protected void addListeners() {
		saveButton.setOnClickListener(this);
	}

	@Override
	public BasePresenter getPresenter() {
		if (presenter == null) {
			presenter = new NicknamePresenter(this);
		}
		return presenter;
	}

	@Override
	public void setWidgetView(BaseView iview) {
		view = (NicknameView) iview;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_user_center_info_nickname) {// 昵称的保存逻辑
			// The raw, untrimmed text goes to the presenter, which trims only for its length
			// check.
			presenter.submitNickname(nicknameEdit.getText().toString());
		}
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void netUnable() {
		// Request-state calls from here down are relayed to the host without change.
		view.netUnable();
	}

	@Override
	public void netUnablePrompt() {

		view.netUnablePrompt();
	}

	@Override
	public void requestDataFail(String arg0) {
		view.requestDataFail(arg0);
	}

	@Override
	public void requestDataFinish() {
		view.requestDataFinish();
	}

	@Override
	public void startRequestData() {
		view.startRequestData();
	}


	@Override
	public void toastWarn(int state) {
		// The warning code, 0 for empty or 1 for bad length, passes through unchanged.
		view.toastWarn(state);
	}

	/**完成编辑，回传昵称*/
	@Override
	public void finishResultData(String nickname) {
		view.finishResultData(nickname);
	}
}
