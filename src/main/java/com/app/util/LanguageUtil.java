/*
 * Finds the display-name list for the configured language and joins two optional strings with
 * fallbacks.
 */
package com.app.util;

import android.app.Activity;
import android.text.TextUtils;

import com.app.model.AppManager;

public class LanguageUtil {

	/**
	 * Must stay aligned with the language_code string array: entry i is the array used when the
	 * configured code equals code i.
	 */
	public static int[] languageIds={
		com.e.a.ResourceIds.LanguageIds.language_cn,
		com.e.a.ResourceIds.LanguageIds.language_tw,
		com.e.a.ResourceIds.LanguageIds.language_en,
		com.e.a.ResourceIds.LanguageIds.language_ja,
		com.e.a.ResourceIds.LanguageIds.language_ko,
		com.e.a.ResourceIds.LanguageIds.language_fr,
		com.e.a.ResourceIds.LanguageIds.language_de,
		com.e.a.ResourceIds.LanguageIds.language_ru,
		com.e.a.ResourceIds.LanguageIds.language_pt,
		com.e.a.ResourceIds.LanguageIds.language_es,
		com.e.a.ResourceIds.LanguageIds.language_ar
	};
	
	/**
	 * Checks every code and keeps the array for the last match. It returns null when no code
	 * matches. This array must have at least as many entries as language_code.
	 */
	public static String[] getLanguageStrings(){
		Activity context = AppManager.getInstance().getCurrentActivity();
		String[] lang_code = context.getResources().getStringArray(com.e.a.ResourceIds.LanguageIds.language_code);
		String[] lang_item = null;
		for (int i = 0; i < lang_code.length; i++) {
			if (AppManager.getInstance().getSysConfig2().language_code.equals(lang_code[i])) {
				lang_item = context.getResources().getStringArray(languageIds[i]);
			}
		}
		return lang_item;
	}
	
	
	/**
	 * Replaces str1 with c1 when it is null or empty, and str2 with c2 the same way. For example,
	 * ("a", "", "x", "y") gives "ay", and two empty strings give "xy".
	 */
	public static String joinNonEmpty(String str1,String str2,String c1, String c2)
	{
		if(!TextUtils.isEmpty(str1)&&!TextUtils.isEmpty(str2))
		{
			return str1+str2;
		}else if(!TextUtils.isEmpty(str1)&&TextUtils.isEmpty(str2))
		{
			return str1+c2;
		}else if(TextUtils.isEmpty(str1)&&!TextUtils.isEmpty(str2))
		{
			return c1+str2;
		}
		return c1+c2;
	}
	
}
