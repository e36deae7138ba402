/*
 * Marker type the account presenter takes as its view, adding nothing to AccountView.
 */
package com.app.usersettingwidget.account;

public interface AccountWidgetView extends AccountView {}
