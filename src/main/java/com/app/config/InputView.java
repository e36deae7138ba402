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
     * 设置输入框内容前缀
     */
    void setPrefix(String text);

    /**
     * 设置输入框内容后缀
     */
    void setSuffix(String text);

    /**
     * 设置输入框最大字符数限制
     */
    void setMaxLength(String limit);

    /**
     * 设置输入框内容过滤规则
     */
    void setFilter(String rule);

    /**
     * 激活输入框（获取焦点并显示光标）
     */
    void enableInput();

    /**
     * 禁用输入框（不可编辑）
     */
    void disableInput();

    /**
     * 锁定输入框（只读状态）
     */
    void lockInput();

    /**
     * 解锁输入框（恢复编辑状态）
     */
    void unlockInput();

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
     * 显示输入面板
     */
    void showInput();

    /**
     * 隐藏输入面板
     */
    void hideInput();

    /**
     * 显示键盘
     */
    void showKeyboard();

    /**
     * 隐藏键盘
     */
    void hideKeyboard();

    /**
     * 聚焦输入框
     */
    void focusInput();

    /**
     * 清空输入框内容
     */
    void clearInput();

    /**
     * 重置输入框到初始状态
     */
    void resetInput();

    /**
     * 设置输入框事件数据
     */
    void setEventData(FeedState state);

    /**
     * 应用输入框状态
     */
    void applyInputState(String keyboardType, String hint, String title, boolean lock);

    /**
     * 添加键值对到输入框
     */
    void addPair(String key, String value);

    /**
     * 替换输入框中的键值对
     */
    void replacePair(String key, String value);

    /**
     * 在光标位置插入文本
     */
    void insertText(String text, String cursor);

    /**
     * 检查 View 是否已绑定至输入框
     */
    boolean isViewAttached(View view);
}
