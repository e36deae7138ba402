/*
 * A translate-and-send panel. The user types text, picks a target language from a popup list, asks
 * TranslatePresenter for a translation, then copies or sends the result. Loading, failure and
 * finish calls are forwarded to the TranslateHost given in setWidgetView, which also supplies the
 * chat form. The chosen index is kept in selectedLanguage, saved under the selector_position
 * preference and turned into a language code for the presenter. setLanguageCode dereferences
 * presenter, so getPresenter must have run before initData or any language pick.
 */
package com.app.message.translate;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.model.message.FeedState;
import com.app.model.protocol.TranslateB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.util.LanguageUtil;
import com.app.util.SpUtil;
import com.b.e.R2;

public class TranslateWidget extends BaseWidget implements View.OnClickListener, TranslateView {
	public TranslateHost host;
	public EditText contentEdit;
	public TextView translateButton;
	public TextView languageText;
	private ImageView backIcon;
	private TextView sureButton;
	private View topSpace;
	public TextView translatedText;
	public TextView copyButton;
	public TextView sendButton;
	public TranslatePresenter presenter;
	/**
	 * Read with the same index as languageNames, so both arrays must list languages in the same
	 * order.
	 */
	private final String[] languageCodes = getRes().getStringArray(R2.array.language_code);
	private String[] languageNames;
	/**
	 * Index into both language arrays; it is also the row checked when the popup opens.
	 */
	public int selectedLanguage;
	private PopupWindow popupWindow;
	private LanguageAdapter languageAdapter;
	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Trimmed, so text made only of spaces counts as empty and leaves the translate button
			// in its normal style.
			if (contentEdit.getText().toString().trim().length() > 0) {
				translateButton.setTextColor(getRes().getColor(R2.color.color_translate_light));
				Drawable drawable = getRes().getDrawable(R2.drawable.iv_edit_press);
				translateButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			} else {
				translateButton.setTextColor(getRes().getColor(R2.color.color_translate_normal));
				Drawable drawable = getRes().getDrawable(R2.drawable.iv_edit_normal);
				translateButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				translateButton.setTextColor(getResources().getColor(R2.color.color_edit_normal));
			}
		}
	};

	public TranslateWidget(Context context) {
		super(context);
	}

	public TranslateWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TranslateWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initView() {
		setContentView(R2.layout.widget_translate);
		contentEdit = (EditText) findViewById(R2.id.edit_translate_content);
		translateButton = (TextView) findViewById(R2.id.txt_translate_btn);
		languageText = (TextView) findViewById(R2.id.txt_translate_pop);
		translatedText = (TextView) findViewById(R2.id.txt_after_translate);
		copyButton = (TextView) findViewById(R2.id.txt_copy);
		sendButton = (TextView) findViewById(R2.id.txt_send);
		backIcon = (ImageView) findViewById(R2.id.iv_translate_back);
		sureButton = (TextView) findViewById(R2.id.txt_translate_sure);
		topSpace = findViewById(R2.id.view_top_space);
		// Must match languageCodes in length and order, because the two are always indexed
		// together.
		languageNames = LanguageUtil.getLanguageStrings();
	}

	@Override
	public void setWidgetView(BaseView iview) {
		host = (TranslateHost) iview;
	}

	@Override
	protected void initData() {
		// The stored value is an index as a string. For example, "5" selects languageNames[5] and
		// languageCodes[5]. It must parse as an int and lie within both arrays.
		String position = SpUtil.getInstance().getString("selector_position");
		if (!TextUtils.isEmpty(position)) {
			languageText.setText(languageNames[Integer.valueOf(position)]);
			setLanguageCode(languageCodes[Integer.valueOf(position)]);
			selectedLanguage = Integer.valueOf(position);
		} else {
			// With no stored choice, index 2 is the default for the label, the code and the
			// selection.
			languageText.setText(languageNames[2]);
			setLanguageCode(languageCodes[2]);
			selectedLanguage = 2;
		}
	}

	@Override
	protected void addListeners() {
		translateButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		copyButton.setOnClickListener(this);
		backIcon.setOnClickListener(this);
		contentEdit.addTextChangedListener(textWatcher);
		languageText.setOnClickListener(this);
		sureButton.setOnClickListener(this);
	}

	@Override
	public BasePresenter getPresenter() {
		// Created lazily; later calls return the same instance.
		if (presenter == null) {
			presenter = new TranslatePresenter(this);
		}
		return presenter;
	}

	@Override
	public void netUnable() {

	}

	@Override
	public void netUnablePrompt() {

	}

	@Override
	public void startRequestData() {
		// Loading, finish and failure are all shown by the host, not by this widget.
		host.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		host.requestDataFinish();
	}

	@Override
	public void requestDataFail(String msg) {
		host.requestDataFail(msg);
	}


	@Override
	public void onClick(View v) {
		// Both texts are read and trimmed on every click, whichever view was tapped.
		String txt_content = contentEdit.getText().toString().trim();
		String txt_after = translatedText.getText().toString().trim();

		if (v.getId() == R2.id.txt_translate_btn) {// 翻译按钮：检验内容有效性；调翻译接口；成功后显示翻译结果
			// Empty input is ignored. The keyboard is hidden before the request goes out.
			if (!txt_content.equals("")) {
				hideKeyboard();
				presenter.requestTranslate(txt_content);
			}
		} else if (v.getId() == R2.id.txt_send) {// 发送按钮：检验翻译内容有效性 ；调发送消息接口
			// The translated text is sent, not the typed text, and only once a translation is
			// shown.
			if (!txt_after.equals("")) {
				presenter.sendMessage(txt_after);
			}
		} else if (v.getId() == R2.id.txt_copy) {// 拷贝按钮：拷贝翻译结果到剪贴板

			// With no result the copy listener is removed, so later taps do nothing until
			// updateActionButtons registers it again after a translation.
			if (txt_after.equals(""))
				copyButton.setOnClickListener(null);
			else {
				copyToClipboard(txt_after);
				// requestDataFail is used here just to have the host show the copy confirmation
				// message.
				requestDataFail(getRes().getString(R2.string.message_translate_copy_toa));
				copyButton.setOnClickListener(this);
			}
		} else if (v.getId() == R2.id.iv_translate_back) {// 返回按钮：直接返回上页
			onfinish();
		} else if (v.getId() == R2.id.txt_translate_pop) {// 显示popupwindow
			showLanguagePopup();
			// While the popup is open, the sure button takes the back icon's place; the sure
			// button and the back key both restore it.
			sureButton.setVisibility(View.VISIBLE);
			backIcon.setVisibility(View.GONE);
		} else if (v.getId() == R2.id.txt_translate_sure) {// 点击确定按钮的操作
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
				sureButton.setVisibility(View.GONE);
				backIcon.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 显示语言选择器
	 */
	public void showLanguagePopup() {
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(getContext());
		View vv = inflater.inflate(R2.layout.widget_translate_pop, null);
		// Sized to the full display and anchored below topSpace. A new popup and adapter are built
		// on each open, seeded with the current selection.
		popupWindow = new PopupWindow(vv, wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight());
		popupWindow.showAsDropDown(topSpace);
		ListView list = (ListView) vv.findViewById(R2.id.lang_listview);
		languageAdapter = new LanguageAdapter(getContext(), languageNames, languageCodes, selectedLanguage);
		list.setAdapter(languageAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Saved as a string so initData can restore the same index next time.
				SpUtil.getInstance().putString("selector_position", String.valueOf(position));
				// The choice takes effect at once, while the popup stays open until sure or back
				// is pressed.
				languageText.setText(languageNames[position]);
				setLanguageCode(languageCodes[position]);
				selectedLanguage = position;
				languageAdapter.setSelectedPosition(position);
				languageAdapter.notifyDataSetChanged();
			}

		});
	}

	public void setLanguageCode(String code) {
		// presenter must already exist; see getPresenter.
		presenter.setLanguageCode(code);
	}

	/**
	 * android.text.ClipboardManager is the deprecated clipboard class, hence the suppression.
	 */
	@SuppressWarnings("deprecation")
	private void copyToClipboard(String txt_after) {
		ClipboardManager cp = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		cp.setText(txt_after);
	}

	@Override
	public void showTranslation(TranslateB tb) {
		// A null result or content is ignored, leaving any earlier translation on screen.
		if (tb != null && tb.getContent() != null) {
			translatedText.setText(tb.getContent());
			translatedText.setFocusable(true);
			updateActionButtons();
		}
	}

	private void updateActionButtons() {
		Drawable drawable = getRes().getDrawable(R2.drawable.iv_send_press);
		sendButton.setTextColor(getRes().getColor(R2.color.color_translate_light));
		sendButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		Drawable drawable1 = getRes().getDrawable(R2.drawable.iv_copy_press);
		copyButton.setTextColor(getRes().getColor(R2.color.color_translate_light));
		copyButton.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
		// Registers the copy listener again, since it may have been removed after a tap with no
		// result.
		copyButton.setOnClickListener(this);
	}

	public Resources getRes() {
		return getContext().getResources();
	}

	@Override
	public void closeView() {
		// Unlike onfinish, this does not hide the keyboard before handing off to the host.
		host.onfinish();
	}

	@Override
	public void onfinish() {
		hideKeyboard();
		host.onfinish();
	}

	@Override
	public FeedState getForm() {
		return host.getForm();
	}

	/**
	 * 关闭输入框隐藏键盘
	 */
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The hide call is made only while an input method is active.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);// 隐藏键盘
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only dismisses an open popup. Returning false leaves the key event unconsumed, so
		// other handlers still receive it.
		if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null) {
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
				sureButton.setVisibility(View.GONE);
				backIcon.setVisibility(View.VISIBLE);
			}
		}
		return false;
	}
}
