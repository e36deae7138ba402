/*
 * Shows up to three reason check boxes and a report button, loading reason texts through
 * ReportPresenter and sending the chosen reason ids as a report. The widget implements
 * ReasonsView, so the presenter calls back into it. showReasons fills and hides boxes, and every
 * other callback is passed to the ReportView set by setWidgetView, which also supplies the
 * reported user and feed through getForm. initView calls presenter.loadReasons(1) directly, so
 * getPresenter must already have created the presenter when initView runs. Reason ids in a report
 * match boxes by their index in the loaded list.
 */
package com.app.userreportwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.app.activity.image.BasePresenter;
import com.app.model.message.FeedState;
import com.app.model.protocol.bean.ComplainReasonsB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.userreportwidget.Resources2.ResourceIds;
import com.app.userreportwidget.Resources2.ResourceLayouts;

import java.util.ArrayList;

/**
 * 举报用户的控件
 */
public class UserReportWidget extends BaseWidget implements View.OnClickListener, ReasonsView {

    /**
     * Host screen; receives forwarded callbacks and supplies the form for the report.
     */
    private ReportView view = null;
    private CheckBox reason1Box, reason2Box, reason3Box;
    /**
     * Index i pairs with reasons.get(i), so only the first three loaded reasons can ever be shown
     * or reported.
     */
    private CheckBox[] reasonBoxes;
    private Button reportButton = null;
    private ReportPresenter presenter = null;
    /**
     * Null until showReasons runs; onClick treats a null list as no reasons, so no box counts.
     */
    private ArrayList<ComplainReasonsB> reasons = null;

    public UserReportWidget(Context context) {
        super(context);
    }

    public UserReportWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserReportWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        setContentView(ResourceLayouts.widget_userreport);
        reportButton = (Button) findViewById(ResourceIds.btn_report);
        reason1Box = (CheckBox) findViewById(ResourceIds.report_checkBox1);
        reason2Box = (CheckBox) findViewById(ResourceIds.report_checkBox2);
        reason3Box = (CheckBox) findViewById(ResourceIds.report_checkBox3);
        reasonBoxes = new CheckBox[] {reason1Box, reason2Box, reason3Box};
        // The box lookups above must finish first, because the reply fills reasonBoxes through
        // showReasons.
        presenter.loadReasons(1);
    }

    @Override
    public void setWidgetView(BaseView iview) {
        view = (ReportView) iview;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListeners() {
        reportButton.setOnClickListener(this);
    }

    @Override
    public BasePresenter getPresenter() {
        // Created on the first call and reused, so initView and onClick share one presenter.
        if (presenter == null) {
            presenter = new ReportPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.btn_report) {
            // Checked reason ids are joined with commas and no trailing separator. For example,
            // boxes 1 and 3 with ids 4 and 9 give "4,9". A box without a loaded reason counts for
            // nothing.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < reasonBoxes.length; i++) {
                if (reasonBoxes[i].isChecked() && reasons != null && i < reasons.size()) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(reasons.get(i).id);
                }
            }
            // With no usable checked box the host shows its must-choose warning and no request is
            // sent.
            if (sb.length() == 0) {
                view.reportTypeMustTip();
            } else {
                // Feed id falls back to "0" when the form's id is null or empty; e.g. null gives
                // "0" and "123" is sent as is.
                String feed_id = "0";
                if (view.getForm().getFeedId() != null && !view.getForm().getFeedId().equals("")) {
                    feed_id = view.getForm().getFeedId();
                }
                // getForm is read again here for the reported user id, alongside the joined reason
                // ids.
                presenter.submitReport(view.getForm().getUid(), sb.toString(), feed_id);
            }
        }
    }

    @Override
    public FeedState getForm() {
        return view.getForm();
    }

    @Override
    public void reportTypeMustTip() {
        view.reportTypeMustTip();
    }

    @Override
    public void netUnable() {
        view.netUnable();
    }

    @Override
    public void netUnablePrompt() {
        view.netUnablePrompt();
    }

    @Override
    public void startRequestData() {
        view.startRequestData();
    }

    @Override
    public void requestDataFinish() {
        view.requestDataFinish();
    }

    @Override
    public void requestDataFail(String msg) {
        view.requestDataFail(msg);
    }

    @Override
    public void showTip(String msg) {
        view.showTip(msg);
    }

    @Override
    public void onFinish() {
        view.onFinish();
    }

    @Override
    public void showReasons(ArrayList<ComplainReasonsB> reasons) {
        // Stored before the boxes change so later clicks map checked boxes to this same list; a
        // null list hides all three boxes.
        this.reasons = reasons;
        // One box per reason, in list order; boxes left without a reason are hidden.
        for (int i = 0; i < reasonBoxes.length; i++) {
            boolean shown = reasons != null && i < reasons.size();
            reasonBoxes[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                // E.g. two reasons label boxes 1 and 2 and hide box 3; setText leaves each box's
                // checked state unchanged.
                reasonBoxes[i].setText(reasons.get(i).reason);
            }
        }
    }

}
