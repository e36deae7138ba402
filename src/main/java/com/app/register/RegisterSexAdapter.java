/*
 * Supplies the rows of the sex-choice list. Each row shows one option's name in a recycled item
 * layout, and the row count comes from the option list.
 */
package com.app.register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.model.protocol.EditListSexB;
import com.app.resources3.Resources2;

import java.util.List;

public class RegisterSexAdapter extends BaseAdapter {
    private Context context = null;
    private LayoutInflater inflater = null;
    private List<EditListSexB> options = null;
    public RegisterSexAdapter(Context context,List<EditListSexB> sex_options) {
        this.context = context;
       this.options = sex_options;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // A null option list gives zero rows, so no row views are built for it.
        return options!=null?options.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the option, so callers read the option from their own
        // list by position, as the widget's click handler does.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its ViewHolder as its tag, so inflating and the id lookup
        // happen only for new rows.
        if (convertView == null) {
            convertView = inflater.inflate(Resources2.Layout.item_userinfo, parent, false);
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(Resources2.Id.txt_item_userinfo);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameText.setText(options.get(position).getName());
        return convertView;
    }

    private class ViewHolder{
        TextView nameText;
    }
}
