/*
 * Login screen widget that collects a username and password or starts Facebook or QQ sign-in, and
 * hands each request to a LoginPresenter. Most view callbacks forward to the host LoginView given
 * through setWidgetView, which must come before initView because initView reads its activity.
 * Facebook results return through the CallbackManager and QQ results through this widget's
 * IUiListener methods, and both become a ThirdAuthB passed to presenter.thirdLogin. A flag records
 * whether the account form or the third-party panel is showing, and back presses and the back link
 * switch to the panel.
 */
package com.app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.model.TypedTask;
import com.app.model.bean.LoginB;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.ThirdAuthB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.util.SpUtil;
import com.app.widget.QqLoginHelper;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.facebook.ProfileTracker;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginWidget extends BaseWidget implements View.OnClickListener, AccountView, com.tencent.tauth.IUiListener {

	/** 输入区域 */
	private EditText usernameInput;// 用户名输入框

	private EditText passwordInput;// 密码输入框

	private Button loginButton;// 登录按钮

	private TextView registerText;// 注册

	private TextView forgotPasswordText;

	/**
	 * Created only in getPresenter; initData and the login handlers dereference it, so
	 * getPresenter must run first.
	 */
	private LoginPresenter presenter = null;

	/**
	 * Host view from setWidgetView; most AccountView and LoginView methods here just forward to
	 * it.
	 */
	private LoginView view = null;

	private LinearLayout accountLoginLayout = null;

	private RelativeLayout thirdLoginLayout = null;

	private TextView thisLoginText = null;

	private Button registerButton = null;

	private RelativeLayout registerLayout = null;

	private com.facebook.AccessTokenTracker tokenTracker = null;

	private AccessToken accessToken = null;

	private ProfileTracker profileTracker = null;

	/**
	 * True while the account form is shown in place of the third-party panel; a back press then
	 * returns to the panel instead of leaving.
	 */
	private boolean thirdLoginMode = false;

	private Button facebookButton = null;
	
	private Button qqLoginButton = null;

    private CallbackManager callbackManager;
    
    private LinearLayout backLayout = null;
    
    /**
     * Chooses which SDK gets activity results in handleActivityResult: the QQ button sets it and
     * the Facebook button clears it.
     */
    private boolean qqLoginMode = false;
	
	public LoginWidget(Context context) {
		super(context);
	}

	public LoginWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoginWidget(Context context, AttributeSet attrs, int styleId) {
		super(context, attrs, styleId);
	}

	@Override
	protected void initView() {

        // Reads the host activity, so setWidgetView must already have run; the SDK is initialized
        // before the callback manager is created.
        FacebookSdk.sdkInitialize(view.getActivity().getApplicationContext());

        // 定义回调管理器
        this.callbackManager = CallbackManager.Factory.create();
		
		setContentView(LoginRes.Layouts.login_widget);
		usernameInput = (EditText) findViewById(LoginRes.Ids.edtTxt_username);
		passwordInput = (EditText) findViewById(LoginRes.Ids.edtTxt_password);
		registerText = (TextView) findViewById(LoginRes.Ids.txt_login_regist);
		forgotPasswordText = (TextView) findViewById(LoginRes.Ids.txt_login_forgotpassword);
		loginButton = (Button) findViewById(LoginRes.Ids.btn_login);
		accountLoginLayout = (LinearLayout) findViewById(LoginRes.Ids.lin_dating_login);
		thirdLoginLayout = (RelativeLayout) findViewById(LoginRes.Ids.rel_third_login);
		thisLoginText = (TextView) findViewById(LoginRes.Ids.txt_this_login);
		registerButton = (Button) findViewById(LoginRes.Ids.btn_main_regist);
		registerLayout = (RelativeLayout) findViewById(LoginRes.Ids.rel_main_regist);
		facebookButton = (Button) findViewById(LoginRes.Ids.login_button);
		qqLoginButton = (Button) findViewById(LoginRes.Ids.btn_qq_login);
		backLayout = (LinearLayout) findViewById(LoginRes.Ids.lin_dating_back);
		
		// Underlines the text that switches to the account form.
		thisLoginText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		// On success a ThirdAuthB is built from the access token's token, application id and user
		// id, with empty name and email; cancel is ignored and errors are only logged.
		com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
            	ThirdAuthB thirdAuthB = new ThirdAuthB();
            	thirdAuthB.third_name = "facebook";
            	thirdAuthB.access_token = loginResult.getAccessToken().getToken();
            	thirdAuthB.app_id = loginResult.getAccessToken().getApplicationId();
            	thirdAuthB.id = loginResult.getAccessToken().getUserId();
            	thirdAuthB.name = "";
            	thirdAuthB.email = "";
            	presenter.thirdLogin(thirdAuthB);
            }
            @Override
            public void onCancel() {
            }
            @Override
            public void onError(FacebookException exception) {
            	Log.i("val", ""+exception);
            }
        });
		// The tracker's callback does nothing; onStop stops it.
		tokenTracker = new com.facebook.AccessTokenTracker() {
			@Override
			protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken,
					AccessToken currentAccessToken) {
			}
		};
		accessToken = AccessToken.getCurrentAccessToken();
	}

	@Override
	public void setWidgetView(BaseView iview) {
		view = (LoginView) iview;
	}

	@Override
	protected void initData() {
		// Prefills the username through setAccount.
		presenter.loadAccount();
	}

	@Override
	protected void addListeners() {
		loginButton.setOnClickListener(this);
		registerText.setOnClickListener(this);
		forgotPasswordText.setOnClickListener(this);
		thisLoginText.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		registerLayout.setOnClickListener(this);
		facebookButton.setOnClickListener(this);
		qqLoginButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == LoginRes.Ids.btn_login) {
			// Username is checked before password, so with both fields empty only the username
			// hint appears.
			if (TextUtils.isEmpty(usernameInput.getText().toString())) {
				showToast(getContext().getString(LoginRes.Strings.login_err_uid));
			} else if (TextUtils.isEmpty(passwordInput.getText().toString())) {
				showToast(getContext().getString(LoginRes.Strings.login_err_pwd));
			} else {
				LoginB login = new LoginB();
				login.userName = usernameInput.getText().toString();
				login.password = passwordInput.getText().toString();
				presenter.login(login);
			}
		} else if (id == LoginRes.Ids.txt_login_regist) {
			view.toRegister();
		} else if (id == LoginRes.Ids.txt_login_forgotpassword) {
			view.toFindPassword();
		} else if (id == LoginRes.Ids.txt_this_login) {
			// Shows the account form and hides the third-party panel.
			thirdLoginMode = true;
			accountLoginLayout.setVisibility(View.VISIBLE);
			thirdLoginLayout.setVisibility(View.GONE);
		} else if (id == LoginRes.Ids.login_button) {
			// Clears the current Facebook session before requesting the public_profile and
			// user_friends permissions.
			com.facebook.login.LoginManager.getInstance().logOut();
			qqLoginMode = false;
			com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(view.getActivity(), Arrays.asList("public_profile", "user_friends"));
		} else if (id == LoginRes.Ids.btn_qq_login) {
			// Set before the QQ login starts, so handleActivityResult passes the result to
			// QqLoginHelper.
			qqLoginMode = true;
			QqLoginHelper.getInstance().login(this);
		} else if (id == LoginRes.Ids.btn_main_regist) {
			// The register button and the register layout both lead to the same register screen.
			view.toRegister();
		} else if (id == LoginRes.Ids.rel_main_regist) {
			view.toRegister();
		} else if (id == LoginRes.Ids.lin_dating_back) {
			// Back link: hides the account form and shows the third-party panel again.
			thirdLoginMode = false;
			accountLoginLayout.setVisibility(View.GONE);
			thirdLoginLayout.setVisibility(View.VISIBLE);
		}
	}

	private void reset() {
	}

	@Override
	public BasePresenter getPresenter() {
		if (null == this.presenter) {
			this.presenter = new LoginPresenter(this);
		}
		return presenter;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only back-key down events get special handling; all other key events are consumed by
		// returning true.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// On the panel, back calls the host's sendIntent and passes the event to the base
			// class; on the account form it switches to the panel and consumes the event.
			if (!thirdLoginMode) {
				view.sendIntent();
				return super.onKeyDown(keyCode, event);
			} else {
				thirdLoginMode = false;
				accountLoginLayout.setVisibility(View.GONE);
				thirdLoginLayout.setVisibility(View.VISIBLE);
			}
		}
		return true;
	}

	@Override
	public void setAccount(UserDetailP user) {
		reset();
		// Prefills only after a password login: the saved third_auth value is empty then, and
		// holds the provider name after a third-party login.
		if (user != null && SpUtil.getInstance().getString("third_auth") != null && SpUtil.getInstance().getString("third_auth").equals("")) {
			usernameInput.setText(user.login_name);
		}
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
	public void requestDataFail(String hit) {
		view.requestDataFail(hit);
	}

	/**
	 * 登录失败
	 */
	@Override
	public void loginFail(String hint) {
		view.loginFail(hint);
	}

	/**
	 * 弹提示
	 */
	@Override
	public void showToast(String text) {
		view.showToast(text);
	}

	/**
	 * 跳转注册
	 */
	@Override
	public void toRegister() {
		view.toRegister();
	}

	/**
	 * 跳转忘记密码
	 */
	@Override
	public void toFindPassword() {
		view.toFindPassword();
	}

	/**
	 * 获得启动任务
	 */
	@Override
	public TypedTask getStartProcess() {
		return view.getStartProcess();
	}

	/**
	 * 返回所在 Activity
	 */
	@Override
	public Activity getActivity() {
		return view.getActivity();
	}

	/**
	 * 发送意图
	 */
	@Override
	public void sendIntent() {
		view.sendIntent();
	}

	/**
	 * Returns false whichever SDK receives the result.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (qqLoginMode) {
			QqLoginHelper.getInstance().handleActivityResult(requestCode, resultCode, data, this);
		} else {
	        this.callbackManager.onActivityResult(requestCode, resultCode, data);
		}
		return false;
	}

	@Override
	public void onStop() {
		super.onStop();
		// Guards against onStop running before initView has created the tracker.
		if (tokenTracker != null)
			tokenTracker.stopTracking();
	}

	/**
	 * QQ cancel and errors (onError below) are ignored, so the user sees no hint.
	 */
	@Override
	public void onCancel() {
		
	}

	@Override
	public void onComplete(Object values) {
		// Expects the QQ response as a JSONObject holding access_token and openid; if either key
		// is missing, getString throws, no login request is sent and only the stack trace is
		// printed.
		JSONObject jsonResponse = (JSONObject) values;
		QqLoginHelper.getInstance().initOpenidAndToken(jsonResponse);
		try {
			ThirdAuthB thirdAutnB = new ThirdAuthB();
			thirdAutnB.third_name = "qq";
			// The QQ app id from resources is sent as oauth_consumer_key.
			thirdAutnB.oauth_consumer_key = this.getResources().getString(LoginRes.Strings.qq_app_id);
			thirdAutnB.access_token = jsonResponse.getString("access_token").toString();
			thirdAutnB.openid = jsonResponse.getString("openid").toString();
			presenter.thirdLogin(thirdAutnB);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs whether or not the login request was sent.
		QqLoginHelper.getInstance().clearToken();
	}

	@Override
	public void onError(com.tencent.tauth.UiError values) {
		
	}
}
