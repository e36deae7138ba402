/*
 * Contract a translate widget needs from its host: the chat form state and a finish action.
 */
package com.app.message.translate;

import com.app.model.message.FeedState;
import com.app.ui.BaseView;

public interface TranslateHost extends BaseView {
	public FeedState getForm();

	public void onfinish();
}
