package com.app.config;

import android.view.View;

import com.app.model.message.FeedState;

/**
 * InputView — 输入框接口
 */
public interface InputView {

    /**
     * 设置输入框占位提示文本
     */
    void setHint(String text);

    /**
     * 在应用内网页中打开地址（相对路径或完整 URL）
     */
    void openWeb(String url);

    /**
     * 设置输入框内容后缀
     */
    void setSuffix(String text);

    /**
     * 打开指定用户的详情页
     */
    void openDetailsByUid(String uid);

    /**
     * 打开动态详情页
     */
    void openFeedDetail(String feedId);

    /**
     * 打开设置页
     */
    void openUserSetting();

    /**
     * 禁用输入框（不可编辑）
     */
    void disableInput();

    /**
     * 打开注册页
     */
    void openRegister();

    /**
     * 打开主页
     */
    void openMain();

    /**
     * 检查输入框是否处于锁定状态
     */
    boolean isInputLocked();

    /**
     * 提交输入框内容
     */
    void submitInput();

    /**
     * 取消输入操作
     */
    void cancelInput();

    /**
     * 检查输入框内容是否为空
     */
    boolean isEmptyField(String content);

    /**
     * 检查输入框是否包含文本
     */
    boolean hasText(String content);

    /**
     * 打开资料编辑页
     */
    void openUserInfo();

    /**
     * 打开我的相册
     */
    void openCenterPhoto();

    /**
     * 打开意见反馈页
     */
    void openFeedback();

    /**
     * 打开关于页
     */
    void openAbout();

    /**
     * 打开金币充值页
     */
    void openMoneyProducts();

    /**
     * 打开 VIP 购买页
     */
    void openVipProducts();

    /**
     * 打开登录页（结束当前会话的界面）
     */
    void openLogin();

    /**
     * 打开 form 所指用户的详情页
     */
    void openDetails(FeedState form);

    /**
     * 应用输入框状态
     */
    void applyInputState(String keyboardType, String hint, String title, boolean lock);

    /**
     * 被迫下线：保存 sid 并显示原因，然后去登录页
     */
    void onLogout(String sid, String reason);

    /**
     * 记下下线标志与 sid，并显示下线对话框
     */
    void clearLogout(String sid, String reason);

    /**
     * 在光标位置插入文本
     */
    void insertText(String text, String cursor);

    /**
     * 检查 View 是否已绑定至输入框
     */
    boolean isViewAttached(View view);
}
