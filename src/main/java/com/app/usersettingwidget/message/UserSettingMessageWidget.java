/*
 * Shows seven switches for message notification settings, fills them from the server and sends
 * their state back when submitSettings is called. The SettingMessagePresenter made by getPresenter
 * loads the settings in initData and answers through applySettings. That method sets each switch
 * and copies sound, vibrate and new_chat into AppManager's system config. Every reported switch
 * change rebuilds the pending SettingTipsB from all seven switches. Request-state, error and
 * finish calls are forwarded to the host view given through setWidgetView.
 */
package com.app.usersettingwidget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.app.activity.image.BasePresenter;
import com.app.model.AppManager;
import com.app.model.protocol.bean.SettingTipsB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.widget.expansion.SwitchButton;
import com.res.usersetting.R;

public class UserSettingMessageWidget extends BaseWidget implements
        CompoundButton.OnCheckedChangeListener, SettingTipsView {

    private SettingMessagePresenter presenter;
    private SwitchButton soundSwitch;
    private SwitchButton vibrateSwitch;
    private SwitchButton newVisitSwitch;
    private SwitchButton newChatSwitch;
    private SwitchButton newFollowerSwitch;
    private SwitchButton feedLikeSwitch;
    private SwitchButton feedCommentSwitch;

    /**
     * Host view set by setWidgetView; the forwarding methods, and submitSettings when nothing is
     * pending, dereference it, so it must be set first.
     */
    private SettingMessageView view;
    /**
     * Pending settings: null until the first onCheckedChanged, then replaced by a new bean on
     * every change.
     */
    private SettingTipsB tips = null;

    public UserSettingMessageWidget(Context context) {
        super(context);
    }

    public UserSettingMessageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserSettingMessageWidget(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.user_center_setting_messages);

        soundSwitch = (SwitchButton) findViewById(R.id.settingmessage_switchbutton_sounds);
        vibrateSwitch = (SwitchButton) findViewById(R.id.settingmessage_switchbutton_vibrate);
        newVisitSwitch = (SwitchButton) findViewById(R.id.settingmessage_switchbutton_newfk);
        newChatSwitch = (SwitchButton) findViewById(R.id.settingmessage_switchbutton_newmsg);
        newFollowerSwitch = (SwitchButton) findViewById(R.id.settingmessage_switchbutton_newlike);
        feedLikeSwitch = (SwitchButton) findViewById(R.id.settingmessage_switchbutton_dianzan);
        feedCommentSwitch = (SwitchButton) findViewById(R.id.settingmessage_switchbutton_comment);
    }

    @Override
    protected void initData() {
        // presenter is assigned only in getPresenter(), so that must have run before initData or
        // this throws.
        presenter.loadSettings();
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter is created once; later calls return the same instance, which initData and
        // submitSettings then use through the field.
        if (presenter == null)
            presenter = new SettingMessagePresenter(this);
        return presenter;
    }

    @Override
    public void setWidgetView(BaseView iview) {
        // A host that is not a SettingMessageView fails here with a ClassCastException.
        view = (SettingMessageView) iview;
    }

    @Override
    protected void addListeners() {
        soundSwitch.setOnCheckedChangeListener(this);
        vibrateSwitch.setOnCheckedChangeListener(this);
        newVisitSwitch.setOnCheckedChangeListener(this);
        newChatSwitch.setOnCheckedChangeListener(this);
        newFollowerSwitch.setOnCheckedChangeListener(this);
        feedLikeSwitch.setOnCheckedChangeListener(this);
        feedCommentSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * If no change has been reported, no request is sent and the host is told at once. Otherwise
     * onFinishSetting arrives only through the presenter's callback, when the save returns
     * error_code 0.
     */
    public void submitSettings() {
        if (tips == null)
            view.onFinishSetting();
        else
            presenter.saveSettings(tips);
    }

    @Override
    public void netUnable() {
        view.netUnable();
    }

    @Override
    public void netUnablePrompt() {
        view.netUnablePrompt();
    }

    @Override
    public void requestDataFail(String arg0) {
        view.requestDataFail(arg0);
    }

    @Override
    public void requestDataFinish() {
        view.requestDataFinish();
    }

    @Override
    public void startRequestData() {
        view.startRequestData();
    }

    /**
     * Ignores which button fired and reads all seven switches, checked as 1 and unchecked as 0, so
     * the bean always holds the full current state. Example: with only sound and newChat on, sound
     * is 1, new_chat is 1 and the other five fields are 0.
     */
    @Override
    public void onCheckedChanged(
            CompoundButton buttonView, boolean isChecked) {
        tips = new SettingTipsB();
        if (soundSwitch.isChecked()) {
            tips.sound = 1;
        } else {
            tips.sound = 0;
        }
        if (vibrateSwitch.isChecked()) {
            tips.vibrate = 1;
        } else {
            tips.vibrate = 0;
        }
        if (newVisitSwitch.isChecked()) {
            tips.new_visit = 1;
        } else {
            tips.new_visit = 0;
        }
        if (newChatSwitch.isChecked()) {
            tips.new_chat = 1;
        } else {
            tips.new_chat = 0;
        }
        if (newFollowerSwitch.isChecked()) {
            tips.new_follower = 1;
        } else {
            tips.new_follower = 0;
        }
        if (feedLikeSwitch.isChecked()) {
            tips.new_feed_like = 1;
        } else {
            tips.new_feed_like = 0;
        }
        if (feedCommentSwitch.isChecked()) {
            tips.new_feed_comment = 1;
        } else {
            tips.new_feed_comment = 0;
        }
    }

    @Override
    public void onDestroy() {
        // Writes the system config before the base teardown runs.
        AppManager.getInstance().saveSysConfig();
        super.onDestroy();
    }

    @Override
    public void applySettings(SettingTipsB settingTipsB) {
        // Zero turns a switch off and any other value turns it on. Sound, vibrate and new_chat (as
        // msg_tips) also go into the system config, which is saved once at the end.
        if (settingTipsB.sound == 0) {
            soundSwitch.setChecked(false);
            AppManager.getInstance().getSysConfig2().setSound(false);
        } else {
            soundSwitch.setChecked(true);
            AppManager.getInstance().getSysConfig2().setSound(true);
        }

        if (settingTipsB.vibrate == 0) {
            vibrateSwitch.setChecked(false);
            AppManager.getInstance().getSysConfig2().setVibrate(false);
        } else {
            vibrateSwitch.setChecked(true);
            AppManager.getInstance().getSysConfig2().setVibrate(true);
        }
        // The other four flags only drive their switches and are not copied into the local config.
        if (settingTipsB.new_visit == 0) {
            newVisitSwitch.setChecked(false);
        } else {
            newVisitSwitch.setChecked(true);
        }
        if (settingTipsB.new_chat == 0) {
            newChatSwitch.setChecked(false);
            AppManager.getInstance().getSysConfig2().setMsg_tips(false);
        } else {
            newChatSwitch.setChecked(true);
            AppManager.getInstance().getSysConfig2().setMsg_tips(true);
        }
        if (settingTipsB.new_follower == 0) {
            newFollowerSwitch.setChecked(false);
        } else {
            newFollowerSwitch.setChecked(true);
        }
        if (settingTipsB.new_feed_like == 0) {
            feedLikeSwitch.setChecked(false);
        } else {
            feedLikeSwitch.setChecked(true);
        }
        if (settingTipsB.new_feed_comment == 0) {
            feedCommentSwitch.setChecked(false);
        } else {
            feedCommentSwitch.setChecked(true);
        }
        AppManager.getInstance().saveSysConfig();
    }

    @Override
    public void onFinishSetting() {
        // Reached both from a successful save and from submitSettings with nothing pending.
        view.onFinishSetting();
    }

}
