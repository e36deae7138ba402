/*
 * Lists spoken-language options with check boxes, keeping their states in a boolean array shared
 * with the caller. After each change it reports the array to UserInfoPresenter with type 1. Rows
 * are rebuilt from that array, so it stays the one record of what is ticked.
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

import java.util.List;
import java.util.Map;

public class SpeakOptionsAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {

    private Context context = null;
    private List<Map<String, Object>> datas;
    /**
     * This is the caller's array itself, not a copy; its length must cover every row in datas.
     */
    private boolean[] speakSelected;
    private UserInfoPresenter presenter;
    private ViewHolder holder;

    public SpeakOptionsAdapter(Context context, List<Map<String, Object>> datas, boolean[] speak_selector, UserInfoPresenter presenter) {
        this.context = context;
        this.datas = datas;
        speakSelected = speak_selector;
        this.presenter = presenter;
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
            convertView = View.inflate(context, AppResources.Layouts.list_item_reason, null);
            holder.speakText = (TextView) convertView.findViewById(AppResources.Ids.txt_speak_item);
            holder.speakText.setSelected(true);
            holder.checkBox = (CheckBox) convertView.findViewById(AppResources.Ids.check_speak_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each row needs a String under "value", with commas shown as spaces.
        String value = (String) datas.get(position).get("value");
        value = value.replace(',', ' ');
        holder.speakText.setText(value);
        // The recycled box's listener is dropped first, so setting its state reports no change.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(speakSelected[position]);
        holder.checkBox.setTag(Integer.valueOf(position));
        holder.checkBox.setOnCheckedChangeListener(this);
        return convertView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int tag = (Integer) buttonView.getTag();
        // Flips the stored value rather than reading isChecked; since getView sets the box with no
        // listener attached, only a tap reaches here, and the flip matches it, e.g. false becoming
        // true.
        if (speakSelected[tag]) {
            speakSelected[tag] = false;
        } else {
            speakSelected[tag] = true;
        }
        // 1: spoken languages selector
        presenter.showSpeakSelector(1,speakSelected);
    }

    public class ViewHolder {
        public TextView speakText;
        public CheckBox checkBox;
    }
}
