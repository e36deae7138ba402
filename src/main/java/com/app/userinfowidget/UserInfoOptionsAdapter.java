/*
 * Shows one list of profile options as plain name labels, the list chosen by the type string given
 * at construction. getCount and getView test type against the same keys in turn, so a type matches
 * one list, and every row of it uses the item_userinfo layout. The "country" and "sex" keys read
 * EditListSexB lists; the rest read EditListB lists, each through getName.
 */
package com.app.userinfowidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.model.protocol.EditListSexB;
import com.app.model.protocol.bean.EditListB;
import com.app.resources8.AppResources;

import java.util.List;

public class UserInfoOptionsAdapter extends BaseAdapter {

    /**
     * Fixed for the adapter's life; the keys tested are "country", "ganqing", "language", "sexy",
     * "want", "", "sex" and "mother_language".
     */
    private String type;
    private LayoutInflater inflater = null;
    private Context context;
    /**
     * Any list may be null; getCount then reports 0 for its type.
     */
    private List<EditListSexB> sexOptions = null;
    private List<EditListB> sexyOptions = null;
    private List<EditListB> purposeOptions = null;
    private List<EditListB> interestsOptions = null;
    private List<EditListB> marriageOptions = null;
    private List<EditListSexB> countryOptions = null;
    private List<EditListB> speakingOptions = null;
    private List<EditListB> languageOptions = null;

    /**
     * Only the list matching types is ever read, so the others can be passed as null.
     */
    public UserInfoOptionsAdapter(String types, Context context, List<EditListSexB> sex_options, List<EditListB> sexy__options, List<EditListB> purpose_options, List<EditListB> interests_options, List<EditListB> marriage_options, List<EditListSexB> countryListB, List<EditListB> speaking_options, List<EditListB> language_options) {
        type = types;
        this.context = context;
        this.sexOptions = sex_options;
        this.sexyOptions = sexy__options;
        this.purposeOptions = purpose_options;
        this.interestsOptions = interests_options;
        this.marriageOptions = marriage_options;
        this.countryOptions = countryListB;
        this.speakingOptions = speaking_options;
        this.languageOptions = language_options;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Tests run in order, and the first key that matches with a non-null list gives the size;
        // an unknown type gives 0. Example: "want" with five purposes gives 5, while "want" with a
        // null list falls through every later test to 0.
        return
                type.equals("country")&&countryOptions!=null ? countryOptions.size() :
                type.equals("ganqing") && marriageOptions != null ? marriageOptions.size() :
                type.equals("language") && speakingOptions != null ? speakingOptions.size() :
                type.equals("sexy") && sexyOptions != null ? sexyOptions.size() :
                type.equals("want") && purposeOptions != null ? purposeOptions.size() :
                type.equals("") && interestsOptions != null ? interestsOptions.size() :
                type.equals("sex") && sexOptions != null ? sexOptions.size() :
                type.equals("mother_language") && languageOptions != null ? languageOptions.size() :
                0;
    }


    @Override
    public Object getItem(int position) {
        // Returns the boxed position itself rather than the option object.
        return position;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Each branch inflates or reuses the same item_userinfo row and differs only in which list
        // supplies the name at position.
        if (type.equals("country")) {
            if (convertView == null) {
                convertView = this.inflater.inflate(AppResources.Layouts.item_userinfo, parent, false);
                holder = new ViewHolder();
                holder.nameText = (TextView) convertView.findViewById(AppResources.Ids.txt_item_userinfo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameText.setText(countryOptions.get(position).getName());
        } else if (type.equals("ganqing")) {
            if (convertView == null) {
                convertView = inflater.inflate(AppResources.Layouts.item_userinfo, parent, false);
                holder = new ViewHolder();
                holder.nameText = (TextView) convertView.findViewById(AppResources.Ids.txt_item_userinfo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameText.setText(marriageOptions.get(position).getName());
        } else if (type.equals("language")) {
                if (convertView == null) {
                    convertView = inflater.inflate(AppResources.Layouts.item_userinfo, parent, false);
                    holder = new ViewHolder();
                    holder.nameText = (TextView) convertView.findViewById(AppResources.Ids.txt_item_userinfo);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.nameText.setText(speakingOptions.get(position).getName());
        } else if (type.equals("sexy")) {
                if (convertView == null) {
                    convertView = inflater.inflate(AppResources.Layouts.item_userinfo, parent, false);
                    holder = new ViewHolder();
                    holder.nameText = (TextView) convertView.findViewById(AppResources.Ids.txt_item_userinfo);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.nameText.setText(sexyOptions.get(position).getName());
        } else if (type.equals("want")) {
                if (convertView == null) {
                    convertView = inflater.inflate(AppResources.Layouts.item_userinfo, parent, false);
                    holder = new ViewHolder();
                    holder.nameText = (TextView) convertView.findViewById(AppResources.Ids.txt_item_userinfo);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.nameText.setText(purposeOptions.get(position).getName());
        } else if (type.equals("")) {
                if (convertView == null) {
                    convertView = inflater.inflate(AppResources.Layouts.item_userinfo, parent, false);
                    holder = new ViewHolder();
                    holder.nameText = (TextView) convertView.findViewById(AppResources.Ids.txt_item_userinfo);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.nameText.setText(interestsOptions.get(position).getName());
        } else if (type.equals("sex")) {
                if (convertView == null) {
                    convertView = inflater.inflate(AppResources.Layouts.item_userinfo, parent, false);
                    holder = new ViewHolder();
                    holder.nameText = (TextView) convertView.findViewById(AppResources.Ids.txt_item_userinfo);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.nameText.setText(sexOptions.get(position).getName());
        } else if (type.equals("mother_language")) {
                if (convertView == null) {
                    convertView = inflater.inflate(AppResources.Layouts.item_userinfo, parent, false);
                    holder = new ViewHolder();
                    holder.nameText = (TextView) convertView.findViewById(AppResources.Ids.txt_item_userinfo);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.nameText.setText(languageOptions.get(position).getName());
        }
        // If no key matched, convertView comes back as given; getCount is 0 then, so the list does
        // not ask for rows.
        return convertView;

    }


    /**
     * Holds the label looked up once per inflated row, so reused rows skip findViewById.
     */
    private class ViewHolder {
        TextView nameText;
    }
}
