/*
 * Builds the settings screen and routes each tapped row to a handler. Most rows and the
 * request-state callbacks pass straight to the navigator. About and terms go to the presenter's
 * input view, the comment row opens a dialog with the current time, and logout goes through the
 * presenter. initView shows the comment row only for two app config values and hides account
 * settings for third-party logins. onClick reads the presenter field directly, so getPresenter
 * must have run before a logout, about or terms tap; setWidgetView must run before any navigator
 * call.
 */
package com.app.usersettingwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.app.activity.image.BasePresenter;
import com.app.model.AppManager;
import com.app.model.dao.DaoManagerUser;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.util.SpUtil;
import com.app.util.TimeFormatter;
import com.app.widget.DialogHelper;
import com.app.resource2.ResourceIds;

public class UserSettingWidget extends BaseWidget implements View.OnClickListener, UserSettingView {
    /**
     * Null until getPresenter first runs, then reused.
     */
    private UserSettingPresenter presenter;
    private UserSettingNavigator navigator;
    private LinearLayout yijianLayout;
    private LinearLayout accountLayout;
    private LinearLayout helpLayout;
    private LinearLayout aboutLayout;
    private LinearLayout messagesLayout;
    private LinearLayout languageLayout;
    private LinearLayout termsLayout;
    private LinearLayout blackLayout;
    private LinearLayout googlePlayCommentLayout;
    private Button logoutButton;

    public UserSettingWidget(Context context) {
        super(context);
    }

    public UserSettingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserSettingWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        setContentView(ResourceIds.Layout.user_center_setting);
        yijianLayout = (LinearLayout) findViewById(ResourceIds.Id.setting_layout_yijian);
        accountLayout = (LinearLayout) findViewById(ResourceIds.Id.setting_layout_account);
        helpLayout = (LinearLayout) findViewById(ResourceIds.Id.setting_layout_help);
        aboutLayout = (LinearLayout) findViewById(ResourceIds.Id.setting_layout_about);
        messagesLayout = (LinearLayout) findViewById(ResourceIds.Id.setting_layout_messages);
        languageLayout = (LinearLayout) findViewById(ResourceIds.Id.setting_layout_language);
        termsLayout = (LinearLayout) findViewById(ResourceIds.Id.setting_layout_terms);
        blackLayout = (LinearLayout) findViewById(ResourceIds.Id.setting_layout_black);
        googlePlayCommentLayout = (LinearLayout) findViewById(ResourceIds.Id.setting_layout_googleplay_comment);
        // google_play版本显示google play评论
        if (AppManager.getInstance().getAppConfig().equals("market_guge_01") || AppManager.getInstance().getAppConfig().equals("google_play")) {
            googlePlayCommentLayout.setVisibility(View.VISIBLE);
        } else {
            googlePlayCommentLayout.setVisibility(View.GONE);
        }
        logoutButton = (Button) findViewById(ResourceIds.Id.setting_button_loginout);
        // 第三方登录账号隐藏账号设置
        if (SpUtil.getInstance().getString("third_auth") != null && !SpUtil.getInstance().getString("third_auth").equals("")) {
            accountLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListeners() {
        yijianLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        messagesLayout.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        termsLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        blackLayout.setOnClickListener(this);
        googlePlayCommentLayout.setOnClickListener(this);
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new UserSettingPresenter(this);
        }
        return presenter;
    }

    @Override
    public void setWidgetView(BaseView iview) {
        navigator = (UserSettingNavigator) iview;
    }

    @Override
    public void onClick(View v) {
        int index = v.getId();
        if (index == ResourceIds.Id.setting_layout_yijian) {// 点击意见反馈布局
            toYijian();
        } else if (index == ResourceIds.Id.setting_layout_account) {// 点击账号设置布局
            toAccountSet();
        } else if (index == ResourceIds.Id.setting_layout_help) {// 点击帮助中心布局
            toHelpWeb();
        } else if (index == ResourceIds.Id.setting_layout_about) {// 点击关于我们布局
            toAbout();
        } else if (index == ResourceIds.Id.setting_layout_messages) {// 点击消息打扰设置布局
            toDisturbingSet();
        } else if (index == ResourceIds.Id.setting_layout_terms) {// 点击服务条款布局
            toTerms();
        } else if (index == ResourceIds.Id.setting_button_loginout) {// 点击退出登陆按钮
            // The three steps after logout run as soon as it returns and do not depend on the
            // result its callback receives.
            presenter.logout();
            presenter.getService().setLoggedIn(false);
            DaoManagerUser.Instance().deleteAllNotify();// 清除所有通知条
            presenter.clearGreetTime();
        } else if (index == ResourceIds.Id.setting_layout_language) {// 点击语言布局
            // Language and black list go straight to the navigator instead of through this
            // widget's own methods.
            navigator.toSettingLanguage();
        } else if (index == ResourceIds.Id.setting_layout_black) {// 点击黑名单布局
            navigator.toBlackList();
        } else if (index == ResourceIds.Id.setting_layout_googleplay_comment) {// 点击google_play评论
            DialogHelper.getInstance().showCommentDialog(TimeFormatter.format(System.currentTimeMillis()));
        }
    }

    // 网络不可用
    @Override
    public void netUnable() {
        navigator.netUnable();
    }

    // 网络不可用提示
    @Override
    public void netUnablePrompt() {
        navigator.netUnablePrompt();
    }

    // 请求数据失败
    @Override
    public void requestDataFail(String result) {
        navigator.requestDataFail(result);
    }

    // 请求数据完成
    @Override
    public void requestDataFinish() {
        navigator.requestDataFinish();
    }

    // 开始请求数据
    @Override
    public void startRequestData() {
        navigator.startRequestData();
    }

    @Override
    public void toAccountSet() {
        navigator.toAccountSet();
    }

    @Override
    public void toHelpWeb() {
        navigator.toHelpWeb();

    }

    /**
     * The about row only calls disableInput on the presenter's input view, which needs the
     * presenter to exist already.
     */
    public void toAbout() {
        presenter.getAccountManager().disableInput();
    }

    @Override
    public void toDisturbingSet() {
        navigator.toDisturbingSet();
    }

    @Override
    public void toYijian() {
        navigator.toYijian();
    }

    @Override
    public void toSettingLanguage() {
        navigator.toSettingLanguage();
    }

    @Override
    public void showTost(String string) {
        navigator.showTost(string);
    }

    /**
     * The terms row only calls submitInput on the presenter's input view, which needs the
     * presenter to exist already.
     */
    public void toTerms() {
        presenter.getAccountManager().submitInput();
    }

    @Override
    public void toBlackList() {
        navigator.toBlackList();
    }
}
