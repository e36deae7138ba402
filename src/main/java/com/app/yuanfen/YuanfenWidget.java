/*
 * Drives the online-users screen, which has a pull-to-refresh list backed by YuanfenAdapter and a
 * search panel where four wheel dialogs pick age, country, language and sex. getPresenter builds
 * UsersPresenter lazily, and setWidgetView receives the outer YuanfenView; initView needs both,
 * because it hands them to the adapter. Presenter results arrive through callbacks such as
 * getDataSuccess and getDataFail, which stop the pull indicator, hide the progress bar and forward
 * the event to the outer view. Search choices live in fields where "empty" or -1 means nothing has
 * been chosen, and the confirm button pushes them to the presenter and reloads in search mode.
 */
package com.app.yuanfen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.model.protocol.EditListSexB;
import com.app.model.protocol.SearchOptionB;
import com.app.model.protocol.bean.EditListB;
import com.app.resource.ResourceIds;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.util.TimeFormatter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class YuanfenWidget extends BaseWidget implements View.OnClickListener,
        YuanfenSearchView {
    /**
     * The outer view that almost every callback forwards to; it must be set through setWidgetView
     * before initView or any presenter callback runs.
     */
    private YuanfenView view = null;
    private UsersPresenter presenter = null;
    private YuanfenAdapter adapter = null;
    private PullToRefreshListView listView = null;
    private ProgressBar progressBar = null;

    private TextView titleView = null;

    private RelativeLayout titleBar = null;
    private View notifTipView = null;

    private Button backButton = null;
    private Button searchButton = null;

    private Button okButton = null;
    private Button notifyButton = null;
    private Button confirmButton = null;
    private FrameLayout notifyFrame = null;
    private View conditionLayout;
    /**
     * True while the condition panel is open: the search button sets it, and confirm or back clear
     * it. Other code reads it through getIsSearch.
     */
    private boolean searching = false;

    /**
     * Null until setSearchOptions receives non-null options; while it is null, the dialog's ok
     * button only dismisses. The four lists below are taken from it and indexed by wheel position.
     */
    private SearchOptionB searchOptions = null;
    private List<EditListB> languageOptions = null;
    private List<EditListSexB> countryOptions = null;
    private List<EditListB> ageOptions = null;
    private List<EditListSexB> sexOptions = null;
    /**
     * "empty" (for the strings) and -1 (for the ints) mean no choice has been made; only the
     * dialog ok handler assigns these fields, and nothing in this class resets them, so later
     * confirms keep sending them.
     */
    private String selectedAgeId = "empty";
    private int selectedCountryId = -1;
    private String selectedLanguageId = "empty";
    private int selectedSexId = -1;
    private View dialogView = null;
    private Dialog dialog = null;
    private TextView ageText = null;
    private TextView countryText = null;
    private TextView languageText = null;
    private TextView sexText = null;

    private LinearLayout ageLayout = null;
    private LinearLayout countryLayout = null;
    private LinearLayout languageLayout = null;
    private LinearLayout sexLayout = null;

    public YuanfenWidget(Context context) {
        super(context);
    }

    public YuanfenWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YuanfenWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        // Looks up every view that later handlers use; addListeners and onClick rely on these
        // fields being non-null.
        setContentView(ResourceIds.Layout.yuanfen_widget);
        searchButton = (Button) findViewById(ResourceIds.Id.btn_top_left_search);
        notifyFrame = (FrameLayout) findViewById(ResourceIds.Id.fra_right_top_tongzhi);
        titleView = (TextView) findViewById(ResourceIds.Id.txt_top_center);
        conditionLayout = findViewById(ResourceIds.Id.layout_condition);
        ageText = (TextView) findViewById(ResourceIds.Id.txt_search_age);
        countryText = (TextView) findViewById(ResourceIds.Id.txt_search_country);
        languageText = (TextView) findViewById(ResourceIds.Id.txt_search_language);
        sexText = (TextView) findViewById(ResourceIds.Id.txt_search_sex);
        ageLayout = (LinearLayout) findViewById(ResourceIds.Id.lin_search_age);
        countryLayout = (LinearLayout) findViewById(ResourceIds.Id.lin_search_country);
        languageLayout = (LinearLayout) findViewById(ResourceIds.Id.lin_search_language);
        sexLayout = (LinearLayout) findViewById(ResourceIds.Id.lin_search_sex);

        searchButton.setBackgroundDrawable(getResources().getDrawable(
                ResourceIds.Drawable2.btn_search_online_ok));
        searchButton.setVisibility(View.VISIBLE);

        notifyButton = (Button) findViewById(ResourceIds.Id.btn_right_top_tongzhi);

        // setCompoundDrawables uses the drawable's bounds as given, which is why getScaledDrawable
        // sets them first.
        notifyButton.setCompoundDrawables(
                getScaledDrawable(ResourceIds.Drawable2.img_tongzhi), null,
                null, null);
        notifyButton.setVisibility(View.VISIBLE);
        notifyFrame.setVisibility(View.VISIBLE);

        confirmButton = (Button) findViewById(ResourceIds.Id.btn_right_top_ok);

        titleView.setText(getResources().getString(
                ResourceIds.StringRes.txt_top_search));
        backButton = (Button) findViewById(ResourceIds.Id.btn_left_top_back);

        listView = (PullToRefreshListView) findViewById(ResourceIds.Id.prg_widget_yuanfen);
        // BOTH allows pulling from the start and from the end; addListeners routes the listener's
        // a and b callbacks to adapter.refresh and adapter.loadMore.
        listView.setMode(Mode.BOTH);
        listView.setShowIndicator(false);
        // The adapter receives the inner ListView, view.getActivity() and presenter, so the outer
        // view and the presenter must both exist before this line runs.
        adapter = new YuanfenAdapter(listView.getRefreshableView(), view.getActivity(),
                presenter);
        listView.setAdapter(adapter);

        progressBar = (ProgressBar) findViewById(ResourceIds.Id.pgb_wait);

        // The same title view is looked up again and its text is replaced with the online title,
        // so the search title set above is not what ends up shown.
        titleView = (TextView) findViewById(ResourceIds.Id.txt_top_center);
        titleView.setText(getResources().getString(
                ResourceIds.StringRes.txt_online_title));
        titleView.setVisibility(View.VISIBLE);

        titleBar = (RelativeLayout) findViewById(ResourceIds.Id.title);
        notifTipView = findViewById(ResourceIds.Id.view_notif_tip);
    }

    /**
     * Gives the drawable square bounds of 18 on each side, converted through
     * TimeFormatter.dipToPx, so it can be used with setCompoundDrawables.
     */
    public Drawable getScaledDrawable(int id) {
        Drawable d = getResources().getDrawable(id);
        d.setBounds(
                0,
                0,
                (int) TimeFormatter.dipToPx(getContext(), 18.0F),
                (int) TimeFormatter.dipToPx(getContext(), 18.0F));
        return d;
    }

    @Override
    protected void initData() {

        // The first load goes through the presenter, and its result returns through getDataSuccess
        // or one of the failure callbacks.
        presenter.refresh();
    }

    @Override
    protected void addListeners() {
        searchButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        ageLayout.setOnClickListener(this);
        countryLayout.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);

        notifyButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Pulling down calls adapter.refresh and pulling up calls adapter.loadMore; the adapter's
        // hooks in turn reach the presenter.
        listView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                adapter.refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                adapter.loadMore();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the search button, confirm, back, the four condition rows and
        // the notify button.
        int id = v.getId();

        if (id == ResourceIds.Id.btn_top_left_search) {

            // Opening the search panel hides the list and the top-right controls, and shows the
            // conditions together with back and confirm; the option lists are requested again each
            // time the panel opens.
            searchButton.setVisibility(View.GONE);
            notifyButton.setVisibility(View.GONE);
            notifyFrame.setVisibility(View.GONE);

            conditionLayout.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);

            confirmButton.setVisibility(View.VISIBLE);

            listView.setVisibility(View.GONE);

            presenter.requestSearchOptions();

            searching = true;

        } else if (id == ResourceIds.Id.btn_right_top_ok) {
            // Each criterion that is not at its sentinel value is pushed to the presenter again,
            // even though the dialog ok already set it. For example, with only sex chosen as 1,
            // only setSexId(1) runs here.
            if (!selectedAgeId.equals("empty")) {
                presenter.setAgeId(selectedAgeId);
            }
            if (selectedCountryId != -1) {
                presenter.setCountryCode(selectedCountryId);
            }

            if (!selectedLanguageId.equals("empty")) {
                presenter.setLanguageId(selectedLanguageId);
            }

            if (selectedSexId != -1) {
                presenter.setSexId(selectedSexId);
            }

            // If any criterion is set, the adapter's rows are cleared before the new search.
            if (!selectedAgeId.equals("empty") || selectedCountryId != -1
                    || selectedSexId != -1 || !selectedLanguageId.equals("empty")) {
                // 清空用
                adapter.clearData();

            }
            // When a search was already active, the presenter's groups are cleared too and the
            // list is redrawn, so the following refresh starts from an empty presenter list.
            if (presenter.isSearchMode()) {// 搜索模式
                adapter.clearData();
                presenter.clearUserGroups();
                adapter.notifyDataSetChanged();
            }
            // Search mode is switched on before refresh, so the refresh runs with it already set;
            // the panel then closes and the list returns.
            presenter.setSearchMode(true);// 搜索模式
            presenter.refresh();

            confirmButton.setVisibility(View.GONE);

            conditionLayout.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);

            notifyButton.setVisibility(View.VISIBLE);
            notifyFrame.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);

            searching = false;

        } else if (id == ResourceIds.Id.btn_left_top_back) {
            // Back closes the panel without calling the presenter; choices already made in dialogs
            // stay in the fields and in the presenter.
            backButton.setVisibility(View.GONE);
            conditionLayout.setVisibility(View.GONE);
            notifyButton.setVisibility(View.VISIBLE);
            notifyFrame.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.VISIBLE);

            confirmButton.setVisibility(View.GONE);

            listView.setVisibility(View.VISIBLE);

            searching = false;

        } else if (id == ResourceIds.Id.lin_search_age) {

            showSearchDialog("age");
        } else if (id == ResourceIds.Id.lin_search_country) {

            showSearchDialog("country");
        } else if (id == ResourceIds.Id.lin_search_language) {

            showSearchDialog("language");
        } else if (id == ResourceIds.Id.lin_search_sex) {

            showSearchDialog("sex");
        } else if (id == ResourceIds.Id.btn_right_top_tongzhi) {
            // Tapping notify always hides the tip dot, and a toast appears when titleBar is not
            // attached to the service's input view.
            notifTipView.setVisibility(View.GONE);
            if (!presenter.getService().getInputView().isViewAttached(titleBar)) {
                view.showToast(getResources().getString(
                        ResourceIds.StringRes.txt_not_notify));
            }

        }
    }

    @Override
    public BasePresenter getPresenter() {
        // Created lazily; initView and initData rely on this having run first.
        if (presenter == null) {
            presenter = new UsersPresenter(this);
        }
        return presenter;
    }

    @Override
    public void netUnable() {
        // Every result callback calls listView.onRefreshComplete() before passing the event on to view.
        listView.onRefreshComplete();
        view.netUnable();
    }

    @Override
    public void netUnablePrompt() {
        // Ends the pull animation, forwards to the view and hides the progress bar.
        listView.onRefreshComplete();
        view.netUnablePrompt();
        hideProgress();
    }

    @Override
    public void startRequestData() {
        // Only forwards the event; it does not touch the list or the progress bar.
        view.startRequestData();
    }

    @Override
    public void getDataFail(String error_reason) {
        listView.onRefreshComplete();
        view.getDataFail(error_reason);
        hideProgress();
    }

    @Override
    public void getDataSuccess() {
        // Order: end the pull animation, copy the presenter's groups into the adapter through
        // updateList, notify the view, then hide the progress bar.
        listView.onRefreshComplete();
        adapter.updateList();
        view.getDataSuccess();
        hideProgress();
    }

    @Override
    public void visite(String userName) {
        view.visite(userName);
    }

    @Override
    public void setWidgetView(BaseView iview) {
        // The cast requires iview to be a YuanfenView; any other BaseView throws
        // ClassCastException here.
        view = (YuanfenView) iview;
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void requestDataFail(String error_reason) {
        // Here the view is notified first, and only then is progress hidden and the pull animation
        // ended.
        view.requestDataFail(error_reason);
        hideProgress();
        listView.onRefreshComplete();
    }

    @Override
    public void requestDataFinish() {
        view.requestDataFinish();
    }

    public void startRefresh() {
        // Puts the list into its refreshing state from code rather than through a user pull.
        listView.setRefreshing();
    }

    @Override
    public void showNoData() {
        listView.onRefreshComplete();
        // An empty result is reported as the txt_no_data toast through the outer view.
        view.showToast(getResources().getString(
                ResourceIds.StringRes.txt_no_data));
        hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tip is shown only when the cached "notifications" value equals Boolean.TRUE; false
        // is passed as the default, and any other value hides the tip.
        if (Boolean.TRUE.equals(presenter.getService().getCachedValue("notifications", false))) {
            notifTipView.setVisibility(View.VISIBLE);
        } else {
            notifTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateNotifyTip() {
        // The tip is hidden while the service's input view reports that input is locked, and shown
        // otherwise.
        if (presenter.getService().getInputView().isInputLocked()) {
            notifTipView.setVisibility(View.GONE);
        } else {
            notifTipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showToast(String error_reason) {
        view.showToast(error_reason);
    }

    public boolean getIsSearch() {
        // Reports whether the condition panel is open.
        return searching;
    }

    /* ---------------- 搜索开始 ------------- */

    @Override
    public void setSearchOptions(SearchOptionB options) {
        // A null argument sets searchOptions to null but leaves the four lists from the previous
        // call in place.
        searchOptions = options;
        if (options != null) {
            languageOptions = options.getLanguage_options().getList();
            countryOptions = options.getCountry_id_options().getList();
            ageOptions = options.getAge_options().getList();
            sexOptions = options.getSex_options().getList();
        }

    }

    /**
     * Written only by the wheel's changing listener, so the ok handler reads the last index the
     * wheel reported; the field is shared by all four dialog types.
     */
    private int selectedIndex;

    /**
     * Builds a new dialog each call. The type selects both the list that OptionWheelAdapter shows
     * and the field the ok button writes; any type other than the four known ones just dismisses.
     */
    public void showSearchDialog(final String type) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        dialogView = inflater.inflate(ResourceIds.Layout.souyuan_dialog, null);
        kankan.wheel.widget.WheelView wheelview_select = (kankan.wheel.widget.WheelView) dialogView
                .findViewById(ResourceIds.Id.wheelview_select);
        // Shows two items, and the wheel is set to position 1 only after the changing listener has
        // been registered.
        wheelview_select.setVisibleItems(2);
        wheelview_select.setViewAdapter(new OptionWheelAdapter(getContext(),
                searchOptions, type));
        wheelview_select.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectedIndex = newValue;
            }
        });
        wheelview_select.setCurrentItem(1);

        okButton = (Button) dialogView.findViewById(ResourceIds.Id.btn_ok_dialog);

        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.show();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The wheel index picks the entry in the list for the type. For example, "sex"
                // with selectedIndex 1 puts sexOptions.get(1)'s name into sexText and its id into
                // selectedSexId and presenter.setSexId.
                if (searchOptions != null) {
                    if (type.equals("age")) {
                        ageText.setText(ageOptions.get(selectedIndex).getName());
                        selectedAgeId = ageOptions.get(selectedIndex).getId();
                        presenter.setAgeId(selectedAgeId);

                    } else if (type.equals("country")) {
                        countryText.setText(countryOptions.get(selectedIndex)
                                .getName());
                        selectedCountryId = countryOptions.get(selectedIndex)
                                .getId();
                        presenter.setCountryCode(selectedCountryId);
                    } else if (type.equals("language")) {
                        languageText.setText(languageOptions.get(selectedIndex)
                                .getName());
                        selectedLanguageId = languageOptions.get(selectedIndex)
                                .getId();
                        presenter.setLanguageId(selectedLanguageId);
                    } else if (type.equals("sex")) {
                        sexText.setText(sexOptions.get(selectedIndex).getName());
                        selectedSexId = sexOptions.get(selectedIndex).getId();
                        presenter.setSexId(selectedSexId);
                    }

                }

                // The dialog is dismissed whatever the type, and even when no options were loaded.
                dialog.dismiss();

            }
        });

    }

    /* ---------------- 搜索结束 ------------- */
    @Override
    public Activity getActivity() {
        // Delegates to the outer view, so setWidgetView must have run before this is called.
        return view.getActivity();
    }
}
