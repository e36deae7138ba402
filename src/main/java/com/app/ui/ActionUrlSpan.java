package com.app.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.app.config.ServiceLocator;
import com.app.widget.DialogHelper;

/**
 * Stands in for the app framework's link span (missing from the tree): a link of an ad message
 * that acts by its action type, as the app's other ads do: 1 asks first and then opens the page in
 * the app, 2 opens it in the app, any other type hands it to the system.
 */
public class ActionUrlSpan extends ClickableSpan {
	private final String url;
	private final int actionType;

	/** id: the ad's id in the message; the link needs only its url and action type. */
	public ActionUrlSpan(String url, int actionType, int id) {
		this.url = url;
		this.actionType = actionType;
	}

	@Override
	public void onClick(View widget) {
		if (actionType == 1) {
			DialogHelper.getInstance().showSelectorDialog(url);
		} else if (actionType == 2) {
			ServiceLocator.getViewHost().getInputView().openWeb(url);
		} else {
			widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}
}
