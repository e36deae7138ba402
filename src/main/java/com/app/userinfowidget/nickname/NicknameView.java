/*
 * Contract a host screen implements to receive nickname warnings and results.
 */
package com.app.userinfowidget.nickname;

import com.app.ui.BaseView;

/**
 * 修改昵称的VIEW
 */
public interface NicknameView extends BaseView{
	public void toastWarn(int state);

	public void finishResultData(String nickname);
}
