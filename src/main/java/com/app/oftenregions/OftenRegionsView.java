/*
 * Host callback whose back() the regions editor calls after posting regions.
 */
package com.app.oftenregions;

import com.app.ui.BaseView;

public interface OftenRegionsView extends BaseView {
	public void back();
}
