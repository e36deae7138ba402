/*
 * Lists complaint reasons by name in a report dialog, with one recycled row per ComplainReasonsB,
 * over a list supplied once at construction.
 */
package com.app.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.model.protocol.bean.ComplainReasonsB;

import java.util.List;

public class ReasonAdapter extends BaseAdapter{
	
	private Context                      context  = null;
	/**
	 * Shared scratch slot, overwritten on each getView with the holder of the row being bound.
	 */
	private ReasonHolder                 holder  = null;
	private List<ComplainReasonsB> reasons = null;

	public ReasonAdapter(Context context,List<ComplainReasonsB> reasons) {
		
		this.context = context;
		this.reasons = reasons;
	}

	@Override
	public int getCount() {
		// The list given to the constructor must not be null; an empty list shows no rows.
		return reasons.size();
	}

	@Override
	public Object getItem(int arg0) {
		return reasons.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			holder = new ReasonHolder();
			// Inflated with the parent so layout params apply, but not attached, because the list
			// attaches the returned rows itself.
			convertView =LayoutInflater.from(context).inflate(ResourceIds.Layouts.listview_poowin_report_item, parent,false);
			holder.reasonText = (TextView) convertView.findViewById(ResourceIds.Ids.chat_report);
			convertView.setTag(holder);
		}else{
			holder = (ReasonHolder) convertView.getTag();
		}
		ComplainReasonsB reasonsB = reasons.get(position);
		holder.reasonText.setText(reasonsB.name);
		return convertView;
	}
	private class ReasonHolder{
		private TextView reasonText = null;
	}
}
