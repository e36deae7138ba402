/*
 * Lists language names, one text row per array entry, and reuses rows through a holder kept in the
 * row's tag.
 */
package com.app.usersettingwidget.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.resource2.ResourceIds;

public class LanguageAdapter extends BaseAdapter {

	private Context context;
	private String[] languageNames = null;

	public LanguageAdapter(Context context, String[] languageNames) {
		this.context = context;
		this.languageNames = languageNames;
	}

	@Override
	public int getCount() {
		return languageNames.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, not the name; callers index their own arrays with
		// it.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private class ViewHolder {

		private TextView label;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		// A new row is inflated and its label looked up once, then cached in the tag; recycled
		// rows just read the holder back and skip findViewById.
		if (null == convertView) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(ResourceIds.Layout.list_item, parent, false);
			vh.label = (TextView) convertView.findViewById(ResourceIds.Id.txt_set_lang);
			convertView.setTag(vh);

		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		vh.label.setText(languageNames[position]);
		return convertView;
	}
}
