package com.app.activity.message;

import android.content.Context;

import com.app.activity.image.BasePresenter;
import com.app.model.BadgeUpdater;
import com.app.model.dao.DaoManagerUser;
import com.app.model.protocol.MsgP;
import com.app.ui.BaseView;
import com.app.util.Logger;
import com.app.util.SpUtil;
import com.app.widget.NotifyManager;

/**
 * @ingroup Controller
 * 
 * @brief 消息处理模块，负责处理收到的消息，更新通知与角标。
 * 
 */
public class MessagePresenter extends BasePresenter {

  private Context context = null;
  private NotifyManager badgeWidget = null;
  private BadgeUpdater notifier = null;

  /**
   * State 0 matches neither stateBack nor stateFore, so the first onBackground or onForeground
   * call always runs.
   */
  private int state = 0;
  private final int stateBack = 1;
  private final int stateFore = 2;

  public MessagePresenter() {
    context = getService().getContext();
  }

  /**
   * The widget is built on first use. Icon ids below 1 are raised to 1, so both 0 and -5 become 1.
   */
  private void ensureBadgeWidget() {
    if (badgeWidget == null) {
      int drawableId = getService().getAppConfig().versionCode ;
      drawableId = drawableId<1?1:drawableId;
      badgeWidget = new NotifyManager(context, 0, drawableId);
    }
  }

  @Override
  public void destroy() {
  }

  @Override
  public BaseView getView() {
    return null;
  }

  /**
   * Every message shows a notification, but only chat messages refresh the badge.
   */
  public void onMessage(MsgP msg) {
    ensureBadgeWidget();
    badgeWidget.showMsgNotify(msg);
    if (msg.isModelChat()) {
      updateBadge(DaoManagerUser.Instance().getUnreadCount());
      Logger.info("DaoManagerUser.Instance().getUnreadCount() == " + DaoManagerUser.Instance().getUnreadCount());
    }
  }

  /**
   * @brief 更新角标。
   * 
   * @param badgeCount
   *            角标数
   */
  public void updateBadge(int badgeCount) {
	   //注销时　清除badge
	  badgeCount = SpUtil.getInstance().getBoolean("logout") == false ? badgeCount : 0  ;
    // The BadgeUpdater is created on first use and then reused.
    if (notifier == null)
      notifier = new BadgeUpdater();
    notifier.setBadgeCount(context, getService().getAppConfig().splashClass, badgeCount);
  }

  private void hideBadge() {
    if (badgeWidget != null) {
      badgeWidget.cancelAll();
    }
    updateBadge(0);
  }

  /**
   * A repeated call while already in the background does nothing. Otherwise it clears the
   * logged-in flag and shows the unread count on the badge.
   */
  public void onBackground() {
    if (this.state != this.stateBack) {
      this.state = this.stateBack;
      getService().setLoggedIn(false);
      if (Logger.enabled)
        Logger.error("push", "back");

      updateBadge(DaoManagerUser.Instance().getUnreadCount());
    }
  }

  /**
   * A repeated call while already in the foreground does nothing. Notifications and the badge are
   * cleared before the logged-in flag is set.
   */
  public void onForeground() {
    if (this.state != this.stateFore) {
      state = this.stateFore;
      hideBadge();
      getService().setLoggedIn(true);
      if (Logger.enabled)
        Logger.error("push", "fore");
    }
  }
}
