/*
 * Renders one conversation's messages as list rows. Each row's layout is chosen from the message's
 * type string, then bound with a left or right side depending on the sender, plus avatar,
 * timestamp and translation. Row views are kept in viewCache keyed by message id and reused for
 * that same message instead of convertView, and each row's holder is recovered from the view's
 * tag. The presenter supplies the message list and the current-user check, and performs marking
 * read, deleting, opening gifts and navigation. One MediaPlayer is shared by every voice row;
 * release must be called to free it, and long presses on any row share one delete popup that acts
 * on selectedPosition.
 */
package com.app.message.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.model.AppManager;
import com.app.model.ViewFinder;
import com.app.model.dao.bean.ChatTranslationB;
import com.app.model.dao.bean.MChatB;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.MesaageAdAction;
import com.app.ui.ActionUrlSpan;
import com.app.ui.AvatarUtils;
import com.app.ui.BaseListAdapter;
import com.app.util.TimeFormatter;
import com.b.e.R2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
@SuppressWarnings("unchecked")
public class ChatAdapter extends BaseListAdapter<MChatB> implements
		OnClickListener {
	/**
	 * Built once from the constructor's context and used by the media and voice rows, while the
	 * other rows call LayoutInflater.from(context) each time.
	 */
	private LayoutInflater inflater = null;
	/**
	 * Position of the row most recently long-pressed. Every long-press listener writes it before
	 * showing the popup, and deleteClickListener reads it, so a delete always targets the last row
	 * pressed.
	 */
	private int selectedPosition;
	/**
	 * Created on the first showPopupMenu call and then reused for every row.
	 */
	private PopupWindow popupWindow;
	/**
	 * Measured in showPopupMenu to place the popup; its width and height read as zero until it has
	 * been laid out.
	 */
	private LinearLayout popupContent = null;
	private TextView deleteView;// 删除
	/**
	 * Maps a message id to the row view inflated for it; text, unknown, ad, voice and gift rows
	 * look here first. A message with an empty id is never stored, so it is inflated again on
	 * every getView call. No entry is removed in this class.
	 */
	private HashMap<String, View> viewCache = new HashMap<String, View>();
	/**
	 * Shared by all voice rows; release sets it to null and playSound creates a new one when
	 * needed.
	 */
	private MediaPlayer mediaPlayer;
	private ImageLoadPresenter imageLoader;
	/**
	 * Message and animation pairs whose playback playSound started. playSound stops each listed
	 * animation when it interrupts a clip, and completion listeners remove the finished message's
	 * entries.
	 */
	private List<ChatAudioItem> playingBeans = new ArrayList<ChatAudioItem>();
	/**
	 * Set true when a clip is requested and false on completion or manual stop. A repeat click on
	 * the same row reads it to choose between stopping and playing.
	 */
	private boolean isSoundPlaying = false;// 声音播放状态
	/**
	 * Holder of the text or unknown row bound most recently; because it is a field, each bind
	 * overwrites it before use.
	 */
	private PrivateViewHolder privateHolder = null;// 私信视图对象
	/**
	 * Background animation of the voice row clicked last; completion listeners and release reset
	 * it to its first frame and stop it.
	 */
	private AnimationDrawable currentAnimation = null;// 当前动画
	/**
	 * Stays -1 until a voice row is first clicked, then holds the last clicked voice row's
	 * position. Each click compares against it to tell a switch to another clip from a repeat
	 * click.
	 */
	private int playingPosition = -1;// 正在播放的位置
	private Context context;
	private ChatPresenter presenter;
	/**
	 * Avatar shown for every message not sent by the current user.
	 */
	private String receiverAvatarUrl;
	// string图片解析类对象
	private Html.ImageGetter imageGetter = null;
	private DataCallback<GeneralResultP> resultRequest = null;
	/**
	 * Created without a looper argument, so it binds to the constructing thread's looper;
	 * getGiftView posts the delayed gift reveal through it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
		}
	};

	public ChatAdapter(ListView listView, Context context,
			ChatPresenter presenter, String receiverAvatarUrl) {
		// The list view goes both to the base class and to the image loader's scroll listener. The
		// player is created up front so the first voice click has one to use.
		super(listView);
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.presenter = presenter;
		this.receiverAvatarUrl = receiverAvatarUrl;
		imageLoader = new ImageLoadPresenter(R2.drawable.image_default);
		imageLoader.attachScrollListener(listView);
		mediaPlayer = new MediaPlayer();
		initImageGetter();
	}

	/**
	 * 刷新数据
	 */
	public void refreshData() {
		// A non-empty presenter list is handed to setDataList; a null or empty one clears the base
		// class's data and notifies, so the list shows no rows.
		if (presenter.getChatList() != null
				&& presenter.getChatList().size() > 0) {
			setDataList(presenter.getChatList(), 40);
		} else {
			clearData();
			this.notifyDataSetChanged();
		}
	}

	public int getCount() {
		// The count comes straight from the presenter's list rather than from the base class's
		// data, so getView indexes the same list; a null list yields 0 rows.
		return presenter.getChatList() != null
				&& presenter.getChatList().size() > 0 ? presenter.getChatList()
				.size() : 0;
	}

	public Object getItem(int position) {
		// Returns the boxed position, not a message; messages are read from
		// presenter.getChatList().
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	// 初始化string图片解析类对象
	private void initImageGetter() {
		// Opens each source as a URL stream and decodes it into a Drawable bounded to its
		// intrinsic size. Any exception, such as a malformed URL or a failed stream, is printed
		// and yields null.
		imageGetter = new Html.ImageGetter() {
			public Drawable getDrawable(String source) {
				Drawable drawable = null;
				URL url;
				try {
					url = new URL(source);
					drawable = Drawable.createFromStream(url.openStream(), ""); // 获取网路图片
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight());
				return drawable;
			}
		};
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MChatB message = (MChatB) presenter.getChatList().get(position);
		// Dispatch by type string: text/plain goes to the text row; image/jpeg, image/gif and
		// image/jpg go to the media row; audio/mp3 to the voice row; goods/gift to the gift row;
		// text/html to the ad row; anything else to the unknown-type row. convertView is passed
		// along, but each builder takes its view from viewCache or inflates a new one.
		return message.getType().equals("text/plain") ? getPrivateMessageView(
				message, position, convertView, parent) : message.getType()
				.equals("image/jpeg") ? getMediaView(message, convertView,
				parent, position) : message.getType().equals("image/gif") ? getMediaView(
				message, convertView, parent, position) : message.getType()
				.equals("image/jpg") ? getMediaView(message, convertView,	parent, position)
				: message.getType().equals("audio/mp3") ? getSoundView(message, convertView, parent, position)
				: message.getType().equals("goods/gift") ? getGiftView(message, convertView, parent, position)
				: message.getType().equals("text/html") ? getAdView(message, convertView, parent, position)
				: getUnknownView(position, convertView, parent);
	}

	
	/**
	 * 聊天广告视图
	 */
	private View getAdView(MChatB message, View convertView, ViewGroup parent,
			int position) {
		View view;
		AdViewHolder holder;
		// A cache hit reuses this message's own view and its AdViewHolder. LinkMovementMethod is
		// set once at inflation so the spans applied later respond to taps.
		if (viewCache.get(message.id) == null) {
			holder = new AdViewHolder();
			view = LayoutInflater.from(context).inflate(
					R2.layout.message_chat_adv_left, parent, false);
			holder.avatar = (ImageView) view
					.findViewById(R2.id.iv_chat_avatar);
			holder.content = (TextView) view.findViewById(R2.id.txt_chat_adv_content);
			holder.content.setMovementMethod(LinkMovementMethod.getInstance());
			if (!TextUtils.isEmpty(message.id)) {
				viewCache.put(message.id, view);
			}
			view.setTag(holder);
		} else {
			view = viewCache.get(message.id);
			holder = (AdViewHolder) view.getTag();
		}
		// 发送者判断
		if (!presenter.isSelf(message.sender_id)) {
			
			// The ad is filled in only when another user sent it; for the current user's own
			// messages the view is returned as inflated or as last bound.
			imageLoader.displayImage(receiverAvatarUrl, holder.avatar);
			List<MesaageAdAction> list = new ArrayList<MesaageAdAction>();
			// Each anchor must carry href, id and action attributes in that order, each quoted,
			// separated by single spaces, with no whitespace inside the values. For example, <a
			// href='/x' id='7' action='2'> yields url /x, id 7 and action type 2. A non-numeric id
			// or action makes Integer.valueOf throw.
			Pattern p = Pattern
					.compile("href=['\"](\\S+)['\"] id=['\"](\\S+)['\"] action=['\"](\\S+)['\"]");
			Matcher m = p.matcher(message.content);
			// The HTML is parsed separately from the regex scan. applyAdLinks later pairs the i-th
			// regex match with the i-th URLSpan that Html.fromHtml produced, so both must list the
			// anchors in the same order.
			Spanned str = Html.fromHtml(message.content);
			while (m.find()) {
				MesaageAdAction adAction = new MesaageAdAction();
				adAction.setUrl(m.group(1));
				adAction.setId(Integer.valueOf(m.group(2)));
				adAction.setAction_type(Integer.valueOf(m.group(3)));
				list.add(adAction);
			}
			holder.content.setGravity(Gravity.CENTER);
			holder.content.setText(str);
			applyAdLinks(holder.content, list);
			return view;
		} else
			return view;
	}

	/**
	 * Views of an ad row, stored in the row's tag.
	 */
	class AdViewHolder {
		ImageView avatar;
		TextView content;
	}
	/**
	 * animView shows the unopened gift; giftImage and countText take its place once the gift is
	 * opened.
	 */
	private class GiftViewHolder {
		private TextView time;
		private ImageView avatar;
		private ImageView animView;
		private ImageView giftImage;
		private TextView countText;
	}
	/**
	 * 获取私信View
	 */
	private View getPrivateMessageView(MChatB message, int position,
			View convertView, ViewGroup parent) {
		View view;
		// The row layout holds a right-side container for own messages and a left-side one for
		// others'. Binding shows one side and hides the other, so a cached view can be rebound in
		// place.
		if (viewCache.get(message.id) == null) {
			privateHolder = new PrivateViewHolder();
			view = LayoutInflater.from(context).inflate(
					R2.layout.item_private_message_chat, parent, false);
			privateHolder.time = (TextView) view.findViewById(R2.id.date);
			// 发送者
			privateHolder.fromContainer = (RelativeLayout) view
					.findViewById(R2.id.rel_message_from);
			privateHolder.toContainer = (FrameLayout) view
					.findViewById(R2.id.fra_message_to);
			// 收件人
			privateHolder.toContent = (TextView) view
					.findViewById(R2.id.tv_message_to);
			privateHolder.toAvatar = (ImageView) view
					.findViewById(R2.id.iv_message_to_head_image);
			privateHolder.toTranslateIcon = (ImageView) view
					.findViewById(R2.id.imbtn_tranceform_to);
			privateHolder.toTranslate = (LinearLayout) view
					.findViewById(R2.id.lin_tranceform_to);
			// 发送者
			privateHolder.fromContent = (TextView) view
					.findViewById(R2.id.tv_message_from);
			privateHolder.fromAvatar = (ImageView) view
					.findViewById(R2.id.iv_message_from_head_image);
			privateHolder.fromTranslateIcon = (ImageView) view
					.findViewById(R2.id.imbtn_tranceform_from);

			if (!TextUtils.isEmpty(message.id)) {
				viewCache.put(message.id, view);
			}

			view.setTag(privateHolder);
		} else {
			view = viewCache.get(message.id);
			privateHolder = (PrivateViewHolder) view.getTag();
		}
		// 翻译
		ChatTranslationB translationB = presenter.getChatTranslation2(
				message.id, message.lang_code);
		// 发送者判断
		if (presenter.isSelf(message.sender_id)) {// 消息发送者是自己，显示在右边
			privateHolder.toContainer.setVisibility(View.GONE);
			privateHolder.toAvatar.setVisibility(View.GONE);
			privateHolder.fromContainer.setVisibility(View.VISIBLE);
			// The translation replaces the original text only when its lang_code matches the
			// message's; with no stored translation, or a different code, the original content is
			// shown.
			if (translationB != null) {
				if (message.lang_code == translationB.lang_code) {
					privateHolder.fromContent.setText(translationB.context);
				} else {
					privateHolder.fromContent.setText(message.content);
				}
			} else {
				privateHolder.fromContent.setText(message.content);
			}
			privateHolder.fromContent.setOnLongClickListener(longClickListener);
			// longClickListener reads this position tag into selectedPosition. It is reset on
			// every bind because a cached view stays with its message while list positions shift.
			privateHolder.fromContent.setTag(Integer.valueOf(position));
			// 头像
			privateHolder.fromAvatar.setTag(message.sender_id);
			privateHolder.fromAvatar.setOnClickListener(avatarClickListener);
			privateHolder.fromAvatar.setVisibility(View.VISIBLE);
			imageLoader.displayImage(presenter.getMyAvatarUrl(),
					privateHolder.fromAvatar);
		} else {// 消息接受者是自己，显示在左边
			privateHolder.fromContainer.setVisibility(View.GONE);
			privateHolder.fromAvatar.setVisibility(View.GONE);
			privateHolder.toContainer.setVisibility(View.VISIBLE);
			if (translationB != null) {
				if (message.lang_code == translationB.lang_code) {
					privateHolder.toContent.setText(translationB.context);
				} else {
					privateHolder.toContent.setText(message.content);
				}
			} else {
				privateHolder.toContent.setText(message.content);
			}
			privateHolder.toContent.setTag(Integer.valueOf(position));
			privateHolder.toContent.setOnLongClickListener(longClickListener);// 长点
			// toTranslate gets its own long-press listener that anchors the popup at the text
			// view, while its short click goes to itemClickListener for the translation dialog.
			privateHolder.toTranslate.setTag(position);
			final TextView toContent = privateHolder.toContent;
			privateHolder.toTranslate
					.setOnLongClickListener(new OnLongClickListener() {
						public boolean onLongClick(View v) {
							selectedPosition = (Integer) v.getTag();
							showPopupMenu(toContent);
							return true;
						}
					});
			// The avatar tag holds the id that avatarClickListener passes to the user center:
			// sender_id for own messages, user_id for others'.
			privateHolder.toAvatar.setTag(message.user_id);
			privateHolder.toAvatar.setOnClickListener(avatarClickListener);
			privateHolder.toAvatar.setVisibility(View.VISIBLE);
			imageLoader.displayImage(receiverAvatarUrl, privateHolder.toAvatar);
		}
		// 翻译
		privateHolder.toTranslateIcon.setTag(position);
		privateHolder.fromTranslateIcon.setTag(position);
		// itemClickListener reads each view's position tag and passes it to showLanguageDialog.
		// fromContent gets this listener on every bind, so a short tap on own text also opens the
		// dialog.
		privateHolder.toTranslate.setOnClickListener(itemClickListener);
		privateHolder.fromContent.setOnClickListener(itemClickListener);
		// 时间
		privateHolder.time.setText(message.created_at_txt);
		// Binding a text row marks it read both in memory and through the presenter, so a text
		// message counts as read as soon as it is displayed.
		message.setMsg_read(true);
		presenter.updateMessageRead(true, message.id);
		return view;
	}

	/**
	 * 获取图片视图
	 */
	private View getMediaView(final MChatB message, View convertView,
			ViewGroup parent, int position) {
		View view;
		// Media rows are inflated fresh on every call and never cached, so the left or right
		// layout is chosen each time from the sender.
		if (presenter.isSelf(message.sender_id)) {// 本人
			view = inflater.inflate(R2.layout.messages_user_item_right_media,
					parent, false);
		} else {
			view = inflater.inflate(R2.layout.messages_user_item_left_media,
					parent, false);
		}
		TextView txtTime = ViewFinder.findView(view, R2.id.txt_message_chat_time);
		final ImageView imgContent = ViewFinder.findView(view,
				R2.id.img_message_chat_content);
		View layout_normal = ViewFinder.findView(view, R2.id.layout_message_nomal);
		imgContent.setImageResource(R2.drawable.image_default);
		layout_normal.setVisibility(View.VISIBLE);
		final ImageView imgAvatar = ViewFinder.findView(view,
				R2.id.img_message_chat_avatar);
		final ProgressBar progressBar = ViewFinder.findView(view, R2.id.pb_img);
		progressBar.setVisibility(View.VISIBLE);
		txtTime.setText(message.created_at_txt);
		imgAvatar.setImageResource(R2.drawable.avatar_default);
		// 发送者判断
		if (presenter.isSelf(message.sender_id)) {// 消息发送者是自己，显示在右边
			imgAvatar.setTag(message.sender_id);
			imgAvatar.setOnClickListener(avatarClickListener);
			imgAvatar.setVisibility(View.VISIBLE);
			imageLoader.displayImage(presenter.getMyAvatarUrl(), imgAvatar);
		} else {// 消息接受者是自己，显示在左边
			imgAvatar.setTag(message.user_id);
			imgAvatar.setOnClickListener(avatarClickListener);
			imgAvatar.setVisibility(View.VISIBLE);
			imageLoader.displayImage(receiverAvatarUrl, imgAvatar);
			// 头像形状
			AvatarUtils.applyAvatarStyle(imgAvatar);
		}
		imgContent.setTag(position);
		imgContent.setImageResource(R2.drawable.image_default);
		// A server thumbnail URL takes priority and hides the progress bar. Otherwise a locally
		// sent image is read from its content URI and passed through imageLoader.blurBitmap with
		// 2, and the progress bar stays visible.
		if (message.getSmallUrl() != null
				&& !message.getSmallUrl().equals("")) {
			imageLoader.displayImage(message.getSmallUrl(), imgContent);
			progressBar.setVisibility(View.GONE);
			imgContent.setEnabled(true);
		} else if (message.isIs_native() && !message.filePath.equals("")) {
			Uri uri = Uri.parse(message.filePath);
			try {
				Bitmap bmp = MediaStore.Images.Media.getBitmap(
						context.getContentResolver(), uri);
				bmp = imageLoader.blurBitmap(context, bmp, 2);
				imgContent.setImageBitmap(bmp);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Only image/jpeg rows react to a tap, by marking the message read and opening the viewer.
		// bigUrl is preferred with second argument 0; otherwise the local filePath is used with 1.
		// Gif and jpg rows get the listener, but a tap does nothing.
		imgContent.setOnClickListener(new OnClickListener() {// 大图浏览
					public void onClick(View v) {
						// 点击后将未读信息置为已读
						if (message.getType().equals("image/jpeg")) {
							message.setMsg_read(true);
							presenter.updateMessageRead(true, message.id);
							if (message.bigUrl != null
									&& !message.bigUrl.equals("")) {
								presenter.showBigImage(message.bigUrl, 0);
							} else {
								presenter.showBigImage(message.filePath, 1);
							}
						}
					}
				});
		// The position tag set above is what this long press copies into selectedPosition for the
		// delete popup.
		imgContent.setOnLongClickListener(new OnLongClickListener() {
			public boolean onLongClick(View v) {
				selectedPosition = (Integer) v.getTag();
				showPopupMenu(imgContent);
				return true;
			}
		});
		return view;
	}

	/**
	 * 获取声音视图
	 */
	private View getSoundView(final MChatB message, View convertView,
			ViewGroup parent, final int position) {
		View view;
		final SoundViewHolder holder;
		// Own and others' voice rows use different layouts but share one cache keyed by message
		// id, so the side is fixed at first inflation.
		if (viewCache.get(message.id) == null) {
			holder = new SoundViewHolder();
			if (presenter.isSelf(message.sender_id)) {// 本人
				view = inflater.inflate(
						R2.layout.messages_user_item_right_sound, parent, false);
			} else {
				view = inflater.inflate(R2.layout.messages_user_item_left_sound,
						parent, false);
			}
			holder.time = (TextView) view
					.findViewById(R2.id.txt_message_chat_time);
			holder.duration = (TextView) view.findViewById(R2.id.tv_sound_duration);
			holder.contentIcon = (ImageView) view
					.findViewById(R2.id.txt_message_chat_content);
			holder.avatar = (ImageView) view
					.findViewById(R2.id.img_message_chat_avatar);
			holder.soundLayout = (LinearLayout) view
					.findViewById(R2.id.layut_chat_item_sound);
			holder.unreadView = (LinearLayout) view
					.findViewById(R2.id.lin_weidu_sound);
			if (!TextUtils.isEmpty(message.id)) {
				viewCache.put(message.id, view);
			}
			view.setTag(holder);
		} else {
			view = viewCache.get(message.id);
			holder = (SoundViewHolder) view.getTag();
		}
		holder.time.setText(message.created_at_txt);
		holder.avatar.setImageResource(R2.drawable.avatar_default);
		// 发送者判断
		if (presenter.isSelf(message.sender_id)) {// 消息发送者是自己，显示在右边
			holder.unreadView.setVisibility(View.GONE);
			holder.avatar.setTag(message.sender_id);
			holder.avatar.setOnClickListener(avatarClickListener);
			holder.avatar.setVisibility(View.VISIBLE);
			imageLoader.displayImage(presenter.getMyAvatarUrl(), holder.avatar);
		} else {// 消息接受者是自己，显示在左边
			// The unread marker shows only on others' messages not yet marked read; any click on
			// the bar hides it.
			if (message.isMsg_read()) {
				holder.unreadView.setVisibility(View.GONE);
			} else {
				holder.unreadView.setVisibility(View.VISIBLE);
			}
			holder.avatar.setTag(message.user_id);
			holder.avatar.setOnClickListener(avatarClickListener);
			holder.avatar.setVisibility(View.VISIBLE);
			imageLoader.displayImage(receiverAvatarUrl, holder.avatar);
			// 头像形状
			AvatarUtils.applyAvatarStyle(holder.avatar);
		}
		holder.duration.setText(message.duration + "\"");
		// Bar width grows with duration: 100 dp plus 2 dp per unit, so a duration of 10 gives 120
		// dp before dipToPx converts it. A 12 dp margin goes on the left for own rows and on the
		// right for others'.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				(int) TimeFormatter.dipToPx(context, 100.0F + message.duration * 2), LayoutParams.WRAP_CONTENT);
		if (presenter.isSelf(message.sender_id)) {
			params.leftMargin = (int) TimeFormatter.dipToPx(context, 12.0F);
		} else {
			params.rightMargin = (int) TimeFormatter.dipToPx(context, 12.0F);
		}
		holder.soundLayout.setLayoutParams(params);
		holder.soundLayout.setTag(position);
		holder.soundLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// 语音条被点击
				currentAnimation = (AnimationDrawable) holder.contentIcon
						.getBackground();
				// 已有播放位置且与当前不同，表示切换到另一条语音
				if (playingPosition != -1
						&& playingPosition != (Integer) holder.soundLayout.getTag()) {
					// Switch branch: another voice row was clicked before, so this one starts
					// playing without checking isSoundPlaying. Its own animation is reset first,
					// and playSound stops the previous clip and the animations in playingBeans.
					holder.unreadView.setVisibility(View.GONE);
					// 修改未读状态
					message.setMsg_read(true);
					presenter.updateMessageRead(true, message.id);
					isSoundPlaying = true;
					playingPosition = (Integer) holder.soundLayout.getTag();
					currentAnimation.selectDrawable(0);
					currentAnimation.stop();
					playSound(message, currentAnimation);
					// Set after playSound, this replaces any earlier listener on the shared
					// player. On completion it resets currentAnimation and drops this message's
					// entries from playingBeans.
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer arg0) {
									currentAnimation.stop();
									currentAnimation.selectDrawable(0);
									isSoundPlaying = false;
									if (!TextUtils.isEmpty(message.id)
											&& message.type.equals("audio/mp3")) {// 从播放列表中移除已播完的语音
										for (int i = 0; i < playingBeans.size(); i++) {
											if (playingBeans.get(i).getMessage() != null
													&& message.id != null
													&& playingBeans.get(i)
															.getMessage().id
															.equals(message.id)) {
												playingBeans.remove(i);
											}
										}
									}
								}
							});
				} else {// 首次点击或点击同一条
					// Repeat click on the same row, or the first voice click ever. isSoundPlaying
					// decides the action: if playing, the player and animation stop; otherwise the
					// message is marked read and playback starts.
					playingPosition = (Integer) holder.soundLayout.getTag();
					holder.unreadView.setVisibility(View.GONE);
					if (isSoundPlaying) {
						isSoundPlaying = false;
						if (mediaPlayer != null && mediaPlayer.isPlaying()) {
							mediaPlayer.stop();
						}
						currentAnimation.selectDrawable(0);
						currentAnimation.stop();
					} else {
						holder.unreadView.setVisibility(View.GONE);
						// 修改未读状态
						message.setMsg_read(true);
						presenter.updateMessageRead(true, message.id);
						isSoundPlaying = true;
						playSound(message, currentAnimation);
						mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer arg0) {
									currentAnimation.stop();
									currentAnimation.selectDrawable(0);
									isSoundPlaying = false;
									if (!TextUtils.isEmpty(message.id)
											&& message.type.equals("audio/mp3")) {// 从播放列表中移除已播完的语音
										for (int i = 0; i < playingBeans.size(); i++) {
											if (playingBeans.get(i).getMessage() != null
													&& message.id != null
													&& playingBeans.get(i)
															.getMessage().id
															.equals(message.id)) {
												playingBeans.remove(i);
											}
										}
									}
								}
							});
					}
				}
			}
		});
		// The long-press listener below reads this tag into selectedPosition.
		holder.soundLayout.setTag(position);
		holder.soundLayout.setOnLongClickListener(new OnLongClickListener() {
			public boolean onLongClick(View v) {
				selectedPosition = (Integer) v.getTag();
				showPopupMenu(holder.soundLayout);
				return true;
			}
		});
		return view;
	}

	/**
	 * 礼物消息视图
	 */
	private View getGiftView(final MChatB message, View convertView, ViewGroup parent,
			final int position) {
		View view;
		final GiftViewHolder holder;

		// Gift rows are inflated without a parent and cached by message id, so the side layout is
		// fixed at first inflation.
		if (viewCache.get(message.id) == null) {
			holder = new GiftViewHolder();
			if (presenter.isSelf(message.sender_id)) {
				view = View.inflate(context, R2.layout.message_chat_gift_right, null);
			} else {
				view = View.inflate(context, R2.layout.message_chat_gift_left, null);
			}
			holder.time = (TextView) view.findViewById(R2.id.txt_message_chat_time);
			holder.avatar = (ImageView) view.findViewById(R2.id.img_message_chat_avatar);
			holder.animView = (ImageView) view.findViewById(R2.id.iv_message_gift_anim);
			holder.giftImage = (ImageView) view.findViewById(R2.id.iv_message_gift);
			holder.countText = (TextView) view.findViewById(R2.id.tv_message_gift_count);
			view.setTag(holder);

			if (!TextUtils.isEmpty(message.id)) {
				viewCache.put(message.id, view);
			}
		} else {
			view = viewCache.get(message.id);
			holder = (GiftViewHolder) view.getTag();
		}

		holder.time.setText(message.created_at_txt);
		holder.giftImage.setImageResource(R2.drawable.gift_nomal_icon);
		holder.avatar.setImageResource(R2.drawable.avatar_default);
		// 发送者判断
		if (presenter.isSelf(message.sender_id)) {// 消息发送者是自己，显示在右边
			holder.avatar.setTag(message.sender_id);
			holder.avatar.setOnClickListener(avatarClickListener);
			holder.avatar.setVisibility(View.VISIBLE);
			imageLoader.displayImage(presenter.getMyAvatarUrl(), holder.avatar);
		} else {// 消息接受者是自己，显示在左边
			holder.avatar.setTag(message.user_id);
			holder.avatar.setOnClickListener(avatarClickListener);
			holder.avatar.setVisibility(View.VISIBLE);
			imageLoader.displayImage(receiverAvatarUrl, holder.avatar);
			// 头像形状
			AvatarUtils.applyAvatarStyle(holder.avatar);
		}
		// An opened gift shows its static image and count at once; an unopened one waits for a tap
		// on the animation view.
		if(message.isOpenGift){
			holder.animView.setVisibility(View.GONE);
			holder.giftImage.setVisibility(View.VISIBLE);
			holder.countText.setVisibility(View.VISIBLE);
			holder.countText.setText("x" + message.gift_number);
			imageLoader.displayImageNoCache(message.getGiftB().getStatic_image_small_url(), holder.giftImage);
		}else{
			// A tap starts the background animation, saves the opened state through the presenter
			// and starts loading the gift image. After 800 ms the animation is swapped for the
			// image and count; for example, gift_number 3 shows x3. The view is made unclickable
			// so a gift opens only once.
			holder.animView.setOnClickListener(new OnClickListener() {// 拆开礼物
				public void onClick(View arg0) {
					//开始执行动画
					AnimationDrawable drawable = (AnimationDrawable) holder.animView.getBackground();
					drawable.start();
					// 将礼物置为已打开
					message.setOpenGift(true);
					presenter.updateGiftOpenState(true, message.id);
					imageLoader.displayImageNoCache(message.getGiftB().getStatic_image_small_url(), holder.giftImage);
					handler.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							holder.animView.setVisibility(View.GONE);
							holder.giftImage.setVisibility(View.VISIBLE);
							holder.countText.setVisibility(View.VISIBLE);
							holder.countText.setText("x" + message.gift_number);
						}
					}, 800);
					holder.animView.setClickable(false);
				}
			});
		}
		// A tap on the gift image sends the message's user_id to the gift shop.
		holder.giftImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				presenter.toGiftShop(message.user_id);
			}
		});
		return view;
	}
	
	
	
	
	/**
	 * contentIcon's background is the AnimationDrawable driven during playback; soundLayout is the
	 * tappable bar sized by duration.
	 */
	private class SoundViewHolder {
		private TextView time;
		private TextView duration;
		private ImageView contentIcon;
		private ImageView avatar;
		private LinearLayout soundLayout;
		private LinearLayout unreadView;
	}

	/**
	 * to* views make up the left side for others' messages and from* views the right side for own
	 * messages. Both sides exist in every row, and one of them is hidden.
	 */
	private class PrivateViewHolder {
		private TextView time;// 时间
		// 发送者
		private RelativeLayout fromContainer;
		private FrameLayout toContainer;
		private LinearLayout toTranslate;
		private ImageView toAvatar;
		private TextView toContent;
		private ImageView toTranslateIcon;

		private ImageView fromAvatar;
		private TextView fromContent;
		private ImageView fromTranslateIcon;
	}

	/**
	 * 长按事件
	 */
	private OnLongClickListener longClickListener = new OnLongClickListener() {
		public boolean onLongClick(View v) {
			// The view's tag must be an Integer position, which each binder sets before this
			// listener can run.
			selectedPosition = (Integer) v.getTag();
			showPopupMenu(v);
			return true;
		}
	};
	private OnClickListener deleteClickListener = new OnClickListener() {
		public void onClick(View v) {
			// Only the popup's delete item acts: it dismisses the popup, then deletes the row
			// stored in selectedPosition.
			int index_id = v.getId();
			if (index_id == R2.id.tv_delete) {
				popupWindow.dismiss();
				presenter.deleteChat2(selectedPosition);
			}
		}
	};
	
	/**
	 * 用户头像点击事件
	 */
	private OnClickListener avatarClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Nothing happens when the current user id is the string "1"; otherwise the tag, a
			// user id string set during binding, goes to gotoUserCenter.
			if (!presenter.getCurrentUserId().equals("1")) {
				presenter.gotoUserCenter((String) v.getTag());
			}
		}
	};
	
	/**
	 * 翻译
	 */
	private OnClickListener itemClickListener = new OnClickListener() {
		public void onClick(View v) {
			// The clicked view must carry an Integer position tag, not a user id.
			presenter.showLanguageDialog((Integer) v.getTag());
		}
	};
	
	private void showPopupMenu(View view) {
		// The popup and its delete listener are built once. A BitmapDrawable background combined
		// with outside-touchable lets a touch outside the popup dismiss it.
		if (popupWindow == null) {
			View popView = LayoutInflater.from(context).inflate(
					R2.layout.dialog_long_click, null);
			popupContent = (LinearLayout) popView
					.findViewById(R2.id.rel_layout_dialog);
			deleteView = (TextView) popView.findViewById(R2.id.tv_delete);
			deleteView.setOnClickListener(deleteClickListener);
			popupWindow = new PopupWindow(popView, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			popupWindow.setAnimationStyle(R2.style.PopAnimStyle);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		// Dismissing first lets a second long press move an open popup to the new anchor.
		if (popupWindow.isShowing())
			popupWindow.dismiss();// 关闭的代码
		int deleteHeight = 0;
		// Before its first layout the content measures 0, so 145 and 212 are used as the height
		// and width. The x offset centres the popup over the anchor and the y offset lifts it
		// above. For a 400-wide, 100-high anchor with 212 by 145 content, it shows at x 94, y
		// -245.
		if (popupContent.getHeight() == 0) {
			deleteHeight = 145;
		} else {
			deleteHeight = popupContent.getHeight();
		}
		// 默认
		int i = popupContent.getWidth() == 0 ? 212 : popupContent.getWidth();
		popupWindow
				.showAsDropDown(view, (view.getWidth() - i) / 2,
						-view.getHeight() - deleteHeight);
	}

	@Override
	protected void onLoadMore() {
		// Loading more asks the presenter for chats of the current user id with the flag true;
		// onRefresh does nothing.
		presenter.loadChats(presenter.getCurrentUserId(), true);
	}

	@Override
	protected void onRefresh() {

	}

	/**
	 * 播放语音
	 */
	@SuppressWarnings("deprecation")
	public void playSound(final MChatB item, final AnimationDrawable drawable) {
		// Nothing plays while ChatWidget.isRecording is set.
		if (!ChatWidget.isRecording) {
			// release nulls the player, so a new one is created on demand.
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
			}
			// When a clip is interrupted, every animation in playingBeans is reset to its first
			// frame and stopped; the entries themselves stay in the list.
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				for (int i = 0; i < playingBeans.size(); i++) {
					playingBeans.get(i).getDrawable().selectDrawable(0);
					playingBeans.get(i).getDrawable().stop();
				}
				mediaPlayer.stop();
			}
			// reset returns the player to its idle state so setDataSource can be called again. For
			// voice messages, item.content holds the audio source.
			mediaPlayer.reset();
			try {
				mediaPlayer.setDataSource(item.content);
				// Playback and the row animation start only when asynchronous preparation
				// finishes, and only then is the message and animation pair added to playingBeans.
				// Any exception raised here is printed and nothing plays.
				mediaPlayer.prepareAsync();
				mediaPlayer.setOnPreparedListener(new OnPreparedListener() {
					public void onPrepared(MediaPlayer arg0) {
						mediaPlayer.start();
						// 开始动画
						drawable.start();
						ChatAudioItem mediaBean = new ChatAudioItem(item,
								drawable);
						playingBeans.add(mediaBean);
					}
				});
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 视图类型未知
	 */
	private View getUnknownView(int position, View convertView, ViewGroup parent) {
		View view;
		MChatB message = (MChatB) presenter.getChatList().get(position);
		// Reuses the text row's layout and cache but shows a fixed string resource instead of
		// content. The left-side translation bar is hidden, and taps on either text view go to
		// this adapter's onClick.
		if (viewCache.get(message.id) == null) {
			privateHolder = new PrivateViewHolder();
			view = LayoutInflater.from(context).inflate(
					R2.layout.item_private_message_chat, parent, false);
			privateHolder.time = (TextView) view.findViewById(R2.id.date);
			// 发送者
			privateHolder.fromContainer = (RelativeLayout) view
					.findViewById(R2.id.rel_message_from);
			privateHolder.toContainer = (FrameLayout) view
					.findViewById(R2.id.fra_message_to);
			// 收件人
			privateHolder.toContent = (TextView) view
					.findViewById(R2.id.tv_message_to);
			privateHolder.toAvatar = (ImageView) view
					.findViewById(R2.id.iv_message_to_head_image);
			privateHolder.toTranslateIcon = (ImageView) view
					.findViewById(R2.id.imbtn_tranceform_to);
			privateHolder.toTranslate = (LinearLayout) view
					.findViewById(R2.id.lin_tranceform_to);
			// 发送者
			privateHolder.fromContent = (TextView) view
					.findViewById(R2.id.tv_message_from);
			privateHolder.fromAvatar = (ImageView) view
					.findViewById(R2.id.iv_message_from_head_image);
			privateHolder.fromTranslateIcon = (ImageView) view
					.findViewById(R2.id.imbtn_tranceform_from);

			if (!TextUtils.isEmpty(message.id)) {
				viewCache.put(message.id, view);
			}

			view.setTag(privateHolder);
		} else {
			view = viewCache.get(message.id);
			privateHolder = (PrivateViewHolder) view.getTag();
		}

		// 发送者判断
		if (presenter.isSelf(message.sender_id)) {// 消息发送者是自己，显示在右边
			privateHolder.toContainer.setVisibility(View.GONE);
			privateHolder.toAvatar.setVisibility(View.GONE);
			privateHolder.fromContainer.setVisibility(View.VISIBLE);
			privateHolder.fromContent.setText(context.getResources().getString(
					R2.string.message_unkwno_type_tips));
			privateHolder.fromContent.setOnLongClickListener(longClickListener);
			privateHolder.fromContent.setOnClickListener(this);
			privateHolder.fromContent.setTag(position);
			// 头像
			privateHolder.fromAvatar.setTag(message.sender_id);
			privateHolder.fromAvatar.setOnClickListener(avatarClickListener);
			privateHolder.fromAvatar.setVisibility(View.VISIBLE);
			imageLoader.displayImage(presenter.getMyAvatarUrl(),
					privateHolder.fromAvatar);
		} else {// 消息接受者是自己，显示在左边
			privateHolder.fromContainer.setVisibility(View.GONE);
			privateHolder.fromAvatar.setVisibility(View.GONE);
			privateHolder.toContainer.setVisibility(View.VISIBLE);
			privateHolder.toContent.setText(context.getResources().getString(
					R2.string.message_unkwno_type_tips));
			privateHolder.toContent.setTag(position);
			privateHolder.toContent.setOnLongClickListener(longClickListener);// 长点

			privateHolder.toContent.setOnClickListener(this);
			privateHolder.toTranslate.setVisibility(View.GONE);

			privateHolder.toAvatar.setTag(message.user_id);
			privateHolder.toAvatar.setOnClickListener(avatarClickListener);
			privateHolder.toAvatar.setVisibility(View.VISIBLE);
			imageLoader.displayImage(receiverAvatarUrl, privateHolder.toAvatar);
		}
		// 翻译
		privateHolder.fromContent.setOnClickListener(this);

		// 时间
		privateHolder.time.setText(message.created_at_txt);
		return view;
	}

	/**
	 * 释放资源
	 */
	public void release() {
		// Stops and frees the shared player, then resets the last clicked row's animation;
		// afterwards playSound builds a new player.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
			if (currentAnimation != null) {
				currentAnimation.selectDrawable(0);
				currentAnimation.stop();
			}
		}
	}

	public void applyAdLinks(final TextView txtView,
			List<MesaageAdAction> urlSpanList) {
		// With no parsed actions the text keeps the spans Html.fromHtml gave it.
		if (urlSpanList.size() == 0) {
			return;
		}
		CharSequence text = txtView.getText();
		// Only Spannable text is rewritten; any other text leaves the view unchanged.
		if (text instanceof Spannable) {
			Spannable sp = (Spannable) text;
			// 获得 所有链接信息
			URLSpan[] urls = sp
					.getSpans(0, text.length(), URLSpan.class);
			// A copy with every span cleared is built so that ActionUrlSpans can take the original
			// URLSpans' ranges; clearSpans drops styling spans as well.
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			style.clearSpans();

			// Links are replaced only when there are at least as many URLSpans as regex matches,
			// and the i-th action takes the i-th URLSpan's range. With fewer spans, the text is
			// left as it was.
			if (urlSpanList.size() <= urls.length) {
				for (int i = 0; i < urlSpanList.size(); i++) {
					URLSpan us = urls[i];

					// buildUrl turns the matched href into the full URL before the host check.
					String url = AppManager.getInstance().buildUrl(urlSpanList.get(i).getUrl());
					// The session id is appended as a sid parameter only when the URL's host matches the
					// app's own host.
					if (isAppHostUrl(url)) {
						url = url + (url.contains("?") ? "&sid=" : "?sid=")
								+ ServiceLocator.getUserService().getCurrentUser().getSid();
					}
					// Each replacement span carries the URL together with the action type and id
					// parsed in getAdView.
					ActionUrlSpan urlspan = new ActionUrlSpan(
							url,
							urlSpanList.get(i).getAction_type(),
							urlSpanList.get(i).getId());
					style.setSpan(urlspan, sp.getSpanStart(us),
							sp.getSpanEnd(us),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				}
				txtView.setText(style);
			}

		}
	}

	private boolean isAppHostUrl(String url) {
		// Hosts are compared case-insensitively against the host of buildUrl("/"). A URL without a
		// host, or an app URL without one, yields false.
		String host = Uri.parse(url).getHost();
		String appHost = Uri.parse(AppManager.getInstance().buildUrl("/")).getHost();
		return appHost != null && appHost.equalsIgnoreCase(host);
	}

	@Override
	public void onClick(View v) {
		// Reached from the unknown-type row's text views; either side opens the same built URL
		// through an ACTION_VIEW intent.
		int index = v.getId();
		if (index == R2.id.tv_message_from) {
			String url = AppManager.getInstance().buildUrl("/m/software/20?");
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(intent);
		}  else if (index == R2.id.tv_message_to) {
			String url = AppManager.getInstance().buildUrl("/m/software/20?");
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(intent);
		}
	}
}
