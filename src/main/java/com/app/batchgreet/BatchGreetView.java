/*
 * Adds what the presenter drives inside the widget: redrawing the grid, setting the tip text and
 * warning that one user must stay selected.
 */
package com.app.batchgreet;

public abstract interface BatchGreetView extends BatchGreetUi {
	public abstract void refreshList();

	public abstract void showMaleTip();

	public abstract void showFemaleTip();

	public abstract void showSexWarning(int sex);
}
