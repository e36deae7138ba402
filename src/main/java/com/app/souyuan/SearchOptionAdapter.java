/*
 * Feeds a wheel picker with the names from one option list of a SearchOptionB. The list is picked
 * by the type string "age", "language", "sex" or "country". getItemsCount and getItemText branch
 * on that same string, so both read from the same list.
 */
package com.app.souyuan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.model.protocol.SearchOptionB;
import com.quabetra.Resources2;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class SearchOptionAdapter extends AbstractWheelTextAdapter {

	private SearchOptionB options;
	private String label;
	private String type = null;
	/**
	 * Kept across calls. For a type outside the four names the count stays as it was, which is 0
	 * until first set.
	 */
	private int count;

	public SearchOptionAdapter(Context context, SearchOptionB options,
			String typeStr) {
		// Passes 0 as the text view id, then sets the real id inside the item layout.
		super(context, Resources2.LayoutRes.user_select_wheelitem66, 0);
		setItemTextResource(Resources2.IdRes.wheelview_selectname);
		this.options = options;
		this.type = typeStr;
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		View view = super.getItem(index, cachedView, parent);
		return view;
	}

	@Override
	public int getItemsCount() {
		// No options gives an empty wheel: zero items, and getItemText returns empty text. When
		// options are set, type must not be null, since equals is called on it.
		if (options == null) {
			return 0;
		} else {
			if (type.equals("age")) {
				count = options.getAge_options().getList().size();
			} else if (type.equals("language")) {
				count = options.getLanguage_options().getList().size();
			} else if (type.equals("sex")) {
				count = options.getSex_options().getList().size();
			} else if (type.equals("country")) {
				count = options.getCountry_id_options().getList().size();
			}
			return count;
		}
	}

	@Override
	protected CharSequence getItemText(int index) {
		if (options == null) {
			return "";
		} else {
			if (type.equals("age")) {
				label = options.getAge_options().getList().get(index).getName();
			} else if (type.equals("language")) {
				label = options.getLanguage_options().getList().get(index)
						.getName();
			} else if (type.equals("sex")) {
				label = options.getSex_options().getList().get(index).getName();
			} else if (type.equals("country")) {
				label = options.getCountry_id_options().getList().get(index)
						.getName();
			}
			return label;
		}
	}

}
