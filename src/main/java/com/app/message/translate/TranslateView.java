/*
 * Adds showing a translation result and closing to the host contract.
 */
package com.app.message.translate;

import com.app.model.protocol.TranslateB;

public interface TranslateView extends TranslateHost {
    public void showTranslation(TranslateB translate);

    public void closeView();
}
