/*
 * Lists hobby options with a check box each and writes each tick into a boolean array shared with
 * the caller, one slot per row. After every change it hands the whole array to
 * UserInfoPresenter.showSpeakSelector with type 2.
 */
package com.app.userinfowidget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.app.resources8.AppResources;
import com.app.util.Logger;

import java.util.List;
import java.util.Map;

public class HobbyOptionsAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {

    private Context context = null;
    private List<Map<String, Object>> datas;
    /**
     * This is the array the caller passed in, not a copy, so the caller sees ticks directly; it
     * must be at least as long as datas.
     */
    private boolean[] hobbySelected;
    private UserInfoPresenter presenter;
    private ViewHolder holder;

    public HobbyOptionsAdapter(Context context, List<Map<String, Object>> datas, boolean[] hobby_selector, UserInfoPresenter presenter) {
        this.context = context;
        this.datas = datas;
        this.presenter = presenter;
        hobbySelected=hobby_selector;
    }

    public int getCount() {
        return datas.size();
    }

    public Object getItem(int position) {
        return datas.get(position);
    }

    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, AppResources.Layouts.list_item_hobby, null);
            holder.hobbyText = (TextView) convertView.findViewById(AppResources.Ids.txt_list_item);
            holder.hobbyText.setSelected(true);
            holder.checkBox = (CheckBox) convertView.findViewById(AppResources.Ids.check_hobby_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each row map needs a String under "value"; commas are shown as spaces, so "a,b" reads "a
        // b".
        String value = (String) datas.get(position).get("value");
        value = value.replace(',', ' ');
        holder.hobbyText.setText(value);
        holder.checkBox.setTag(Integer.valueOf(position));
        // The listener is attached before setChecked, so on a recycled row whose box state
        // differs, onCheckedChanged fires, stores that same value for the new position and
        // notifies the presenter.
        holder.checkBox.setOnCheckedChangeListener(this);
        holder.checkBox.setChecked(hobbySelected[position]);
        return convertView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag set in getView is the row position, used here as the array index.
        int tag = (Integer) buttonView.getTag();
        Logger.info("",""+tag);
        if(isChecked){
            hobbySelected[tag]=true;
        }else{
            hobbySelected[tag]=false;
        }
        // 2: hobby selector
        presenter.showSpeakSelector(2,hobbySelected);
    }

    public class ViewHolder {
        public TextView hobbyText;
        public CheckBox checkBox;
    }
}
