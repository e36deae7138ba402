/*
 * Adds search-option delivery, an empty-result notice and a notification-tip refresh to
 * YuanfenView.
 */
package com.app.yuanfen;

import com.app.model.protocol.SearchOptionB;

public interface YuanfenSearchView extends YuanfenView {
    public void setSearchOptions(SearchOptionB options);

    public void showNoData();

    public void updateNotifyTip();
}
