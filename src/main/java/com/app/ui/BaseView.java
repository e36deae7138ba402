/*
 * Five view callbacks; BaseWidget implements each one with an empty body.
 */
package com.app.ui;

public interface BaseView {
	void startRequestData();
	void requestDataFinish();
	void requestDataFail(String content);
	void netUnable();
	void netUnablePrompt();
}
