/*
 * Register screen widget. It builds the birthday picker and the sex options, and on the register
 * button it packs sexId, the trimmed nickname and the birthday text into a RegisterB1 for the
 * presenter. It implements RegisterView only by forwarding each callback to the outer view given
 * through setWidgetView, so that view must be set before any presenter reply or click arrives. The
 * chosen birthday and sex live in the on-screen text and in sexId, and those are read back when
 * registering.
 */
package com.app.register;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.model.TypedTask;
import com.app.model.bean.RegisterB1;
import com.app.model.protocol.EditListSexB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.resources3.Resources2;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RegisterWidget extends BaseWidget implements View.OnClickListener,RegisterView{
    private RegisterPresenter presenter = null;
    /**
     * The outer view set by setWidgetView. Every RegisterView and network callback here forwards
     * to it, so it stays null until then.
     */
    private RegisterView view;
    private TextView topRightText = null;
    private LinearLayout birthdayLayout = null;
    private TimePickerView datePicker;
    private LinearLayout sexLayout = null;
    private TextView birthdayText = null;
    private TextView sexText = null;
    private EditText nameEdit = null;
    int  defaultValue = 0;
    /**
     * Starts at 1, the id given to the man option, so that id is submitted if no sex is picked in
     * the dialog.
     */
    private int sexId = 1;
    private View sexDialogView = null;
    private ListView listView;
    private RegisterSexAdapter sexAdapter;
    private LinearLayout sexTipsLayout;
    private Dialog sexDialog = null;
    private EditListSexB womanOption;
    private EditListSexB manOption;
    private List<EditListSexB> sexOptions = null;
    private Button registerButton = null;
    private RegisterB1 registerBean = null;
    private ImageButton backButton = null;
    /**
     *  网络连接出错
     */
    @Override
    public void netUnable(){
        view.netUnable();
    }
    /**
     * 网络无连接提示
     */
    @Override
    public void netUnablePrompt() {view.netUnablePrompt();}
    /**
     *  请求数据失败
     */
    @Override
    public void requestDataFail(String error) {
        view.requestDataFail(error);}

    /**
     *  请求数据结束
     */
    @Override
    public void requestDataFinish() {view.requestDataFinish();}

    /**
     *  开始请求数据
     */
    @Override
    public void startRequestData() {view.startRequestData();}
    @Override
    public BasePresenter getPresenter() {
        // Created on the first call only, but onClick uses the field directly, so this must have
        // run before the register button is pressed.
        if(presenter == null) {
            presenter = new RegisterPresenter(this);
        }
        return presenter;
    }
    public RegisterWidget(Context context) {
        super(context);
    }

    public RegisterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegisterWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The layout is set first so that the lookups below can find these ids.
        setContentView(Resources2.Layout.widget_register);
        birthdayLayout = (LinearLayout) findViewById(Resources2.Id.lin_bir_register);
        sexLayout = (LinearLayout) findViewById(Resources2.Id.lin_sex_register);
        topRightText = (TextView) findViewById(Resources2.Id.txt_top_right);
        birthdayText = (TextView) findViewById(Resources2.Id.txt_bri_register);
        sexText = (TextView) findViewById(Resources2.Id.txt_sex_register);
        nameEdit = (EditText) findViewById(Resources2.Id.edit_name_regist);
        registerButton = (Button) findViewById(Resources2.Id.btn_register);
        backButton = (ImageButton) findViewById(Resources2.Id.btn_left_back);
        datePicker = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);


        Calendar calendar = Calendar.getInstance();
//可选年份：65年前至18年前
       datePicker.setRange(calendar.get(Calendar.YEAR)-65, calendar.get(Calendar.YEAR)-18);
//起始日期
        calendar.add(Calendar.YEAR,-65);
       // Today minus 65 years, which is the earliest end of the range set above, becomes the
       // picker's initial date.
       datePicker.setTime(calendar.getTime());

        // Non-cyclic wheels stop at the ends of the range instead of wrapping from the last value
        // to the first.
        datePicker.setCyclic(false);

        datePicker.setCancelable(true);

        // The default is today's month and day in 1991 (29 February becomes 28 February), in the
        // same yyyy-MM-dd shape formatDate gives. It is what gets submitted if no date is picked.
        SimpleDateFormat sDateFormat    =   new SimpleDateFormat("MM-dd");
        Calendar defaultDay = Calendar.getInstance();
        // Adding the difference moves any current year Y to Y + (1991 - Y) = 1991 and keeps the
        // month and day.
        defaultDay.add(Calendar.YEAR, 1991 - defaultDay.get(Calendar.YEAR));
        String date = sDateFormat.format(defaultDay.getTime());
        birthdayText.setText("1991-" + date);

        datePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date ptime) {
                // A picked date replaces the default text, and this text, not a stored Date, is
                // what register sends.
                birthdayText.setText(formatDate(ptime));
            }
        });
        // List order sets the dialog's row order: row 0 is woman with id 0 and row 1 is man with
        // id 1, and the dialog maps a tapped row back through this list.
        sexOptions = new ArrayList<>();
        womanOption = new EditListSexB();
        manOption = new EditListSexB();
        womanOption.setId(0);
        womanOption.setName(getResources().getString(Resources2.Strings.txt_regist_sex_woman));
        manOption.setId(1);
        manOption.setName(getResources().getString(Resources2.Strings.txt_regist_sex_man));

        sexOptions.add(womanOption);
         sexOptions.add(manOption);
    }
    public String formatDate(Date date){
        // A new formatter is made on each call and gives a zero-padded year-month-day string, the
        // same shape as the default birthday text.
        SimpleDateFormat format   =   new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    @Override
    protected void addListeners() {
        topRightText.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }
    @Override
    public void setWidgetView(BaseView widgetView) {
        // The cast throws ClassCastException unless the given view also implements RegisterView.
        view = (RegisterView) widgetView;
    }

    @Override
    public void regSuccess(String msg) {
        view.regSuccess(msg);
    }

    @Override
    public void regFail(String msg) {
        view.regFail(msg);
    }

    @Override
    public void onClick(View v) {
        // The id is compared in an if chain, and both the back button and the top-right text go to
        // login.
        int index = v.getId();
        if(index == Resources2.Id.btn_left_back){
            view.toLogin();
        }else if(index == Resources2.Id.txt_top_right){
           view.toLogin();
        }else if(index == Resources2.Id.lin_bir_register){
            datePicker.show();
        }else if(index == Resources2.Id.lin_sex_register){
            showSexDialog();
        }else if(index == Resources2.Id.btn_register){
            // A new bean is built from the current screen state on each press. The nickname is
            // trimmed and may be empty, since nothing here checks it.
            registerBean = new RegisterB1();
            registerBean.setSex(sexId);
            registerBean.setNickname(nameEdit.getText().toString().trim());
            registerBean.setBirthday(birthdayText.getText().toString());
            presenter.register(registerBean);
        }
    }
    public void showSexDialog() {
        LayoutInflater inlaInflater = LayoutInflater.from(getContext());
        // A fresh layout, adapter and Dialog are created on every call, so the list reflects
        // sexOptions as it is at that moment.
        sexDialogView = inlaInflater.inflate(Resources2.Layout.layout_register, null);
        listView = (ListView) sexDialogView.findViewById(Resources2.Id.listview_item);
        sexTipsLayout = (LinearLayout) sexDialogView.findViewById(Resources2.Id.lin_sex_tips);
        sexTipsLayout.setVisibility(VISIBLE);
        sexAdapter = new RegisterSexAdapter(getContext(),sexOptions);
        listView.setAdapter(sexAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes sexOptions directly because the adapter's getItem returns
                // only the position.
                sexText.setText(sexOptions.get(position).getName());
                sexId = sexOptions.get(position).getId();
                // The field holds the dialog assigned below before show, so the tap dismisses the
                // one currently shown.
                sexDialog.dismiss();
            }
        });
        sexDialog = new Dialog(getContext());
        sexDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sexDialog.setContentView(sexDialogView);
        sexDialog.show();
    }
    @Override
    public void showProgress(String msg) {
        view.showProgress( msg);
    }
    @Override
    public TypedTask getStartProcess() {
        // The presenter takes this task after a successful registration, both runs it through the
        // service and executes it.
        return view.getStartProcess();
    }
    @Override
    public void toLogin() {
      view.toLogin();
    }
    @Override
    public void backMsg(String msg) {
        view.backMsg(msg);
    }

    @Override
    public void toUploadavatar() {
     view.toUploadavatar();
    }
    @Override
    public void hindeProcess() {
        view.hindeProcess();

    }
    @Override
    public Activity getActivity() {
        return view.getActivity();
    }
}
