package com.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.util.LanguageUtil;

/**
 * Stands in for the app's missing translation dialog: lists the languages a feed or comment can be
 * translated into and hands the chosen language code to onSubmit, with the position it was opened
 * for. The caller dismisses it. Its content is set when it is first shown, so callers may still
 * request window features after constructing it.
 */
public abstract class CommentInputDialog extends Dialog {
	private final int position;

	public CommentInputDialog(int position, Context context) {
		super(context);
		this.position = position;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popupwindow_home_item);
		final String[] codes = getContext().getResources().getStringArray(R.array.tranceform_code);
		String[] names = LanguageUtil.getLanguageStrings();
		ListView list = (ListView) findViewById(R.id.lv_select_language);
		list.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.popwin_listview_item, R.id.txt_language,
				names != null ? names : codes));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
				onSubmit(position, codes[index]);
			}
		});
	}

	/** A language was chosen: language is its code. */
	public abstract void onSubmit(int position, String language);
}
