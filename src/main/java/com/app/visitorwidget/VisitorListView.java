/*
 * Adds result-count and no-data callbacks for VisitorPresenter.
 */
package com.app.visitorwidget;

public interface VisitorListView extends VisitorPageView {

    void onResultCount(int count);

    void showNoData();

}
