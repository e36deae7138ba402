/*
 * Runs the two network calls behind the report widget: loading complaint reasons for a report type
 * and submitting a report. Each call first signals startRequestData, then builds a DataCallback
 * that on reply runs the base dataCallback and signals requestDataFinish. Only when
 * handleResponse(obj, false) accepts the result does it show reasons, a tip, or close the screen.
 * One callback field is kept for each kind of call, and a new call replaces the previous
 * reference.
 */
package com.app.userreportwidget;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.protocol.GeneralResultP;
import com.app.ui.BaseView;

public class ReportPresenter extends BasePresenter {

    private ReasonsView view = null;
    private UserService userService = null;
    /**
     * Callbacks are held in fields while a request is pending; a repeated call overwrites the
     * earlier one.
     */
    private DataCallback<GeneralResultP> reportCallback = null, reasonsCallback = null;

    public ReportPresenter(ReasonsView view) {
        this.view = view;
        userService = ServiceLocator.getUserService();
    }

    @Override
    public void destroy() {
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void submitReport(String userId, String type, String feedId) {
        view.startRequestData();
        reportCallback = new DataCallback() {

            @Override
            public void dataCallback(Object obj) {
                // The reply is cast to GeneralResultP; any other type would throw
                // ClassCastException here.
                handleReportResult((GeneralResultP) obj);
            }

            public void handleReportResult(final GeneralResultP obj) {
                super.dataCallback(obj);
                view.requestDataFinish();
                if (handleResponse(obj, false)) {
                    // The server's reason text is shown whether the report succeeded or not; only
                    // an error code of ErrorNone also closes the screen.
                    view.showTip(obj.getError_reason());
                    if (obj.ErrorNone == obj.getError_code()) {
                        view.onFinish();
                    }
                }
            }
        };
        userService.reportUser(userId, type, feedId, reportCallback);
    }

    public void loadReasons(int reportType) {
        view.startRequestData();
        reasonsCallback = new DataCallback() {

            @Override
            public void dataCallback(Object obj) {
                handleReasonsResult((GeneralResultP) obj);
            }

            public void handleReasonsResult(final GeneralResultP obj) {
                super.dataCallback(obj);
                view.requestDataFinish();
                if (handleResponse(obj, false)) {
                    // Success here is tested on getError rather than getError_code; on success the
                    // reasons list refills the boxes, otherwise the reason text is shown.
                    if (obj.getError() == obj.ErrorNone) {
                        view.showReasons(obj.getReasons());
                    } else {
                        view.showTip(obj.getError_reason());
                    }
                }
            }
        };
        // The report type goes as a string, e.g. 1 becomes "1", after the callback.
        userService.getComplainReasons(reasonsCallback, reportType + "");
    }
}
