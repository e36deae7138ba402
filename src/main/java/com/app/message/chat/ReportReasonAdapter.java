/*
 * Lists complaint reasons as rows that each show the reason's name. getView() reuses recycled rows
 * through a ReportViewHolder kept in the view's tag, so each row's TextView is looked up only
 * once. Item ids are positions, getItem() returns the reason object, and the list passed in must
 * be non-null because getCount() reads its size.
 */
package com.app.message.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.model.protocol.bean.ComplainReasonsB;
import com.b.e.R2;

import java.util.List;

public class ReportReasonAdapter extends BaseAdapter {

	private Context context = null;

	private ReportViewHolder holder = null;

	private List<ComplainReasonsB> reasons = null;

	public ReportReasonAdapter(Context context, List<ComplainReasonsB> reasons) {
		this.context = context;
		this.reasons = reasons;
	}

	@Override
	public int getCount() {
		return reasons.size();
	}

	@Override
	public Object getItem(int position) {
		return reasons.get( position );
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ReportViewHolder();
			// Inflated with the parent and false, so the row gets layout params from the parent
			// without being attached to it.
			convertView = LayoutInflater.from( context ).inflate( R2.layout.listview_poowin_report_item, parent, false );
			holder.reasonText = (TextView)convertView.findViewById( R2.id.chat_report );

			convertView.setTag( holder );
		} else {
			holder = (ReportViewHolder)convertView.getTag();
		}

		ComplainReasonsB reasonsB = reasons.get( position );
		holder.reasonText.setText( reasonsB.name );

		return convertView;
	}

	private class ReportViewHolder {
		private TextView reasonText = null;
	}
}
