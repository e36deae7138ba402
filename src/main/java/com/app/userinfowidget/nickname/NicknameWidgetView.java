package com.app.userinfowidget.nickname;

/**
 * Contract the nickname presenter uses to talk to its widget.
 */
public interface NicknameWidgetView extends NicknameView {}
