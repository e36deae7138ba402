/*
 * Shake-to-match screen: ShakeDetector calls onShake, which starts a round of animation, vibration
 * and sound, blocks further shakes and asks the presenter for users after two seconds. The
 * presenter answers through showUser, which pops up the first user, or through onNoResult and
 * shakeFaild, which restore the idle hint. Tapping the popup opens a detail panel whose pass and
 * ring buttons close it, ring also sending a greeting. Greeting outcomes go to the outer view set
 * by setWidgetView. The canShake flag, shared by all of these, stops a new round while one is
 * pending.
 */
package com.app.shake;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.activity.image.ImageLoadPresenter;
import com.app.config.ServiceLocator;
import com.app.model.protocol.UsersP;
import com.app.model.protocol.bean.UserSimpleB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.widget.CircleImageView;

@SuppressWarnings("deprecation")
public class ShakeWidget extends BaseWidget implements ShakeView,
		ShakeDetector.OnShakeListener {

	private Vibrator vibrator;
	private SoundPool soundPool;
	/**
	 * Overwritten in initData with the music stream's current-to-max ratio.
	 */
	private float volume = 1.0f;
	/**
	 * Cleared when a round starts; set again on popup dismissal, failure, no result, resume or
	 * leaving the detail panel.
	 */
	private boolean canShake = true;
	private ImageLoadPresenter avatarLoader;
	private PopupWindow popupWindow;
	private View popupView;
	private ImageView popupImage;
	private TextView popupNameText, popupDistanceText;
	private RelativeLayout shakeUpLayout, shakeDownLayout, rootLayout;
	private LinearLayout userDetailLayout, searchLayout, popupLayout;
	private ImageView passImage, ringImage, shakeAnchor;
	private TextView ageText, hintText;
	private CircleImageView avatarImage;
	private AnimationSet fadeZoomAnimation;
	private ShakeDetector shakeDetector; 
	/**
	 * Outer view that receives greeting and shake-failure callbacks; it must be set before the
	 * presenter reports back.
	 */
	private ShakeResultView view; 
	private ShakePresenter presenter;

	public ShakeWidget(Context context) {
		super(context);
	}

	public ShakeWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShakeWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void greetSuccess(String t) {
		view.greetSuccess(t);
	}

	@Override
	public void greetFaild(String error) {
		view.greetFaild(error);
	}

	@Override
	public void netUnable() {
	}

	@Override
	public void netUnablePrompt() {
	}

	@Override
	public void requestDataFail(String error) {
	}

	@Override
	public void requestDataFinish() {
	}

	@Override
	public void startRequestData() {
	}

	/**
	 * The two-second delay matches playShakeAnimation, whose second leg starts at 1000 ms and
	 * lasts 1000 ms; vibration is cancelled then and the search indicator shown while users load.
	 */
	public void startShaking() {
		playShakeAnimation();
		vibrate();
		soundPool.play(1, volume, volume, 1, 0, 1);
		hintText.setVisibility(View.GONE);
		canShake = false;
		new Handler().postDelayed(new Runnable() {
			public void run() {
				vibrator.cancel();
				if (searchLayout != null)
					searchLayout.setVisibility(View.VISIBLE);
				presenter.loadUsers();
			}
		}, 2000);
	}

	/**
	 * Reports the shake_faild resource text instead of the error argument, plays the failure sound
	 * and returns to the idle hint with shaking re-enabled.
	 */
	@Override
	public void shakeFaild(String error) {
		canShake = true;
		view.shakeFaild(getResString(ShakeResources.Strings.shake_faild));
		soundPool.play(3, volume, volume, 3, 0, 1);
		searchLayout.setVisibility(View.GONE);
		hintText.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows only the first user, so the list must be non-empty. The popup opens below shakeAnchor,
	 * shifted left by a third of the spare width. With a 1080 px screen and a 120 px anchor, the x
	 * offset is -(1080 - 120) / 3 = -320.
	 */
	@Override
	public void showUser(UsersP usersP) {
		searchLayout.setVisibility(View.INVISIBLE);
		final int w = getResources().getDisplayMetrics().widthPixels;
		final UserSimpleB item = (UserSimpleB) usersP.getUsers().get(0);
		avatarLoader.displayImageNoCache(ServiceLocator.getViewHost().getString(item.getAvatar_url()), popupImage);
		popupNameText.setText(item.getNickname());
		popupDistanceText.setText(getResources().getString(ShakeResources.Strings.txt_zhuye_age) + item.getAge()
				+ "|" + getResources().getString(ShakeResources.Strings.txt_zhuye_hieght) + item.getHeight());
		if (popupWindow.isShowing())
			popupWindow.dismiss();
		popupWindow.showAsDropDown(shakeAnchor, -(w - shakeAnchor.getWidth())
				/ 3, 0);
		soundPool.play(2, volume, volume, 2, 0, 1);
		// Rebound on every result so the tap opens the details of the user just shown.
		if (popupLayout != null)
			popupLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (popupWindow != null && popupWindow.isShowing())
						popupWindow.dismiss();
					hintText.setVisibility(View.VISIBLE);
					showUserDetail(item);
					canShake = true;
				}
			});
	}

	@Override
	protected void addListeners() { 

	}
	
	/**
	 * Builds a new presenter on each call and keeps it for loadUsers and greet.
	 */
	@Override
	public BasePresenter getPresenter(){
		presenter = new ShakePresenter(this);
		return presenter;
	}

	/**
	 * Binds views to the layout set in initView, loads the three sounds, sets up the shake
	 * detector and prepares the popup and avatar animation, leaving the idle hint visible.
	 */
	@Override
	protected void initData() {
		vibrator = (Vibrator) getContext().getApplicationContext()
				.getSystemService(Context.VIBRATOR_SERVICE);
		rootLayout = (RelativeLayout) findViewById(ShakeResources.Id.rl);
		shakeUpLayout = (RelativeLayout) findViewById(ShakeResources.Id.shakeImgUp);
		shakeDownLayout = (RelativeLayout) findViewById(ShakeResources.Id.shakeImgDown);
		searchLayout = (LinearLayout) findViewById(ShakeResources.Id.shake_searche);
		shakeAnchor = (ImageView) findViewById(ShakeResources.Id.shake_down);
		hintText = (TextView) findViewById(ShakeResources.Id.shake_hint);
		userDetailLayout = (LinearLayout) findViewById(ShakeResources.Id.nearby_linearlayout_userdetail);
		avatarImage = (CircleImageView) findViewById(ShakeResources.Id.nearby_user_imageview_avatar1);
		ageText = (TextView) findViewById(ShakeResources.Id.nearby_user_textView_age);
		passImage = (ImageView) findViewById(ShakeResources.Id.nearby_user_imageview_pass);
		ringImage = (ImageView) findViewById(ShakeResources.Id.nearby_user_imageview_ring);
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		soundPool.load(getContext(),ShakeResources.Raw.shake_sound_male, 1);// Shaking
		soundPool.load(getContext(), ShakeResources.Raw.shake_match, 2);// Match!
		soundPool.load(getContext(), ShakeResources.Raw.faild_sound, 3);// Failed.
		// 获取系统音量
		AudioManager mgr = (AudioManager) getContext().getSystemService(
				Context.AUDIO_SERVICE);
		// The float cast applies before division, so a current volume of 6 out of 15 gives 0.4
		// instead of integer 0.
		volume = (float) mgr.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		shakeDetector = new ShakeDetector(getContext());
		shakeDetector.setListener(this);
		shakeDetector.registerSensor();
		initPopup();
		initAnimations();
		hintText.setVisibility(View.VISIBLE);
	}

	/**
	 * Sets the layout that initData's view lookups need; the avatar loader is built with the
	 * default avatar drawable.
	 */
	@Override
	protected void initView() {
		setContentView(ShakeResources.Layout.shake_widget);
		avatarLoader = new ImageLoadPresenter(ShakeResources.Drawable2.avatar_default);
	}

	/**
	 * The cast requires the given view to implement ShakeResultView.
	 */
	@Override
	public void setWidgetView(BaseView view){
		this.view = (ShakeResultView) view;
	}
	
	/**
	 * Ignored while the detail panel is open. A visible popup is dismissed and shaking re-enabled,
	 * so a new shake replaces a result already shown.
	 */
	@Override
	public void onShake() {
		if (userDetailLayout.getVisibility() != View.VISIBLE) {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
				canShake = true;
			}
			if (canShake)
				startShaking();
		}
	}

	/**
	 * Each half moves by half its own height over the first second and back over the next, the
	 * upper half up and the lower half down, ending where it started.
	 */
	public void playShakeAnimation() {
		// 摇一摇上方图片动画
		AnimationSet animup = new AnimationSet(true);
		TranslateAnimation mytranslateanimup0 = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, -0.5f);
		mytranslateanimup0.setDuration(1000);
		TranslateAnimation mytranslateanimup1 = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.5f);
		mytranslateanimup1.setDuration(1000);
		mytranslateanimup1.setStartOffset(1000);
		animup.addAnimation(mytranslateanimup0);
		animup.addAnimation(mytranslateanimup1);
		shakeUpLayout.startAnimation(animup);
		// 摇一摇下方图片动画
		AnimationSet animdn = new AnimationSet(true);
		TranslateAnimation mytranslateanimdn0 = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.5f);
		mytranslateanimdn0.setDuration(1000);
		TranslateAnimation mytranslateanimdn1 = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, -0.5f);
		mytranslateanimdn1.setDuration(1000);
		mytranslateanimdn1.setStartOffset(1000);
		animdn.addAnimation(mytranslateanimdn0);
		animdn.addAnimation(mytranslateanimdn1);
		shakeDownLayout.startAnimation(animdn);
	}

	/**
	 * Pattern: wait 500 ms, vibrate 200, wait 500, vibrate 200; repeat index -1 plays it once.
	 */
	public void vibrate() {
		if (vibrator != null)
			vibrator.vibrate(new long[] { 500l, 200l, 500l, 200l }, -1);
	}

	/**
	 * Closes the popup and stops sensor updates so shakes are not detected while paused.
	 */
	@Override
	public void onPause() {
		super.onPause();
		popupWindow.dismiss();
		if (popupView != null) {
			popupView.setVisibility(View.GONE);
			shakeDetector.unregisterSensor();
		}
		if (shakeDetector != null)
			shakeDetector.unregisterSensor();
	}

	/**
	 * Releases the sound pool; its sounds cannot be played afterwards.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		popupWindow.dismiss();
		if (shakeDetector != null)
			shakeDetector.unregisterSensor();
		if (soundPool != null)
			soundPool.release();
	}

	/**
	 * Resets to the idle state: search indicator hidden, hint shown, sensor re-registered, popup
	 * closed and shaking allowed.
	 */
	@Override
	public void onResume() {
		super.onResume();
		searchLayout.setVisibility(View.GONE);
		hintText.setVisibility(View.VISIBLE);
		if (shakeDetector != null)
			shakeDetector.registerSensor();
		if (popupView != null)
			popupView.setVisibility(View.VISIBLE);
		popupWindow.dismiss();
		canShake = true;
	}

	/**
	 * The popup wraps its content and keeps references to its image, name and distance views,
	 * which showUser fills.
	 */
	private void initPopup() {
		popupWindow = new PopupWindow(this);
		popupView = View.inflate(getContext(), ShakeResources.Layout.shake_popview, null);
		popupView.setVisibility(View.VISIBLE);
		popupLayout = (LinearLayout) popupView.findViewById(ShakeResources.Id.shake_popview_linear);
		popupWindow.setContentView(popupView);

		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				ShakeResources.Drawable2.rb__button_default_gray));
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(ShakeResources.Style.PopupAnimation);
		popupImage = (ImageView) popupView.findViewById(ShakeResources.Id.shake_img);
		popupNameText = (TextView) popupView.findViewById(ShakeResources.Id.shake_tv_username);
		popupDistanceText = (TextView) popupView.findViewById(ShakeResources.Id.shake_distance);
	}

	/**
	 * 展示用户细节
	 */
	private void showUserDetail(final UserSimpleB item) {
		// Shows the default avatar with the fade-zoom animation while the real one loads. Pass
		// only closes the panel; ring closes it and asks the presenter to greet this user.
		avatarImage.setImageResource(ShakeResources.Drawable2.avatar_default);
		avatarImage.setVisibility(View.VISIBLE);
		avatarImage.startAnimation(fadeZoomAnimation);
		// 显示
		
		avatarLoader.displayImage(ServiceLocator.getViewHost().getString(item.getAvatar_url()), avatarImage, null);
		setDetailVisible(true);
		if (ageText != null)
			ageText.setText(getResources().getString(
					ShakeResources.Strings.txt_zhuye_age) + " " + item.getAge());
		if (passImage != null)
			passImage.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					avatarImage.setVisibility(View.GONE);
					setDetailVisible(false);
				}
			});
		if (ringImage != null)
			ringImage.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setDetailVisible(false);
					avatarImage.setVisibility(View.GONE);
					presenter.greet(item);
				}
			});
	}

	/**
	 * 设置用户详情页面和默认页面的显隐状态
	 */
	private void setDetailVisible(boolean flag) {
		// Shows either the detail panel or the root layout and hides the other, closing the popup
		// in both cases.
		if (flag) {
			if (rootLayout != null) {
				rootLayout.setVisibility(View.GONE);
				if (popupWindow != null && popupWindow.isShowing())
					popupWindow.dismiss();
			}
			if (userDetailLayout != null)
				userDetailLayout.setVisibility(View.VISIBLE);
		} else {
			if (rootLayout != null) {
				rootLayout.setVisibility(View.VISIBLE);
				if (popupWindow != null && popupWindow.isShowing())
					popupWindow.dismiss();
			}
			if (userDetailLayout != null)
				userDetailLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Grows from 10% to full size around the centre while fading from 0.1 to full opacity, over
	 * 500 ms.
	 */
	public void initAnimations() {
		fadeZoomAnimation = new AnimationSet(true);// 设置插值器
		ScaleAnimation mmAnimation = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
		fadeZoomAnimation.addAnimation(aa);
		fadeZoomAnimation.addAnimation(mmAnimation);
		fadeZoomAnimation.setDuration(500);
	}

	/**
	 * shakeFaild re-enables shaking and swaps the hidden search indicator for the hint.
	 */
	@Override
	public void onNoResult() { 
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		searchLayout.setVisibility(View.INVISIBLE);
		canShake = true;
		shakeFaild(getContext().getString(ShakeResources.Strings.shake_faild));
	}

	/**
	 * Back is consumed only while the detail panel is open, returning to the shake screen;
	 * otherwise false lets the key through.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			if (userDetailLayout.getVisibility() == View.VISIBLE) {
				this.setDetailVisible(false);
				this.canShake = true;
				return true;
			}
		}
		return false;
	}
}
