/*
 * Adds location display to the write-feeds view callbacks.
 */
package com.app.writefeeds;

import com.app.model.protocol.bean.LocationB;

public interface IWriteFeedsView extends WriteFeedsView{
    void showLocation(LocationB locationB);
}
