/*
 * Edits one profile text field, either the monologue or the region, from a single layout holding
 * both sections. showValue picks which section is visible and pre-fills its edit box. A save click
 * reads both boxes and checks the monologue length. It then posts a "monologue:" or "region:"
 * prefixed string on the default EventBus and asks the attached MonologueView to finish. The view
 * fields stay null until initView assigns them, and view stays null until setWidgetView, so clicks
 * and showValue need both done first.
 */
package com.app.userinfowidget.monologue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.activity.image.BasePresenter;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.lanlalor.main.activity.R;

import de.greenrobot.event.EventBus;

/**
 * 个人信息修改 修改独白功能
 */
public class UserMonologueWidget extends BaseWidget implements View.OnClickListener {
    /**
     * Host screen set by setWidgetView; onClick sends toasts and the finish request through it.
     */
    private MonologueView view;
    private Button monologueSaveButton, regionSaveButton;
    private LinearLayout aboutUsLayout, regionLayout;
    private EditText monologueEdit, regionEdit;

    public UserMonologueWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UserMonologueWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserMonologueWidget(Context context) {
        super(context);
    }

    /**
     * Field lookups must follow setContentView() so that findViewById searches the inflated monologue
     * layout.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.user_center_update_monologue);
        monologueEdit = (EditText) findViewById(R.id.edittxt_user_info_monologue);
        regionEdit = (EditText) findViewById(R.id.edittxt_user_info_region);
        monologueSaveButton = (Button) findViewById(R.id.btn_user_info_monologue_save);
        regionSaveButton = (Button) findViewById(R.id.btn_user_info_region_save);
        aboutUsLayout = (LinearLayout) findViewById(R.id.lin_aboutus);
        regionLayout = (LinearLayout) findViewById(R.id.lin_region);
    }

    @Override
    protected void addListeners() {
        monologueSaveButton.setOnClickListener(this);
        regionSaveButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void setWidgetView(BaseView iview) {
        view = (MonologueView) iview;
    }

    @Override
    public void onClick(View v) {
        // Both boxes are read on every click, though each branch uses only one of the two values.
        String editTxt_monologue = monologueEdit.getText().toString().trim();
        String edittxt_region = regionEdit.getText().toString().trim();
        int index = v.getId();
        if (index == R.id.btn_user_info_monologue_save) {
            // The check uses the trimmed text: 14 characters shows the warning and keeps the
            // screen open, while 15 or more is accepted.
            if (editTxt_monologue.length() < 15) {// 独白验证
                view.showTost(getResources().getString(R.string.txt_dialog_body_userinfo));
            } else {
                // Subscribers get a plain String and must split off the prefix, e.g. "monologue:"
                // followed by the trimmed text; the post is made before finish is requested.
                EventBus.getDefault().post("monologue:" + editTxt_monologue);// 发送编辑结果并关闭
                view.finish();
            }
        } else if (index == R.id.btn_user_info_region_save) {
            // The region has no length check, so an empty trimmed entry still posts "region:".
            EventBus.getDefault().post("region:" + edittxt_region);// 发送编辑结果并关闭
            view.finish();
        }
    }

    /**
     * Type 0 shows the monologue section; any other value, e.g. 1 or -1, shows the region section.
     * Only the shown box is filled; the hidden one keeps its text.
     */
    public void showValue(String value, int type) {
        if (type == 0) {
            aboutUsLayout.setVisibility(View.VISIBLE);
            regionLayout.setVisibility(View.GONE);
            monologueEdit.setText(value);
        } else {
            aboutUsLayout.setVisibility(View.GONE);
            regionLayout.setVisibility(View.VISIBLE);
            regionEdit.setText(value);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter backs this widget; callers of getPresenter receive null.
        return null;
    }
}
