/*
 * Outcome callbacks for greeting a found user and for a failed shake.
 */
package com.app.shake;

import com.app.ui.BaseView;

public interface ShakeResultView extends BaseView {

public abstract void greetSuccess(String t);

	public abstract void greetFaild(String error);
	
	public abstract void shakeFaild(String error);
	
}
