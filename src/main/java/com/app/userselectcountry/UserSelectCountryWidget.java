/*
 * Shows the country picker: initView asks the navigator for the country data, marks the current
 * user's country or the stored position, and restores the earlier scroll. Tapping a row computes a
 * pixel offset for that row and passes the name, code, position and offset back through the
 * navigator, while the back button asks the navigator to close. setWidgetView must run before
 * initView, because initView reads the navigator at once. The UserSelectCountryView methods
 * implemented here are empty or return null; only the navigator's versions are called.
 */
package com.app.userselectcountry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.activity.visitor.UserCountryStats;
import com.app.model.AppManager;
import com.app.model.protocol.CountriesB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;

import java.util.List;

public class UserSelectCountryWidget extends BaseWidget implements View.OnClickListener, AdapterView.OnItemClickListener, UserSelectCountryView {
    private UserCountryStats selectData = null;
    private TextView titleView = null;
    private Button backButton = null;
    private ListView countryList = null;
    private UserSelectCountryNavigator navigator = null;
    private CountryListAdapter adapter = null;
    /**
     * Pixel offset of the chosen row from the list top: it starts from the stored visitor count
     * and is recomputed on each tap.
     */
    private int listOffset = 0;
    private int selectedPosition = 0;
    private List<CountriesB> countries = null;

    public UserSelectCountryWidget(Context context) {
        super(context);
    }

    public UserSelectCountryWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserSelectCountryWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        setContentView(ResourceIds.Layout.widget_userselectcountry);
        backButton = (Button) findViewById(ResourceIds.Id.btn_top_left);
        backButton.setBackgroundDrawable(getResources().getDrawable(ResourceIds.Drawable2.back_arrow));
        backButton.setVisibility(View.VISIBLE);
        titleView = (TextView) findViewById(ResourceIds.Id.txt_top_center);
        titleView.setText(getResources().getString(ResourceIds.Strings.txt_select_country));
        countryList = (ListView) findViewById(ResourceIds.Id.lvi_select_country);
        // Nothing is loaded unless the source data has a country list, so an absent list leaves
        // the screen empty.
        if (navigator.getFrom().getCountries() != null) {
            selectData = navigator.getFrom();
            countries = selectData.getCountries();
            // The stored stats carry the scroll offset in the visitor count and the selected
            // position in the fans count.
            listOffset = selectData.getVisitorCount();
            selectedPosition = selectData.getFansCount();
            // A non-empty user country overrides the stored position; the loop keeps going after a
            // match, so with duplicate names the last match wins.
            if (!AppManager.getInstance().getUser2().country.equals("")) {
                for (int i = 0; i < selectData.getCountries().size(); i++) {
                    if (AppManager.getInstance().getUser2().country.equals(selectData.getCountries().get(i).getName())) {
                        selectedPosition = i;
                    }
                }
            }
            adapter = new CountryListAdapter(getContext(), selectData.getCountries(), selectedPosition);
            countryList.setAdapter(adapter);
            // A negative stored position means there is no scroll to restore.
            if (selectData.getFansCount() >= 0) {
                countryList.setSelectionFromTop(selectData.getFansCount(), selectData.getVisitorCount());// 滚动到指定位置
            }
        }
    }

    @Override
    public void setWidgetView(BaseView iview) {
        navigator = (UserSelectCountryNavigator) iview;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListeners() {
        backButton.setOnClickListener(this);// 返回
        countryList.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int index = v.getId();
        if (index == ResourceIds.Id.btn_top_left) {// 返回
            navigator.tofinish();
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;// 无需presenter
    }

    @Override
    public void netUnable() {

    }

    @Override
    public void netUnablePrompt() {

    }

    @Override
    public void startRequestData() {

    }

    @Override
    public void requestDataFinish() {

    }

    @Override
    public void requestDataFail(String s) {

    }

    @Override
    public void tofinish() {

    }

    @Override
    public UserCountryStats getFrom() {
        return null;
    }

    /**
     * The offset treats every row as the view height plus one divider. At the top the first
     * visible position counts as -1, so position 2 with 100 px rows and a 1 px divider gives
     * (2+1)*101-1 = 302; with first visible 5 and position 7 it gives 2*101-1 = 201.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 返回选择数据
        selectedPosition = position;
        // 计算当前偏移值
        listOffset = (position - (countryList.getFirstVisiblePosition() == 0 ? -1
                : countryList.getFirstVisiblePosition()))
                * (view.getHeight() + countryList.getDividerHeight())
                - countryList.getDividerHeight();
        String countryName = countries.get(position).getName();
        // Both the id and the code passed back are the country's code.
        String express_country_id = countries.get(position).getCode();
        String express_country_code = countries.get(position).getCode();
        navigator.finishResultData(countryName, express_country_id, express_country_code, selectedPosition, listOffset);
    }

    @Override
    public void finishResultData(String countryName, String express_country_id, String express_country_code, int country_position, int present_height) {

    }
}
