/*
 * A single-conversation chat screen: a message list, a text box, hold-to-record voice notes, a
 * grid of actions (album, photo, gift, translate, VIP), a report/block popup and a follow tip.
 * Data work goes to ChatPresenter, while navigation, permissions and the conversation partner come
 * from the host ChatBaseView given through setWidgetView. That host must be set before
 * getPresenter runs, because the presenter and chatUser are read from it. Recording is driven by
 * the sound button's touch listener, the long-press gesture, the chronometer tick, startRecording
 * and stopRecording, which share notRecording, inRecordArea and the press, release, start and end
 * timestamps. A Handler carries message 1 from onPause and message 2 from the follow-tip timer
 * back to its own thread.
 */
package com.app.message.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GestureDetectorCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.model.TypedTask;
import com.app.model.dao.DaoManagerUser;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.dao.bean.MChatB;
import com.app.model.protocol.bean.ComplainReasonsB;
import com.app.ui.BaseWidget;
import com.app.widget.NoScrollGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.module.message.R;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChatWidget extends BaseWidget implements ChatView {
	/**
	 * Static, so every ChatWidget instance shares it. It is set to true only when a press is
	 * accepted and the recorder start is attempted, and reset when recording stops or fails to
	 * start.
	 */
	public static boolean isRecording = false;
	private PullToRefreshListView chatList = null;
	private ProgressBar waitProgress = null;
	private ChatAdapter chatAdapter = null;
	private ChatPresenter presenter = null;
	private ChatBaseView chatView = null;
	private View inputLayout = null, soundLabaLayout;
	private EditText sendEdit = null;
	private Button sendButton = null;
	private ChatUserB chatUser = null;
	private View popupAnchor = null;
	private PopupWindow reportPopup = null;

	private TextView soundButton;
	private TextView soundHintText;
	private LinearLayout soundAnimLayout;
	private View soundEnterLayout;
	private ImageView soundAnimImage;
	private AnimationDrawable recordAnim;
	private GestureDetectorCompat gestureDetector;
	private float touchStartY;
	/**
	 * Set to false when the finger slides more than 15 px up from where it touched down and above
	 * the button; stopRecording then drops the take instead of sending it.
	 */
	private boolean inRecordArea;
	private FrameLayout messageFrame;
	private com.buihha.audiorecorder.Mp3Recorder audioRecorder;
	private MediaPlayer mediaPlayer;
	private Chronometer recordTimer;
	/**
	 * True whenever no take is in progress. The chronometer auto-stop checks it, and it decides
	 * which branch stopRecording takes.
	 */
	private boolean notRecording = true;
	long recordStartTime = 0;
	long recordEndTime = 0;
	long unusedTimeA = 0, unusedTimeB = 0;
	long unusedTimeC = 0, unusedTimeD = 0;
	private long pressTime = 0; // 按住录音的时间
	private long releaseTime = 0; // 抬起录制的时间
	/**
	 * Set by handler message 1 after a pause, so that the next onResume reloads the chat list;
	 * cleared in onDestroy.
	 */
	private boolean needsRefresh = false;
	
	private LinearLayout tipLayout = null;
	private ImageButton likeButton = null;
	/**
	 * Non-null while the follow tip is shown or waiting to be hidden; showFollowed does nothing
	 * while it is set.
	 */
	private Timer hideTimer = null;
	private NoScrollGridView actionGrid;
	private ImageGridAdapter actionAdapter;
	/**
	 * The order must match positions 0 to 4 in the action grid click handler, so reordering the
	 * icons changes what each cell does.
	 */
	private int[] actionIcons = { R.drawable.message_icon_action_album, R.drawable.message_icon_action_photo,
	R.drawable.message_icon_action_gift, R.drawable.message_icon_action_translate, R.drawable.iv_message_vip_icon};
	
	public ChatWidget(Context context) {
		super(context);
	}

	public ChatWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ChatWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (reportPopup != null && reportPopup.isShowing()) {
			reportPopup.dismiss();
		}
		if (needsRefresh) {
			presenter.reloadChats(null);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onDestroy() {
		needsRefresh = false;
		if (null != mediaPlayer && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		mediaPlayer.release();
		mediaPlayer = null;
		audioRecorder = null;
		chatAdapter.release();
		if (reportPopup != null && reportPopup.isShowing()) {
			reportPopup.dismiss();
		}
		presenter.getService().setStatus(DaoManagerUser.Instance().getUnreadCount());

		super.onDestroy();
		if (hideTimer != null) {
			hideTimer.cancel();
			hideTimer = null;
		}
	}

	@Override
	public void onPause() {
		// Releasing the adapter is posted as message 1 rather than done here, so it runs later on
		// the handler's thread, which then marks the widget for refresh.
		Message msg1 = handler.obtainMessage();
		msg1.what = 1;
		msg1.sendToTarget();
		super.onPause();
	}
	
	@Override
	protected void initView() {
		// Must run first: it creates chatUser and the presenter, which the adapter constructor and
		// the load calls below read.
		getPresenter();
		setContentView(R.layout.message_chat_widget);

		waitProgress = (ProgressBar) findViewById(R.id.pgb_message_chat_wait);

		inputLayout = findViewById(R.id.layout_chat_input);

		sendButton = (Button) findViewById(R.id.btn_send);
		sendEdit = (EditText) findViewById(R.id.edtTxt_send_content);
		sendEdit.setFocusable(true);
		chatList = (PullToRefreshListView) findViewById(R.id.prl_message_chat);

		messageFrame = (FrameLayout) findViewById(R.id.layout_message_frame);

		soundButton = (TextView) findViewById(R.id.iv_action_sound);

		soundHintText = (TextView) findViewById(R.id.tv_action_sound_hint);

		soundAnimLayout = (LinearLayout) findViewById(R.id.layout_action_sound_anim);

		soundAnimImage = (ImageView) findViewById(R.id.iv_action_sound_anim_left);
		recordTimer = (Chronometer) findViewById(R.id.chronometer1);
		// The background has to be set here, before initRecordAnim, which casts this background to
		// AnimationDrawable.
		soundAnimImage.setBackgroundResource(R.anim.record_sound_anim_left);
		
		tipLayout = (LinearLayout) findViewById(R.id.lin_isfolloweuser);
		likeButton = (ImageButton) findViewById(R.id.imbtn_like_chat);
		
		
		initRecordAnim();

		audioRecorder = new com.buihha.audiorecorder.Mp3Recorder();
		mediaPlayer = new MediaPlayer();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("CHAT_REFRESH");
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());

		soundLabaLayout = findViewById(R.id.layout_message_sound_laba);
		soundEnterLayout = findViewById(R.id.layout_message_sound_enter);

		// The adapter receives the partner's avatar URL and the presenter.
		chatAdapter = new ChatAdapter(chatList.getRefreshableView(), getContext(), presenter, chatUser.avatar_url);

		chatAdapter.setType(1);

		chatList.setAdapter(chatAdapter);
		chatList.setMode(PullToRefreshBase.Mode.DISABLED);
		chatList.setShowIndicator(false);
		chatList.getRefreshableView().setSelector(R.color.transparent);

		hideWaitProgress();
		presenter.loadChats(chatUser.user_id, true);
		presenter.syncUserInfo(chatUser);
		// Hands null to the adapter and scrolls to the last row; onHistoryLoaded makes the same
		// call.
		addMessageToView(null);

		// For the user id "1" the input bar is hidden and the follow check is skipped; any other
		// partner gets the input bar and a follow check, whose result may reach showFollowed.
		if (chatUser.user_id.equals("1")) {
			inputLayout.setVisibility(View.GONE);
		} else {
			presenter.checkFollowed(chatUser.user_id);
			inputLayout.setVisibility(View.VISIBLE);
		}
		
		actionGrid = (NoScrollGridView) findViewById(R.id.grid_selector_view);
		initActionGrid();
	}

	private void initActionGrid() {
		actionAdapter = new ImageGridAdapter(getContext(), actionIcons);
		actionGrid.setAdapter(actionAdapter);
	}

	/**
	 * Stores the view the report popup will drop down from, then requests the complaint reasons;
	 * their arrival in showComplainReasons uses this anchor, so it must be set first.
	 */
	public void setPopupAnchor(View anchor) {
		popupAnchor = anchor;
		presenter.loadComplainReasons();
	}

	@Override
	public void showComplainReasons(final List<ComplainReasonsB> list) {
		// The popup is built only on the first call. Its adapter and click listener keep the list
		// from that call, and later calls only re-show it. A reason of type 1 opens the report
		// screen for this partner, type 2 opens the block dialog, and any other type does nothing.
		if (reportPopup == null) {
			View popView = LayoutInflater.from(chatView.getActivity()).inflate(R.layout.popwin_layout, null);
			ListView listView = (ListView) popView.findViewById(R.id.lv_report_popwin);
			ReportReasonAdapter adapter = new ReportReasonAdapter(getContext(), list);

			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					if (list.get(position).type == 1) {
						com.app.model.message.FeedState forms = new com.app.model.message.FeedState();
						forms.setUid(chatUser.user_id);
						chatView.goReportActivity(forms);
					} else if (list.get(position).type == 2) {
						showBlockDialog();
					}
				}
			});

			reportPopup = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			reportPopup.setFocusable(true);

			reportPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			reportPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			// With outside touches enabled and a non-null background drawable, a tap outside the
			// popup closes it.
			reportPopup.setOutsideTouchable(true);
			reportPopup.setBackgroundDrawable(new BitmapDrawable());
		}
		// Closes a popup that is already showing before showing it again at the anchor.
		if (reportPopup.isShowing())
			reportPopup.dismiss();
		reportPopup.showAsDropDown(popupAnchor);
	}

	/**
	 * The dialog cannot be cancelled with back, so only its two buttons close it; confirming asks
	 * the presenter to block the partner, then closes.
	 */
	public void showBlockDialog() {
		final Dialog dialog = new Dialog(getContext(), R.style.dialog);
		View view = View.inflate(getContext(), R.layout.black_dialog, null);

		Button btn_black_cancle = (Button) view.findViewById(R.id.btn_black_cancle);
		Button btn_ok_comfim = (Button) view.findViewById(R.id.btn_ok_comfim);
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		btn_black_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		btn_ok_comfim.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				presenter.blockUser(chatUser.user_id);
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	public void setWidgetView(com.app.ui.BaseView iview) {
		chatView = (ChatBaseView) iview;
	}

	@Override
	protected void initData() {
		presenter.showLanguageSelector();
	}


	@Override
	protected void addListeners() {
		// Only pull-down does anything: it asks the adapter for older messages. Pull-up is
		// ignored.
		chatList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				chatAdapter.loadMore();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
		});

		// Cancelling the pending hide timer first stops message 2 from firing during the follow
		// request; onFollowSuccess hides the tip.
		likeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (hideTimer != null) {
					hideTimer.cancel();
					hideTimer = null;
				}
				presenter.followUser(chatUser.user_id);
			}
		});
		
		// Empty text is ignored. The field is cleared as soon as the send request is made, not
		// when it succeeds.
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String text = sendEdit.getText().toString();
				if (!TextUtils.isEmpty(text)) {
					presenter.sendMessage(text, "", 0, "text/plain");
					sendEdit.setText("");
				}
			}
		});

		// Of all the gesture callbacks, only a long press acts: it starts recording if the host's
		// permission check passes.
		gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.OnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return false;
			}

			@Override
			public void onShowPress(MotionEvent e) {
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				return false;
			}

			@Override
			public void onLongPress(MotionEvent e) {
					if (chatView.checkPermission()) {
						startRecording();
					}
			}

			

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				return false;
			}

			@Override
			public boolean onDown(MotionEvent e) {
				return false;
			}
		});
		soundButton.setLongClickable(true);
		// Down, move and up are handled here, then every event is forwarded to the gesture
		// detector, whose result this listener returns; recording itself starts only through the
		// detector's long press.
		soundButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					touchStartY = event.getY();
					soundLabaLayout.setVisibility(View.VISIBLE);
					soundEnterLayout.setVisibility(View.GONE);
					inRecordArea = true;
					messageFrame.setVisibility(View.VISIBLE);
					soundButton.setText(R.string.str_record_sound_down);
				}

				// 移动
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// Compares the touch y inside the button with the button's y in its parent.
					// For example, with the button at y 30 and a touch down at 40, moving to 35
					// stays in the area, and moving to 10 is 30 px away from the start, so the
					// take is cancelled. Moving back down shows the record hint again, but a
					// cancelled take does not restart.
					if (event.getY() >= soundButton.getY()) {
						soundLabaLayout.setVisibility(View.VISIBLE);
						soundEnterLayout.setVisibility(View.GONE);
						inRecordArea = true;
					} else if (Math.abs(event.getY() - touchStartY) > 15) {
						soundLabaLayout.setVisibility(View.GONE);
						soundEnterLayout.setVisibility(View.VISIBLE);
						inRecordArea = false;
						stopRecording();
					}
				}

				// 松开
				if (event.getAction() == MotionEvent.ACTION_UP) {
					messageFrame.setVisibility(View.GONE);
					stopRecording();
					soundButton.setText(R.string.str_record_sound_up);
				}
				return gestureDetector.onTouchEvent(event);
			}

		});
		
		// Positions follow the actionIcons order: album, photo, gift shop, translate, VIP dialog.
		actionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position == 0 && position > -1) {
                    pickAlbum();
                } else if (position == 1) {
					takePhoto();
                } else if (position == 2) {
                	chatView.toGiftShop(chatUser.user_id);
                } else if (position == 3) {
                	chatView.toTranslate(chatUser.user_id);
				} else if (position == 4) {
					showGiveVipDialog();
				}
			}
		});
		
		
		recordTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
			@Override
			public void onChronometerTick(Chronometer chronometer) {
				// a recording is stopped and sent automatically after one minute
				if (chronometer.getText().toString().equals("01:00") && !notRecording) {
					try {
						messageFrame.setVisibility(View.GONE);
						soundButton.setText(R.string.str_record_sound_up);
						notRecording = true;
						audioRecorder.stopRecording();
						presenter.sendMessage("", audioRecorder.getMp3FilePath(), 60, "audio/mp3");
						recordTimer.stop();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

	}

	/**
	 * Runs only if the host grants album permission. A null or empty path from the camera is
	 * dropped; otherwise the path is sent as an image/jpeg message with duration 0.
	 */
	public void takePhoto() {
		if (chatView.checkPermissionAlbum())
			chatView.toTakePhoto(new DataCallback<String>() {
				@Override
				public void dataCallback(String t) {
					if (!TextUtils.isEmpty(t)) {
						presenter.sendMessage("", t, 0, "image/jpeg");
					}
				}
			});
	}

	/**
	 * Same permission gate as takePhoto, but only null is filtered here, so an empty string is
	 * still sent.
	 */
	public void pickAlbum() {
		if (chatView.checkPermissionAlbum())
			chatView.toAlbum(new DataCallback<String>() {
				@Override
				public void dataCallback(String t) {
					if (t != null) {
						presenter.sendMessage("", t, 0, "image/jpeg");
					}
				}
			});
	}


	/**
	 * Confirming closes the dialog and asks the presenter to open the VIP products; cancelling
	 * only closes it.
	 */
	public void showGiveVipDialog() {
		final Dialog dialog = new Dialog(getContext(), R.style.dialog);

		View vv = View.inflate(getContext(), R.layout.dialog_give_vip, null);

		dialog.setContentView(vv);

		TextView txt_msg = (TextView) vv.findViewById(R.id.txt_dialog_msg);
		TextView txt_sure = (TextView) vv.findViewById(R.id.txt_dialog_give);
		TextView txt_cancle = (TextView) vv.findViewById(R.id.txt_dialog_cle);

			txt_msg.setText(getResources().getString(R.string.message_dialog_context));
			txt_sure.setText(getResources().getString(R.string.dialog_selector_sure));
			txt_cancle.setText(getResources().getString(R.string.dialog_selector_cancle));

		txt_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				presenter.openVipProducts();
			}
		});
		txt_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		dialog.show();
	}

	@Override
	public BasePresenter getPresenter() {
		if (presenter == null) {
			chatUser = chatView.getParamForm();
			presenter = new ChatPresenter(this, chatUser);
		}
		return presenter;
	}

	@Override
	public void netUnable() {
		chatView.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		chatView.netUnablePrompt();
	}

	@Override
	public void startRequestData() {
		chatView.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		// Ends the pull-to-refresh indicator before telling the host the request finished.
		chatList.onRefreshComplete();
		chatView.requestDataFinish();
	}

	@Override
	public void requestDataFail(String message) {
		chatView.requestDataFail(message);
	}

	public void hideWaitProgress() {
		waitProgress.setVisibility(View.GONE);
	}

	@Override
	public void setListLoadable(boolean enable) {
		chatList.onRefreshComplete();
		chatAdapter.refreshData();
		chatList.getRefreshableView().setSelection(chatAdapter.getCount() - 1);
	}

	@Override
	public ChatUserB getParamForm() {
		return chatView.getParamForm();

	}

	@Override
	public void addMessageToView(MChatB mchat) {
		chatAdapter.addItem(mchat);
		int index = chatAdapter.getCount() - 1;
		if (index > -1) {
			chatList.getRefreshableView().setSelection(index);
		}
	}

	@Override
	public TypedTask getMaleGuideProcess() {
		return chatView.getMaleGuideProcess();
	}

	@Override
	public void onFinish() {
		chatView.onFinish();
	}

	public void refreshMessages() {
		presenter.goBack();
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			presenter.reportRead(chatUser.user_id);
			presenter.destroy();
			presenter.goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public Activity getActivity() {
		return chatView.getActivity();
	}

	@Override
	public void showToast(String str) {
		chatView.showToast(str);
	}

	@Override
	public void setEmptyState(boolean enable) {
		chatAdapter.refreshData();
		chatList.getRefreshableView().setSelection(chatAdapter.getCount() - 1);
	}

	@Override
	public void gotoUserCenter(String uid) {
		chatView.gotoUserCenter(uid);
	}

	@Override
	public void updateUserInfo(String name, String url) {
	}

	/*
	 * 跳转举报页面
	 */
	@Override
	public void goReportActivity(com.app.model.message.FeedState forms) {
		chatView.goReportActivity(forms);
	}

	public void initRecordAnim() {
		// Caches the background animation once; it depends on the animation resource set in
		// initView.
		if (recordAnim == null) {
			recordAnim = (AnimationDrawable) soundAnimImage.getBackground();
		}
	}

	public void startRecording() {
		recordTimer.setBase(SystemClock.elapsedRealtime());
		recordTimer.start();
		soundHintText.setText(getResources().getString(R.string.str_record_sound_up));
		notRecording = false;
		pressTime = System.currentTimeMillis();
		recordStartTime = System.currentTimeMillis();
		// A press that starts less than 500 ms after the previous release is rejected with a hint
		// and records nothing. For example, a release at t and a new long press at t+300 is
		// rejected. The timer was already started above this check, and notRecording is set
		// back here.
		if (pressTime - releaseTime < 500) {
			recordEndTime = 0;
			notRecording = true;
			requestDataFail(getResources().getString(R.string.message_dianjiguokuai_tips));
			return;
		} else {
			// isRecording is set only when the press is accepted. A failure during start is
			// printed and resets the recording state and visuals.
			isRecording = true;
			try {
				audioRecorder.startRecording();
				soundAnimLayout.setVisibility(View.VISIBLE);
				if (recordAnim != null) {
					recordAnim.start();
				}
				soundHintText.setText(getResources().getString(R.string.str_record_sound_down));
			} catch (Exception e) {
				e.printStackTrace();
				notRecording = true;
				isRecording = false;
				recordTimer.stop();
				soundAnimLayout.setVisibility(View.GONE);
				if (recordAnim != null) {
					recordAnim.stop();
				}
				soundHintText.setText(getResources().getString(R.string.str_record_sound_up));
			}
		}
	}

	/**
	 * Stamps the end and release times first. With no take active, it only resets the timer and
	 * visuals. With a take active but the finger outside the area, it stops the recorder and
	 * returns without sending; the finally block still stops the timer and animation. Otherwise it
	 * finishes the take 200 ms later.
	 */
	public void stopRecording() {
		recordEndTime = System.currentTimeMillis();
		releaseTime = System.currentTimeMillis();
		isRecording = false;
		if (notRecording) {
			recordTimer.setBase(SystemClock.elapsedRealtime());
			soundAnimLayout.setVisibility(View.GONE);
			if (recordAnim != null) {
				recordAnim.stop();
			}
			soundHintText.setText(getResources().getString(R.string.str_record_sound_up));
		} else {
			try {
				if (!inRecordArea) {
					notRecording = true;
					audioRecorder.stopRecording();
					return;
				}

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							// Length comes from the stamped times, not from when the delayed run
							// happens. For example, 2700 ms is sent as 2 seconds, 800 ms is raised
							// to 1000 and sent as 1, and 250 ms is discarded with a too-short
							// hint.
							if ((recordEndTime - recordStartTime) > 300) {
								audioRecorder.stopRecording();
								int length = (int) (recordEndTime - recordStartTime);
								if (length < 1000) {
									length = 1000;
								}

								presenter.sendMessage("", audioRecorder.getMp3FilePath(), length / 1000,
										"audio/mp3");
								recordStartTime = 0;
								recordEndTime = 0;
							} else {
								audioRecorder.stopRecording();
								requestDataFail(getResources().getString(R.string.message_luzhishijianduan_tips));
								recordStartTime = 0;
								recordEndTime = 0;
							}
							// This is reached only if no IOException was thrown. Otherwise
							// notRecording is set in the catch block.
							notRecording = true;
						} catch (IOException e) {
							e.printStackTrace();
							notRecording = true;
						}
					}
				}, 200);
				soundHintText.setText(getResources().getString(R.string.str_record_sound_up));
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				recordTimer.stop();
				soundAnimLayout.setVisibility(View.GONE);
				if (recordAnim != null) {
					recordAnim.stop();
				}
			}
		}
	}

	@Override
	public void toTakePhoto(DataCallback<String> callback) {
		chatView.toTakePhoto(callback);
	}

	@Override
	public void toAlbum(DataCallback<String> callback) {
		chatView.toAlbum(callback);
	}

	@Override
	public void openBigimg(String uri, int broken_num) {
		chatView.openBigimg(uri, broken_num);
	}

	@Override
	public void clearChatList() {
		chatAdapter.clearData();
	}

	@Override
	public void showFollowed() {
		if (hideTimer == null) {
			TranslateAnimation mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
			mShowAction.setDuration(1000);
			tipLayout.startAnimation(mShowAction);
			tipLayout.setVisibility(View.VISIBLE);

			hideTimer = new Timer(true);
			hideTimer.schedule(hideTask, 5000);
		}
	}

	@Override
	public void onFollowSuccess() {
		tipLayout.setVisibility(View.GONE);
	}

	@Override
	public void onHistoryLoaded() {
		addMessageToView(null);
	}

	@Override
	public void toGiftShop(String msgUid) {
		chatView.toGiftShop(chatUser.user_id);
	}

	@Override
	public boolean checkPermission() {
		return chatView.checkPermission();
	}
	
	@Override
	public boolean checkPermissionAlbum() {
		return chatView.checkPermissionAlbum();
	}

	@Override
	public void toTranslate(String user_id) {
		chatView.toTranslate(user_id);
	}
	
	/**
	 * Runs on the timer's thread, so it only posts message 2; the view work then runs on the
	 * handler's thread.
	 */
	private TimerTask hideTask = new TimerTask() {
		public void run() {
			Message message = new Message();
			message.what = 2;
			handler.sendMessage(message);
		}
	};

	/**
	 * Built with the no-argument constructor, so it handles messages on the thread that created
	 * the widget. Case 1 comes from onPause and case 2 from hideTask.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: {
				chatAdapter.release();
				needsRefresh = true;
				break;
			}
			case 2: // 隐藏提示层
			{
				TranslateAnimation mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
						TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
				mHiddenAction.setDuration(500);
				tipLayout.startAnimation(mHiddenAction);
				tipLayout.setVisibility(View.GONE);
				tipLayout.clearAnimation();
				// The timer is cancelled but left non-null, so showFollowed will not show the tip
				// again unless the like button has set hideTimer back to null.
				hideTimer.cancel();
				break;
			}
			}
		}
	};
}
