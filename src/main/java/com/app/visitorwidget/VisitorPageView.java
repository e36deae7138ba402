/*
 * Visitor page host type; it adds nothing to BaseView.
 */
package com.app.visitorwidget;

import com.app.ui.BaseView;

public interface VisitorPageView extends BaseView {
}
