/*
 * Marker view type that adds nothing to BaseView.
 */
package com.app.activity.result;

import com.app.ui.BaseView;

public interface ActivityView extends BaseView {}
