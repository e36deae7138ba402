/*
 * Supplies a wheel picker with the names from one list of search options, chosen by the type
 * string given at construction. The wheel asks getItemsCount how many rows to draw and asks
 * getItemText for each row's label. Both methods pick the list with the same string comparisons,
 * so the count and the labels always come from the same list. Before option data exists the wheel
 * gets zero rows and empty labels.
 */
package com.app.yuanfen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.model.protocol.EditListSexB;
import com.app.model.protocol.SearchOptionB;
import com.app.model.protocol.bean.EditListB;
import com.app.resource.ResourceIds.Id;
import com.app.resource.ResourceIds.Layout;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class OptionWheelAdapter extends AbstractWheelTextAdapter {

	private SearchOptionB searchOptions;

	/**
	 * Must be non-null by the time the wheel queries the adapter, because both overrides call
	 * equals on it; a string matching none of "age", "language", "sex" or "country" selects no
	 * list.
	 */
	private String optionType = null;

	/**
	 * Kept between calls, so an unmatched type returns the last count computed, which is 0 on a
	 * fresh adapter.
	 */
	private int itemCount;

	private String itemName;

	public OptionWheelAdapter(Context context, SearchOptionB serarB,
			String  type) {
		// Item text resource 0 here is replaced on the next line by the id of the view inside each
		// row layout that receives the label.
		super(context, Layout.user_select_wheelitem66, 0);

		setItemTextResource(Id.wheelview_selectname);
		this.searchOptions = serarB;
		this.optionType = type;

	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		View view = super.getItem(index, cachedView, parent);
		return view;
	}

	@Override
	public int getItemsCount() {
		if (searchOptions == null) {
			return 0;
		}
		if (optionType.equals("age")) {
			itemCount = searchOptions.getAge_options().getList().size();

		} else if (optionType.equals("language")) {
			itemCount = searchOptions.getLanguage_options().getList().size();
		} else if (optionType.equals("sex")) {
			itemCount = searchOptions.getSex_options().getList().size();
		} else if (optionType.equals("country")) {
			itemCount = searchOptions.getCountry_id_options().getList().size();
		}

		return itemCount;
	}

	@Override
	protected CharSequence getItemText(int index) {
		if (searchOptions == null) {
			return "";
		}
		// index must lie in 0 to getItemsCount()-1 for the same type; an element of another class
		// than the cast names throws ClassCastException.
		if (optionType.equals("age")) {
			itemName = ((EditListB) searchOptions.getAge_options().getList().get(index))
					.getName();

		} else if (optionType.equals("language")) {
			itemName = ((EditListB) searchOptions.getLanguage_options().getList()
					.get(index)).getName();
		} else if (optionType.equals("sex")) {
			itemName = ((EditListSexB) searchOptions.getSex_options().getList().get(index))
					.getName();
		} else if (optionType.equals("country")) {
			itemName = ((EditListSexB) searchOptions.getCountry_id_options().getList()
					.get(index)).getName();
		}

		// For an unmatched type this is null on a fresh adapter, or else the last name returned.
		return itemName;
	}

}
