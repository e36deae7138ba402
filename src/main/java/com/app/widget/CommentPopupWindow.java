/*
 * Long-press popup for a feed comment that offers translate and, for some users, delete. The
 * constructor inflates the layout, sets which options are visible, wires both clicks and shows the
 * popup at once above the anchor view. Subclasses supply onDelete and onTranslate. Each receives
 * the comment id or text, the anchor's Integer tag as the feed position and the comment position.
 * The popup dismisses itself after either callback returns.
 */
package com.app.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.config.AppHost;
import com.app.config.ServiceLocator;
import com.app.model.AppManager;
import com.app.model.protocol.bean.FeedCommentsB;
import com.app.ui.BaseActivity;
import com.e.a.ResourceIds;

public abstract class CommentPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
	private View contentView = null;
	private Context context = null;
	// 删除
	private TextView deleteView = null;
	// 翻译
	private TextView translateView = null;
	private AppHost appController = null;
	private TextView lineView = null;
	private FeedCommentsB commentBean = null;
	private LinearLayout dialogLayout = null;
	private View anchorView = null;
	private int position;

	public CommentPopupWindow(String from, View anchorView , FeedCommentsB commentBean, int position) {
		this.commentBean = commentBean;
		this.position = position;
		this.anchorView = anchorView;
		appController = ServiceLocator.getViewHost();
		context = (BaseActivity)appController.getActivity();
		
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(ResourceIds.LayoutIds.layout_click_long_popwindow, null);
		deleteView = (TextView) contentView.findViewById(ResourceIds.ViewIds.tv_delete);
		translateView = (TextView) contentView.findViewById(ResourceIds.ViewIds.tv_fanyi);
		lineView = (TextView) contentView.findViewById(ResourceIds.ViewIds.textview_line);
		dialogLayout = (LinearLayout) contentView.findViewById(ResourceIds.ViewIds.rel_layout_dialog);
		setContentView(contentView);
		// Delete and its divider are shown only when the current user's id equals either `from` or
		// the comment's user_id; all other viewers see translate alone.
		if (AppManager.getInstance().getUser2().id.equals(from)
				|| AppManager.getInstance().getUser2().id.equals(commentBean.user_id)) {
			lineView.setVisibility(View.VISIBLE);
			deleteView.setVisibility(View.VISIBLE);
		} else {
			lineView.setVisibility(View.GONE);
			deleteView.setVisibility(View.GONE);
		}
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setAnimationStyle(ResourceIds.StyleIds.PopAnimStyle);
		setOutsideTouchable(true);

		// A non-null background is set so that touches outside the popup dismiss it.
		setBackgroundDrawable(new BitmapDrawable());
		update();

		deleteView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The anchor's tag must hold an Integer, because it is unboxed here as the feed
				// position; the same rule holds for translate.
				onDelete(CommentPopupWindow.this.commentBean.id,
						 (Integer) CommentPopupWindow.this.anchorView.getTag(),
						 CommentPopupWindow.this.position);
				dismiss();
			}
		});
		translateView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onTranslate(CommentPopupWindow.this.commentBean.content,
						 (Integer) CommentPopupWindow.this.anchorView.getTag(),
						 CommentPopupWindow.this.position);
				dismiss();
			}
		});
		
		// The y offset places the popup two anchor heights above the anchor's top edge. For
		// example, an anchor at screen y 800 with height 60 gives 800 - 120 = 680.
		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);
		showAtLocation(anchorView, Gravity.TOP, 0, location[1]-anchorView.getHeight()*2);
	}

	/**
	 * Called before the popup dismisses itself, so implementations should not dismiss it again.
	 */
	public abstract void onDelete(String commentId , int feedposition , int commentPosition);
	public abstract void onTranslate(String content , int feedposition , int commentPosition);

	@Override
	public void onDismiss() {
	}

}
