/*
 * Backs the language picker list. Each row shows one entry of the names array, and only the row
 * whose index equals selectedPosition gets the check icon. To move the mark, a caller updates that
 * index and then calls notifyDataSetChanged.
 */
package com.app.message.translate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.e.R2;

public class LanguageAdapter extends BaseAdapter {
	private String[] languageNames;
	private String[] languageCodes;

	private LayoutInflater inflater;
	/**
	 * Index of the checked row. A value that matches no position, such as -1 or one past the end,
	 * leaves every row unchecked.
	 */
	public int selectedPosition;

	public LanguageAdapter(Context context, String[] lang_array, String[] lang_code, int seclection) {
		languageNames = lang_array;
		languageCodes = lang_code;
		this.inflater = LayoutInflater.from(context);
		selectedPosition = seclection;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public int getCount() {
		// The row count comes from the names array alone, so that array must be non-null.
		return languageNames.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled row keeps its ViewHolder in the view tag, so findViewById runs only once per
		// inflated row.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R2.layout.translate_speak_item, null);
			holder.label = (TextView) convertView.findViewById(R2.id.txt_item_speak);
			holder.icon = (ImageView) convertView.findViewById(R2.id.iv_seletor_speak);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.label.setText(languageNames[position]);

		// Both branches set the icon, so a recycled row that was checked before is cleared when it
		// shows an unselected language.
		if (selectedPosition == position) {
			holder.icon.setImageResource(R2.drawable.iv_item_true);
		} else {
			holder.icon.setImageResource(R2.color.transparent);
		}
		return convertView;
	}

	public class ViewHolder {
		TextView label;
		ImageView icon;
	}

}
