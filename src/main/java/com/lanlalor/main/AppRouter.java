/*
 * Maps the base UrlHandler's navigation and payment callbacks onto this app's activities and
 * payment helpers. Page opens go through the inherited openForm, openWebPage and getRouter(). Each
 * payment handler passes the router's activity, cast to BaseActivity, to one helper per channel
 * and returns its boolean. Logout runs onLogout, then clearLogout, which stores a flag and the
 * session id and shows a dialog whose button calls openLogin.
 */
package com.lanlalor.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.app.billing.WebPayHelper;
import com.app.core.UrlHandler;
import com.app.model.AppCache;
import com.app.model.AppManager;
import com.app.model.message.FeedState;
import com.app.pay.AlipayManager;
import com.app.payment.GarnoDexHelper;
import com.app.ui.BaseActivity;
import com.app.util.Logger;
import com.app.util.SpUtil;
import com.app.wxpay.WXpayManager;
import com.lanlalor.main.activity.CenterPhotoActivity;
import com.lanlalor.main.activity.DetailsActivity;
import com.lanlalor.main.activity.LoginActivity;
import com.lanlalor.main.activity.MainActivity;
import com.lanlalor.main.activity.R;
import com.lanlalor.main.activity.UserFeedDetailsActivity;
import com.lanlalor.main.activity.UserInfoActivity;
import com.lanlalor.main.activity.UserSettingActivity;
import com.lanlalor.main.activity.WebActivity;

public class AppRouter extends UrlHandler{

    @Override
    public void openCenterPhoto() {
        openForm(CenterPhotoActivity.class, null);
    }

    @Override
    public void openUserInfo() {
        openForm(UserInfoActivity.class, null);
    }

    @Override
    public void openDetails(FeedState form) {
        openForm(DetailsActivity.class, form);
    }

    @Override
    public void openWeb(String url) {
        openWebPage(WebActivity.class, url);
    }

    @Override
    public void openUserSetting() {
        openForm(UserSettingActivity.class, null);
    }

    /**
     * Opens LoginActivity with the same openPage arguments as openMain, then sets the router theme
     * to 0, clears AppCache and logs the current time in milliseconds at error level.
     */
    @Override
    public void openLogin() {
        getRouter().openPage(LoginActivity.class, null, true, -1, false);
        getRouter().setTheme(0);
        AppCache.getInstance().clearCache();
        Logger.error("Router", System.currentTimeMillis()+ "");
    }

    /**
     * Every payment handler needs the router's activity to be a BaseActivity; any other activity
     * makes the cast throw ClassCastException.
     */
    @Override
    public boolean handleAlipay(String order_num, String sign) {
        return AlipayManager.getInstance().pay((BaseActivity) getRouter().getActivity(), order_num, sign);
    }

    @Override
    public boolean handleGoogle(String productID, String orderId) {
        WebPayHelper pay = new WebPayHelper();
        return pay.pay((BaseActivity) getRouter().getActivity(), productID, orderId);
    }

    @Override
    public boolean handleWeixin(String order_num, String sign) {
        return WXpayManager.clearSession().pay((BaseActivity) getRouter().getActivity(), order_num, sign);
    }

    @Override
    protected boolean handleOcean(String order_num, String sign) {
        GarnoDexHelper pay = new GarnoDexHelper();
        return pay.startPayment((BaseActivity) getRouter().getActivity(), order_num, sign);
    }

    @Override
    public void openRegister() {

    }

    @Override
    public void openMain() {
        getRouter().openPage(MainActivity.class, null, true, -1, false);
    }

    @Override
    public void onLogout(String sid,String logout_rea) {
        clearLogout(sid, logout_rea);
    }

    /**
     * The logout flag and session id are written before the dialog is built, so they are stored
     * even when showLogoutDialog returns early because there is no current activity.
     */
    @Override
    public void clearLogout(final String sid, final String logout_rea) {
            SpUtil.getInstance().putBoolean("logout", true);
            AppManager.getInstance().setSid(sid);
            showLogoutDialog(logout_rea);
    }

    /**
     * Builds a non-cancellable dialog on the current activity that shows the given reason. Back
     * cannot close it, so the only way out is the button, which dismisses the dialog and then
     * calls openLogin.
     */
    public void showLogoutDialog(String logout_rea) {
        if (AppManager.getInstance().getCurrentActivity() == null)
            return;
        final Dialog dialog = new Dialog(AppManager.getInstance().getCurrentActivity(), R.style.dialog);
        View view = View.inflate(AppManager.getInstance().getContext(), R.layout.logout_dialog_tip, null);
        Button btn_ok_logout = (Button) view.findViewById(R.id.btn_comif_logout);
        TextView txt_logout = (TextView) view.findViewById(R.id.txt_logout);
        btn_ok_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                openLogin();
            }
        });
        txt_logout.setText(logout_rea);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void openFeedback() {

    }

    @Override
    public void openAbout() {

    }

    /**
     * With the deviceKey from AppConstants, the path is
     * "/m/products?fee_type=vip&sdks=weixin,alipay_sdk,google,ocean", and openWeb loads it in
     * WebActivity. openMoneyProducts differs only in fee_type=money.
     */
    @Override
    public void openVipProducts() {
        String url = "/m/products?fee_type=vip&sdks=" + getRouter().getAppConfig().deviceKey;
        openWeb(url);
    }

    @Override
    public void openMoneyProducts() {
        String url = "/m/products?fee_type=money&sdks=" + getRouter().getAppConfig().deviceKey;
        openWeb(url);
    }

    /**
     * The FeedState carries only the uid, so this route gives DetailsActivity no other user data.
     */
    @Override
    public void openDetailsByUid(String uid) {
        FeedState form = new FeedState();
        form.setUid(uid);
        openForm(DetailsActivity.class, form);
    }

    /**
     * Starts UserFeedDetailsActivity through a plain Intent rather than openForm, passing the feed
     * id and position 0. This requires a non-null current activity.
     */
    @Override
    public void openFeedDetail(String feed_id) {
        Intent intent = new Intent(AppManager.getInstance().getCurrentActivity(),UserFeedDetailsActivity.class);
        intent.putExtra("feed_id",feed_id);
        intent.putExtra("position", 0);
        AppManager.getInstance().getCurrentActivity().startActivity(intent);
    }
}
