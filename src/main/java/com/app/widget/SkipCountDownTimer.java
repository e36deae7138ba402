/*
 * Counts down an ad's display time. Each tick sets the button to the skip text followed by whole
 * seconds left in brackets, and on finish it calls startProcess on the AdvertView passed to the
 * constructor.
 */
package com.app.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

public class SkipCountDownTimer extends CountDownTimer{



    private Button button;
    private AdvertView splashView;  // 倒数结束后跳转
    private Context context;

    @Override
    public void onFinish() {
        splashView.startProcess();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4,999 ms left is shown as (4).
        button.setText(context.getResources().getString(R.string.tiaoguo_txt) + "(" + millisUntilFinished / 1000 + ")");
    }

    public SkipCountDownTimer(long millisInFuture, long countDownInterval, Button btn,AdvertView splashView,Context context) {
        super(millisInFuture, countDownInterval);
        this.button = btn;
        this.splashView = splashView;
        this.context = context;
    }
}
