/*
 * Callbacks a search view receives for data, greeting, visit and toast outcomes, on top of
 * BaseView.
 */
package com.app.souyuan;

import com.app.ui.BaseView;

public interface SouyuanCallback extends BaseView{
	
	public void getDataSuccess();
	
	public void getDataFail(String error_reason);
	
	public void greetSuccess(String result);
	
	public void greetFail(String result);
	
	public void greetFirst(String result);
	
	public void visite(String result);
	
	public void showToast(String str);

}
