/*
 * Backs a ListView of countries: each row shows the country's name, and the selection icon appears
 * only in the row whose position equals the position given at construction. Rows are recycled
 * through a ViewHolder kept as the view's tag, so the child lookups run only when a new row is
 * inflated.
 */
package com.app.userselectcountry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.model.protocol.CountriesB;

import java.util.List;

public class CountryListAdapter extends BaseAdapter {
    private Context context = null;
    private List<CountriesB> countries = null;
    private int selectedPosition;

    // 构造函数
    public CountryListAdapter(Context context, List<CountriesB> countries, int selectedPosition) {
        this.context = context;
        this.countries = countries;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the country, so a caller that needs the country
        // must index the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewgroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(ResourceIds.Layout.list_item_selectcountry, null);
            holder = new ViewHolder();
            holder.titleView = (TextView) view.findViewById(ResourceIds.Id.txt_country_select);// 标题
            holder.iconView = (ImageView) view.findViewById(ResourceIds.Id.img_country_select);// 选择图标
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The row index is written to the icon's tag and read back for the comparison; on a
        // recycled row the tag is overwritten first, so the check uses the current index.
        holder.iconView.setTag(i);
        if (Integer.parseInt(holder.iconView.getTag().toString()) == selectedPosition) {
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        CountriesB countryListB = (CountriesB) (countries.get(i));
        holder.titleView.setText(countryListB.getName());
        return view;
    }

    public class ViewHolder {
        TextView titleView;
        ImageView iconView;
    }
}
