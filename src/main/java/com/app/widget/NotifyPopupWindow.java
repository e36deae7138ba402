/*
 * Full-screen dropdown that lists stored notification messages. The constructor loads them from
 * DaoManagerUser and clears the host's notification flag. It also deletes stored messages beyond
 * the first 20 and wires row clicks and the clean button. toggle shows the popup and registers it
 * for new messages, and onDismiss unregisters it. The adapter and this class share one list
 * object, so changes made through either show in both.
 */
package com.app.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.app.config.AppHost;
import com.app.config.ServiceLocator;
import com.app.model.dao.DaoManagerUser;
import com.app.model.protocol.MsgP;
import com.app.msg.MessageManager;
import com.app.msg.NotifyListener;
import com.app.ui.BaseActivity;
import com.e.a.ResourceIds;

import java.util.List;

public class NotifyPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener, NotifyListener {

	private ListView notifyListView = null;
	private View contentView = null;
	private BaseActivity activity = null;
	private NotifyAdapter adapter = null;
	private int notifyCount = 0;
	private Button cleanButton = null;
	private List<MsgP> notifies = null;
	private AppHost appController = null;

	public NotifyPopupWindow() {

        appController = ServiceLocator.getViewHost();
		activity = (BaseActivity)appController.getActivity();
		notifies = DaoManagerUser.Instance().getNotifyMsg();
		if (notifies != null)
			notifyCount = notifies.size();
		// The host's notification flag is cleared as soon as the popup is built, before it is
		// shown.
		appController.setNotifications(false);
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
		contentView = inflater.inflate(ResourceIds.LayoutIds.show_notify_popwindow, null);
		cleanButton = (Button) contentView.findViewById(ResourceIds.ViewIds.btn_clean_notifys);
		// With no messages the button reads as close, otherwise as clean; both click paths clear
		// and dismiss.
		if (notifyCount == 0) {
			cleanButton.setText(ResourceIds.StringIds.txt_close_notify);
		}else{
			cleanButton.setText(ResourceIds.StringIds.txt_clean_notify);
		}
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setOnDismissListener(this);
		update();
		ColorDrawable dw = new ColorDrawable(ResourceIds.ColorIds.black_popwindow);
		setBackgroundDrawable(dw);
		adapter = new NotifyAdapter(activity);
		// Entries from the 21st onward are deleted from storage but stay in the in-memory list.
		// With 25 messages, items at indices 20 to 24 are deleted.
		if (notifyCount > 20) {
			for (int i = 1; i <= notifyCount; i++) {
				if (i >= 21) {
					DaoManagerUser.Instance().deleteNotifyMsg(notifies.get(i - 1));
				}
			}
		}
		// setNotifies deduplicates this same list object, so notifies shrinks as well; notifyCount
		// is not updated for that.
		adapter.setNotifies(notifies);
		adapter.notifyDataSetChanged();
		notifyListView = (ListView) contentView.findViewById(ResourceIds.ViewIds.list_tongzhi);
		notifyListView.setAdapter(adapter);
		notifyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				MsgP msgP = adapter.getNotify(position);
				// The row is removed only if the stored message was deleted. The popup dismisses
				// when the list empties, and navigation runs whether or not the delete succeeded.
				if (DaoManagerUser.Instance().deleteNotifyMsg(msgP)) {
					adapter.removeNotify(position);
					if (adapter.getCount() > 0) {
						adapter.notifyDataSetChanged();
					} else {
						dismiss();
					}
					notifyCount--;
				}
				
				// Messages with any other model open nothing.
				if(msgP.model.equals("user")){
					appController.getInputView().openDetailsByUid(msgP.user.id);
				}else if(msgP.model.equals("feed")){
					appController.getInputView().openFeedDetail(msgP.feed.id);
				}
				
			}
		});
		cleanButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Clears memory and storage, then dismisses the popup.
				notifyCount = 0;
				notifies.clear();
				adapter.setNotifies(notifies);
				DaoManagerUser.Instance().deleteAllNotifyMsg();
				dismiss();
			}
		});
	}

	/**
	 * Returns true whenever an adapter exists, which the constructor ensures. The listener is
	 * added on each show and removed in onDismiss.
	 */
	public boolean toggle(View anchorView) {
		boolean result = false;
		if (adapter != null) {
			if (!isShowing()) {
				showAsDropDown(anchorView);
				MessageManager.getInstance().addNotifyListener(this);
			} else {
				dismiss();
			}
			result = true;
		}
		return result;
	}

	@Override
	public void onNotify(MsgP notify) {
		if (adapter != null) {
			adapter.addNotify(notify);
		}
		if (isShowing()) {
			if (adapter.getCount() > 20) {
				DaoManagerUser.Instance().deleteNotifyMsg(notifies.get(adapter.getCount() - 1));
			}
		}
	}

	@Override
	public void onDismiss() {
		MessageManager.getInstance().removeNotifyListener(this);

	}

}
