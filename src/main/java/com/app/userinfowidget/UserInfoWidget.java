/*
 * Runs a profile-editing screen: it shows the fields of one user record and lets the user change
 * each one through pickers, list dialogs, a full-screen multi-select popup or other screens,
 * passing every change to the presenter. initView binds the views, sets up the birthday picker and
 * registers for event-bus strings, and initData asks the presenter to load the record.
 * setCurrUserData then fills the texts and option lists and seeds the presenter with every current
 * value. Multi-select choices live in boolean arrays aligned with the option lists;
 * showSpeakSelector turns them into the static selectedIds/selectedNames, and confirmSelection
 * enforces the per-list maximum before committing. Pressing back saves through the presenter and
 * finishes, unless the interest popup is open.
 */
package com.app.userinfowidget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.model.protocol.EditListSexB;
import com.app.model.protocol.UserEditeBackB;
import com.app.model.protocol.bean.EditListB;
import com.app.resources8.AppResources;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.util.Logger;
import com.bigkoo.pickerview.TimePickerView;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoWidget extends BaseWidget implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, UserInfoView {

	/**
	 * View-level calls (network state, toasts, navigation to other editors, finish) are forwarded
	 * to this delegate, so setWidgetView must run before any of them.
	 */
	private UserInfoBaseView widgetView = null;
	private TextView sexText;

	private RelativeLayout languageLayout, countryLayout, monologueLayout,
			nicknameLayout, birthdayLayout, sexyLayout, heightLayout,
			weightLayout, weddingLayout, wantLayout, hobbyLayout,
			motherLanguageLayout, regionLayout,oftenRegionLayout;
	private TextView countryText,idText ,nicknameText, birthdayText, heightText, weightText,
			weddingText, kidsText, wantText, sexyText, hobbyText, motherLanguageText,
			monologueText, regionText,oftenRegionText;

	private TimePickerView birthdayPicker;

	private String monologueInput, regionInput,oftenRegionNames;

	/**
	 * Created lazily by getPresenter; initData, the birthday listener and every edit handler
	 * dereference it, so getPresenter must have run before them.
	 */
	private UserInfoPresenter presenter = null;
	private View dialogView = null;
	private Button submitButton = null;
	private Dialog pickerDialog = null;
	private Dialog speakingDialog = null;
	private PopupWindow hobbyPopup;
	/**
	 * Option ids from comma-split strings. They are matched against option ids to pre-tick the
	 * checked arrays, which are index-aligned with speakingOptions and interestOptions.
	 */
	private String[] interestIdArray,speakingIdArray;
	private String interestIds,customInterests;
	private boolean []interestChecked;
	private boolean []speakingChecked;
	private ListView speakingListView = null;
	private List<EditListSexB> sexOptions = null;
	private List<EditListB> sexualOrientationOptions = null;
	private List<EditListB> purposeOptions = null;
	private List<EditListB> interestOptions = null;
	private List<EditListB> marriageOptions = null;
	private List<EditListSexB> countryOptions = null;
	private List<EditListB> speakingOptions = null;
	private List<EditListB> languageOptions = null;
	private ListView optionListView;
	private UserInfoOptionsAdapter optionAdapter;
	private HobbyOptionsAdapter hobbyAdapter;
	private SpeakOptionsAdapter speakingAdapter;
	/**
	 * Shared row data, replaced by whichever of the spoken-language dialog or the interest popup
	 * was opened last.
	 */
	private List<Map<String, Object>> speakingItems;
	private UserEditeBackB currentUser=null;
	/**
	 * Static split-name lists; after a build they hold the selected names plus one trailing empty
	 * entry, which confirmSelection subtracts when counting.
	 */
	private static ArrayList<String> interestSplitNames=new ArrayList<String>();
	private static ArrayList<String> speakingSplitNames = new ArrayList<String>();
	/**
	 * 271 weights (30 to 300) and 96 heights (145 to 240), filled on each click before the choice
	 * dialog opens.
	 */
	private String [] weightOptions =new String[271];
	private String [] heightOptions = new String[96];
	/**
	 * Static and shared by the spoken-language and interest selectors: showSpeakSelector rebuilds
	 * both, and confirmSelection commits whichever list was built last. When non-empty, each ends
	 * with a trailing comma.
	 */
	public static String selectedNames="";
	public static String selectedIds=null;
	
	public UserInfoWidget(Context context) {
		super(context);
	}

	public UserInfoWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserInfoWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void netUnable() {
		widgetView.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		widgetView.netUnablePrompt();

	}

	@Override
	public void requestDataFail(String arg0) {
		widgetView.requestDataFail(arg0);
	}

	@Override
	public void requestDataFinish() {
		widgetView.requestDataFinish();
	}

	@Override
	public void startRequestData() {
		widgetView.startRequestData();

	}

	@Override
	protected void initView() {

		setContentView(AppResources.Layouts.user_info_layout);

		sexyText = (TextView) findViewById(AppResources.Ids.txt_user_info_sexy);
		countryText = (TextView) findViewById(AppResources.Ids.txt_user_info_country);
		monologueText = (TextView) findViewById(AppResources.Ids.txt_user_info_monologue);
		idText = (TextView) findViewById(AppResources.Ids.txt_user_info_id);
		nicknameText = (TextView) findViewById(AppResources.Ids.txt_user_info_nickname);
		birthdayText = (TextView) findViewById(AppResources.Ids.txt_user_info_birthday);
		wantText = (TextView) findViewById(AppResources.Ids.txt_user_info_want);
		hobbyText = (TextView) findViewById(AppResources.Ids.txt_user_info_aihao);
		heightText = (TextView) findViewById(AppResources.Ids.txt_user_info_high);
		weightText = (TextView) findViewById(AppResources.Ids.txt_user_info_weight);
		weddingText = (TextView) findViewById(AppResources.Ids.txt_user_info_wedding);
		kidsText = (TextView) findViewById(AppResources.Ids.txt_user_info_kids);
		sexText = (TextView) findViewById(AppResources.Ids.txt_user_info_sex);
		motherLanguageText = (TextView) findViewById(AppResources.Ids.txt_user_mother_language);
		oftenRegionText = (TextView)findViewById(AppResources.Ids.txt_user_often_region);

		sexyLayout = (RelativeLayout) findViewById(AppResources.Ids.click_user_info_sexy);
		languageLayout = (RelativeLayout) findViewById(AppResources.Ids.click_user_info_language);
		countryLayout = (RelativeLayout) findViewById(AppResources.Ids.click_user_info_country);
		monologueLayout = (RelativeLayout) findViewById(AppResources.Ids.click_user_info_monologue);
		nicknameLayout = (RelativeLayout) findViewById(AppResources.Ids.click_user_info_nickname);
		birthdayLayout = (RelativeLayout) findViewById(AppResources.Ids.click_user_info_birthday);
		heightLayout = (RelativeLayout) findViewById(AppResources.Ids.click_user_info_high);
		weightLayout = (RelativeLayout) findViewById(AppResources.Ids.click_user_info_weight);
		weddingLayout = (RelativeLayout) findViewById(AppResources.Ids.click_user_info_weeding);
		wantLayout = (RelativeLayout) findViewById(AppResources.Ids.click_user_info_want);
		hobbyLayout = (RelativeLayout) findViewById(AppResources.Ids.click_user_info_aihao);
		motherLanguageLayout = (RelativeLayout) findViewById(AppResources.Ids.click_info_mother_language);
		regionLayout = (RelativeLayout) findViewById(AppResources.Ids.click_user_info_region);
		regionText = (TextView) findViewById(AppResources.Ids.txt_user_info_region);
		oftenRegionLayout = (RelativeLayout) findViewById(AppResources.Ids.click_user_often_region);

		birthdayPicker = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);

		Calendar calendar = Calendar.getInstance();

		// selectable birth years: 65 to 18 years ago
		birthdayPicker.setRange(calendar.get(Calendar.YEAR) - 65,
				calendar.get(Calendar.YEAR) - 18);
		// The picker opens on today's month and day 65 years back, the first year of its range; in
		// year Y the range is Y-65 to Y-18 and the picker starts in Y-65.
		calendar.add(Calendar.YEAR, -65);
		birthdayPicker.setTime(calendar.getTime());
		birthdayPicker.setCyclic(false);
		birthdayPicker.setCancelable(true);
		birthdayPicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				// The same yyyy-MM-dd string is both displayed and passed to the presenter.
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				birthdayText.setText(format.format(date));

				presenter.setBirthday(format.format(date));
			}
		});

		// Paired with unregister in onDestroy; string events then arrive at onEventMainThread on
		// the main thread.
		EventBus.getDefault().register(this);
	}

	/**
	 * Handles "prefix:value" messages posted on the event bus.
	 */
	public void onEventMainThread(String event) {
		// Each prefix must sit at the start of the event, because its presence is tested with
		// contains but exactly its length is deleted from index 0. For example, "monologue:Hello"
		// loses its first 10 characters and "Hello" goes to type 3.
		String str=null;
		StringBuffer sb = new StringBuffer(event);
		if (event.contains("often_regions:")) {
			str=sb.delete(0, 14).toString();
			setTextByType(str,1);
		}else if (event.contains("custom_interest:")) {
			str=sb.delete(0, 16).toString();
			setTextByType(str,2);
		}else if(event.contains("monologue:")) {
			str =sb.delete(0, 10).toString();
			setTextByType(str,3);
		}else if(event.contains("region:")) {
			str = sb.delete(0,7).toString();
			setTextByType(str,4);
		}
	}
	/**
	 * Types: 1 is often-visited regions, 2 is custom interests, 3 is monologue, and any other
	 * number is region. Empty or null text becomes "" before it reaches the presenter or the view.
	 */
	private void setTextByType(String str,int num){
		if (num==1) {
			oftenRegionNames="";
			oftenRegionNames=str;
			presenter.setOftenRegions(nonNullText(str));
			oftenRegionText.setText(nonNullText(str));
		}else if (num==2) {
			if (!TextUtils.isEmpty(str)) {
				presenter.setCustomInterests(str);
			}else {
				presenter.setCustomInterests("");
			}
			customInterests="";
			customInterests=str;
			// The shown hobbies combine the selected interest names with the custom text; for
			// example, "Music," and "Chess" give "Music,Chess".
			hobbyText.setText(concatText(interestIds, str));
		}else if (num==3) {
			presenter.setMonologue(nonNullText(str));
			monologueText.setText(nonNullText(str));
		}else {
			presenter.setRegion(nonNullText(str));
			regionText.setText(nonNullText(str));
		}
	}
	
	@Override
	protected void initData() {
		presenter.loadUserInfo();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void addListeners() {

		languageLayout.setOnClickListener(this);
		countryLayout.setOnClickListener(this);
		monologueLayout.setOnClickListener(this);
		nicknameLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		heightLayout.setOnClickListener(this);
		weightLayout.setOnClickListener(this);
		weddingLayout.setOnClickListener(this);
		sexyLayout.setOnClickListener(this);
		wantLayout.setOnClickListener(this);
		hobbyLayout.setOnClickListener(this);
		motherLanguageLayout.setOnClickListener(this);
		regionLayout.setOnClickListener(this);
		oftenRegionLayout.setOnClickListener(this);
	}

	@Override
	public BasePresenter getPresenter() {
		if (this.presenter == null) {
			this.presenter = new UserInfoPresenter(this);
		}

		return this.presenter;
	}

	@Override
	public void setWidgetView(BaseView iview) {
		this.widgetView = (UserInfoBaseView) iview;
	}

	@Override
	public void onClick(View v) {

		int index = v.getId();
		// The monologue editor gets monologueInput when it is non-empty, otherwise the loaded
		// value, with mode 0. If no data has loaded yet, nothing opens.
		if (index == AppResources.Ids.click_user_info_monologue) {
			if (!TextUtils.isEmpty(monologueInput)) {
				widgetView
						.toSetMobologue(
								monologueInput,
								0);
			} else if (currentUser != null) {
				widgetView
						.toSetMobologue(
								currentUser.getMonologue(),
								0);
			}
		} else if (index == AppResources.Ids.click_user_info_nickname) {
			widgetView.toSetNickname();
		} else if (index == AppResources.Ids.click_user_info_country) {
			showOptionDialog("country");
		} else if (index == AppResources.Ids.click_user_info_birthday) {
			birthdayPicker.show();
		} else if (index == AppResources.Ids.click_user_info_high) {
			// Index i maps to height i+145, so the 96 entries run from 145 to 240.
			int j = 0;
			for (int i = 0; i < heightOptions.length; i++) {
				j = i + 145;
				heightOptions[i] = j + "";
			}
			showChoiceDialog(heightOptions, 5);
		} else if (index == AppResources.Ids.click_user_info_weeding) {
			showOptionDialog("ganqing");
		} else if (index == AppResources.Ids.click_user_info_language) {
			// speakingOptions stays null until setCurrUserData runs, so a tap before the data
			// loads does nothing; the same holds for interests below.
			if (speakingOptions != null) {
				showSpeakingDialog();
			}
		} else if (index == AppResources.Ids.click_user_info_weight) {
			// Index i maps to weight i+30, so the 271 entries run from 30 to 300.
			int j = 0;
			for (int i = 0; i < weightOptions.length; i++) {
				j = i + 30;
				weightOptions[i] = j + "";
			}
			showChoiceDialog(weightOptions, 7);
		} else if (index == AppResources.Ids.click_user_info_sexy) {
			showOptionDialog("sexy");
		} else if (index == AppResources.Ids.click_user_info_want) {
			showOptionDialog("want");
		} else if (index == AppResources.Ids.click_user_info_aihao) {
			if (interestOptions != null) {
				showHobbyPopup();
			}
		}else if(index==AppResources.Ids.click_info_mother_language){
			showOptionDialog("mother_language");
		}
		else if(index == AppResources.Ids.click_user_info_region){
			// The region editor reuses the monologue entry point with mode 1 and prefers
			// regionInput over the loaded region.
			if (!TextUtils.isEmpty(regionInput)) {
				widgetView
				.toSetMobologue(regionInput,
						1);
			} else if(currentUser !=null){
				widgetView.toSetMobologue(currentUser.getRegion(),1);
			}
		}else if(index==AppResources.Ids.click_user_often_region){
			if (currentUser!=null) {
				// Opens the regions editor with the current names and code 1, the same number
				// setTextByType uses for often-visited regions.
				widgetView.toSetRegions(oftenRegionNames,1);
			}
		}
	}
	public void showSpeakingDialog(){
		LayoutInflater inlaInflater = LayoutInflater.from(getContext());
		dialogView = inlaInflater.inflate(
				AppResources.Layouts.user_select_list, null);
		submitButton = (Button) dialogView.findViewById(AppResources.Ids.btn_submit_select);
		speakingListView = (ListView) dialogView.findViewById(AppResources.Ids.select_list);
		// Ticks every option whose id appears in speakingIdArray. Entries that are already true
		// are never cleared here.
		for (int i = 0; i < speakingOptions.size(); i++) {
			for (int j = 0; j < speakingIdArray.length; j++) {
				if(speakingOptions.get(i).getId().equals(speakingIdArray[j])){
					speakingChecked[i] = true;
					break;
				}
			}
		}
		// The confirmed selection starts from what is ticked, not from the last dialog's.
		showSpeakSelector(1, speakingChecked);
		speakingItems = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < speakingOptions.size(); i++) {
			Map<String, Object> option = new HashMap<String, Object>();
			// Each displayed name carries a trailing comma.
			option.put("value", speakingOptions.get(i).getName()+",");
			speakingItems.add(option);
		}
		speakingAdapter = new SpeakOptionsAdapter(getContext(), speakingItems, speakingChecked, presenter);
		speakingListView.setAdapter(speakingAdapter);
		// A new dialog is built on every open. Its submit button goes through confirmSelection,
		// which may keep it open and show a toast.
		speakingDialog = new Dialog(getContext());
		speakingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		speakingDialog.setContentView(dialogView);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				confirmSelection(1);
			}
		});
		speakingDialog.show();
	}
	public static int getStatusBarHeight(Context context){
		int statusBarHeight = 0;
		try {
			// Reads the platform's internal status_bar_height dimension by reflection. Any failure
			// is logged and yields 0, so the popup then takes the full display height.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusBarHeight;
	}
	public void showHobbyPopup(){
		WindowManager wm = ((Activity) getContext()).getWindowManager();
		LayoutInflater inlaInflater = LayoutInflater.from(getContext());
		View layout = inlaInflater.inflate(
				AppResources.Layouts.pop_hobby_item, null);
		// Popup size is the full display width by the display height minus the status bar,
		// anchored at the bottom of this widget.
		hobbyPopup = new PopupWindow(layout, wm.getDefaultDisplay().getWidth(),
				wm.getDefaultDisplay().getHeight()-getStatusBarHeight(getContext()));
		Logger.info("", getStatusBarHeight(getContext())+"");
		hobbyPopup.showAtLocation(this, Gravity.BOTTOM, 0, 0);
		TextView txt_sure = (TextView)layout.findViewById(AppResources.Ids.txt_pop_sure);
		TextView txt_selector = (TextView)layout.findViewById(AppResources.Ids.txt_selector);
		ListView listview = (ListView)layout.findViewById(AppResources.Ids.list_pop);
		ImageView iv_back = (ImageView)layout.findViewById(AppResources.Ids.iv_pop_back);
		for (int i = 0; i < interestOptions.size(); i++) {
			for (int j = 0; j < interestIdArray.length; j++) {
				if(interestOptions.get(i).getId().equals(interestIdArray[j])){
					interestChecked[i] = true;
					break;
				}
			}
		}
		// Rebuilds selectedIds/selectedNames from the ticked interests before the list is shown,
		// so confirming without changes commits the same set.
		showSpeakSelector(2, interestChecked);
		Logger.info("", interestIdArray+"");
		speakingItems = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < interestOptions.size(); i++) {
			Map<String, Object> option = new HashMap<String, Object>();
			option.put("value", interestOptions.get(i).getName()+",");
			speakingItems.add(option);
		}
		hobbyAdapter = new HobbyOptionsAdapter(getContext(), speakingItems, interestChecked, presenter);
		listview.setAdapter(hobbyAdapter);
		hobbyAdapter.notifyDataSetChanged();
		// Closes the popup and opens the custom-interest editor with code 2, the number
		// setTextByType uses for custom interests.
		txt_selector.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				hobbyPopup.dismiss();
				if(currentUser != null){
					widgetView.toSetRegions(
							customInterests,
							2);
				}
			}
		});
		// The back arrow only dismisses; nothing reaches the presenter.
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(hobbyPopup !=null && hobbyPopup.isShowing()){
					hobbyPopup.dismiss();
				}
			}
		});
		
		txt_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				confirmSelection(2);
			}
		});
	}
	/**
	 * @param num 1 语言,2 兴趣
	 */
	public void confirmSelection(int num){
		// The split list holds one trailing empty entry, hence size()-1. For "A,B," the list is
		// [A, B, ""], which counts as 2 choices. With nothing ticked the list is empty and the
		// count -1 always passes. currentUser is non-null here, since the dialog opens only after
		// setCurrUserData has filled speakingOptions.
		if(num == 1){
			if (speakingSplitNames.size()-1>currentUser.getSpeaking_options().getMax()) {
				widgetView.showToast(getResources().getString(AppResources.Strings.txt_chose_num)+currentUser.getSpeaking_options().getMax()+
						getResources().getString(AppResources.Strings.txt_chose_ge));
			}else{
				// kidsText is the field that shows spoken languages, matching setCurrUserData.
				kidsText.setText(selectedNames);
				presenter.setSpeaking(selectedIds);
				speakingDialog.cancel();
			}
		}else if(num == 2){
			if(interestSplitNames.size()-1>currentUser.getInterests_options().getMax()){
				widgetView.showToast(getResources().getString(AppResources.Strings.txt_chose_num)+currentUser.getInterests_options().getMax()+
									getResources().getString(AppResources.Strings.txt_chose_ge));
			}else{
				// Unlike the language branch of showSpeakSelector, the interest branch does not
				// update interestIdArray, so it is refreshed here so that the next popup pre-ticks
				// the committed set.
				interestIdArray = selectedIds.split(",");
				interestIds=selectedNames;
				presenter.setInterests(selectedIds);
				final String str_aihao = hobbyText.getText().toString().trim();
				// The custom interests are appended only when the hobby text was non-empty.
				// selectedNames already ends with a comma, so "Music," plus "Chess" gives
				// "Music,Chess".
				if (!TextUtils.isEmpty(str_aihao)) {
					StringBuffer sb = new StringBuffer(selectedNames);
					hobbyText.setText(sb.append(customInterests).toString());
				}else{
					hobbyText.setText(selectedNames);
				}
				hobbyPopup.dismiss();
			}
		}
	}
	/**
	 * Maps null and "" to "" and returns any other string unchanged.
	 */
	public String nonNullText(String string) {
		if (TextUtils.isEmpty(string)) {
			return "";
		}
		return string;
	}
	/**
	 * Splits on every occurrence of splitsign and keeps the remainder as the last element. For
	 * example, "A,B," gives [A, B, ""], text with no separator gives a single element, and ""
	 * gives [""].
	 */
	public void splitIntoSpeakingList(String str,String splitsign){
    	speakingSplitNames.clear();
        int index;  
        while((index = str.indexOf(splitsign)) != -1){  
        	speakingSplitNames.add(str.substring(0, index));  
            str = str.substring(index+splitsign.length());  
        }  
        speakingSplitNames.add(str);  
	}
	public void splitIntoInterestList(String str,String splitsign){
    	interestSplitNames.clear();
        int index;  
        while((index = str.indexOf(splitsign)) != -1){  
        	interestSplitNames.add(str.substring(0, index));  
            str = str.substring(index+splitsign.length());  
        }  
        interestSplitNames.add(str);  
	}

	/**
	 * Shows a single-choice list dialog for the given option type.
	 */
	public void showOptionDialog(String type) {
		LayoutInflater inlaInflater = LayoutInflater.from(getContext());
		dialogView = inlaInflater.inflate(
				AppResources.Layouts.userinfo_dialog, null);
		optionListView = (ListView) dialogView.findViewById(AppResources.Ids.listview_item);

		if (type.equals("country")) {
			optionAdapter = new UserInfoOptionsAdapter("country",getContext(), sexOptions,
					sexualOrientationOptions, purposeOptions, interestOptions,
					marriageOptions, countryOptions, speakingOptions, languageOptions);
			optionListView.setAdapter(optionAdapter);
			optionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					countryText.setText(countryOptions.get(position).getName());
					presenter.setCountryId(countryOptions.get(position).getId());
					// pickerDialog is assigned after these listeners but before show(), so it is
					// set by the time any item can be clicked.
					pickerDialog.dismiss();
				}
			});
		} else if (type.equals("ganqing")) {
			optionAdapter = new UserInfoOptionsAdapter("ganqing",getContext(), sexOptions,
					sexualOrientationOptions, purposeOptions, interestOptions,
					marriageOptions, countryOptions, speakingOptions, languageOptions);
			optionListView.setAdapter(optionAdapter);
			optionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					weddingText.setText(marriageOptions.get(position).getName());
					presenter.setMarriage(marriageOptions.get(position).getId());
					pickerDialog.dismiss();
				}
			});
		} else if (type.equals("sexy")) {
			optionAdapter = new UserInfoOptionsAdapter("sexy",getContext(), sexOptions,
					sexualOrientationOptions, purposeOptions, interestOptions,
					marriageOptions, countryOptions, speakingOptions, languageOptions);
			optionListView.setAdapter(optionAdapter);
			optionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					sexyText.setText(sexualOrientationOptions.get(position)
							.getName());
					presenter.setSexualOrientation(sexualOrientationOptions
							.get(position).getId());
					pickerDialog.dismiss();
				}
			});
		} else if (type.equals("want")) {
			optionAdapter = new UserInfoOptionsAdapter("want",getContext(), sexOptions,
					sexualOrientationOptions, purposeOptions, interestOptions,
					marriageOptions, countryOptions, speakingOptions, languageOptions);
			optionListView.setAdapter(optionAdapter);
			optionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					wantText.setText(purposeOptions.get(position).getName());
					presenter.setPurpose(purposeOptions.get(position).getId());
					pickerDialog.dismiss();
				}
			});
		}else if (type.equals("sex")) {
			optionAdapter = new UserInfoOptionsAdapter("sex",getContext(), sexOptions,
					sexualOrientationOptions, purposeOptions, interestOptions,
					marriageOptions, countryOptions, speakingOptions, languageOptions);
			optionListView.setAdapter(optionAdapter);
			optionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {
					sexText.setText(sexOptions.get(position).getName());
					presenter.setSex(sexOptions.get(position).getId());
					pickerDialog.dismiss();
				}
			});
		}else if(type.equals("mother_language")){
			optionAdapter = new UserInfoOptionsAdapter("mother_language",getContext(), sexOptions,
					sexualOrientationOptions, purposeOptions, interestOptions,
					marriageOptions, countryOptions, speakingOptions, languageOptions);
			optionListView.setAdapter(optionAdapter);
			optionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {
					motherLanguageText.setText(languageOptions.get(position).getName());
					presenter.setLanguage(languageOptions.get(position).getId());
					pickerDialog.dismiss();
				}
			});
		}
		pickerDialog = new Dialog(getContext());
		pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pickerDialog.setContentView(dialogView);
		pickerDialog.show();
	}

	private class OptionClickListener implements DialogInterface.OnClickListener {

		// 5 = height, 7 = weight
		int dialogType = 0;

		public OptionClickListener(int clickFlag) {
			this.dialogType = clickFlag;
		}

		@Override
		public void onClick(DialogInterface dia, int item) {

			if (dialogType == 5) {
				heightText.setText(heightOptions[item]);
				// Every height from 145 to 240 has three digits, so the substring is the whole
				// value.
				presenter.setHeight(Integer.parseInt(heightOptions[item].substring(0,3)));
			} else if (dialogType == 7) {
				weightText.setText(weightOptions[item]);
				presenter.setWeight(Integer.parseInt(weightOptions[item].replaceAll("", "")));
			}
		}
	}

	/**
	 * The index of the tapped item selects the entry in the same array that OptionClickListener
	 * reads.
	 */
	private void showChoiceDialog(String[] options, int clickFlag) {
		new AlertDialog.Builder(getContext())
				.setItems(options, new OptionClickListener(clickFlag)).create()
				.show();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}

	@Override
	public void setCurrUserData(UserEditeBackB curruser) {
		// A null record is ignored and leaves all previous state in place.
		if (curruser != null) {
			this.currentUser = curruser;
			this.sexOptions = curruser.getSex_options().getList();
			this.sexualOrientationOptions = curruser
					.getSexual_orientation_options().getList();
			this.purposeOptions = curruser.getPurpose_options().getList();
			this.interestOptions = curruser.getInterests_options().getList();
			this.marriageOptions = curruser.getMarriage_options().getList();
			this.countryOptions = curruser.getCountry_id_options().getList();
			this.speakingOptions = curruser.getSpeaking_options().getList();
			// Mother-language choices are read from the spoken-language options, so both dialogs
			// list the same entries.
			this.languageOptions = curruser.getSpeaking_options().getList();
			this.speakingIdArray=curruser.getSpeaking_ids().split(",");
			// The checked arrays are rebuilt all-false on every load and sized to their option
			// lists. showSpeakingDialog and showHobbyPopup tick them from the id arrays.
			this.speakingChecked=new boolean[curruser.getSpeaking_options().getList().size()];
			this.interestIdArray = curruser.getInterests_ids().split(",");
			interestChecked = new boolean[curruser.getInterests_options().getList().size()];
			this.idText.setText(curruser.getId() + "");
			this.sexText.setText(curruser.getSex_text());
			this.countryText.setText(curruser.getCountry());
			this.regionText.setText(curruser.getRegion());
			this.nicknameText.setText(curruser.getNickname());
			this.birthdayText.setText(curruser.getBirthday());
			// A height or weight of 0 is shown as the default placeholder string instead of a
			// number.
			if (curruser.getHeight() == 0) {
				this.heightText.setText(getResources()
						.getString(AppResources.Strings.string_user_info_default));
			} else {
				this.heightText.setText(curruser.getHeight() + "");
			}

			if (curruser.getWeight() == 0) {
				this.weightText.setText(getResources()
						.getString(AppResources.Strings.string_user_info_default));
			} else {
				this.weightText.setText(curruser.getWeight() + "");
			}

			this.weddingText.setText(curruser.getMarriage());
			this.kidsText.setText(curruser.getSpeaking());
			this.wantText.setText(curruser.getPurpose());
			this.sexyText.setText(curruser.getSexual_orientation());
			this.hobbyText.setText(joinInterests(curruser.getInterests(),
					curruser.getCustom_interests()));
			this.customInterests=curruser.getCustom_interests();
			this.interestIds=curruser.getInterests();
			this.motherLanguageText.setText(curruser.getLanguage());
			this.monologueText.setText(curruser.getMonologue());
			this.oftenRegionText.setText(curruser.getOften_regions());
			this.oftenRegionNames=curruser.getOften_regions();

			// Seeds the presenter with every loaded value, so fields the user never touches are
			// still present when saveUserInfo runs.
			presenter.setInterests(curruser.getInterests_ids());
			presenter.setSpeaking(curruser.getSpeaking_ids());
			presenter.setPurpose(curruser.getPurpose_ids());
			presenter.setSexualOrientation(curruser.getSexual_orientation_ids());
			presenter.setLanguage(curruser.getLanguage_ids());
			presenter.setMarriage(curruser.getMarriage_ids());
			presenter.setHeight(curruser.getHeight());
			presenter.setWeight(curruser.getWeight());
			presenter.setMonologue(curruser.getMonologue());
			presenter.setRegion(curruser.getRegion());
			presenter.setOftenRegions(curruser.getOften_regions());
			presenter.setCustomInterests(curruser.getCustom_interests());
		}
	}

	/**
	 * Joins with a comma when both are non-empty ("Music","Chess" gives "Music,Chess"). When both
	 * are empty it returns null, and when only one is non-empty it returns that one.
	 */
	public String joinInterests(String str1, String str2) {
		if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
			str1 += "," + str2;
		} else if (TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2) == false) {
			str1 = null;
		} else if (TextUtils.isEmpty(str1) == false
				&& TextUtils.isEmpty(str2)) {

		} else {
			str1 = str2;
		}
		return str1;
	}

	/**
	 * Same cases as joinInterests but with no separator, for names that already end in a comma
	 * ("Music," and "Chess" give "Music,Chess").
	 */
	public String concatText(String str1, String str2) {
		if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
			str1 += str2;
		} else if (TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2) == false) {
			str1 = null;
		} else if (TextUtils.isEmpty(str1) == false
				&& TextUtils.isEmpty(str2)) {

		} else {
			str1 = str2;
		}
		return str1;
	}

	@Override
	public void toSetNickname() {
	}

	@Override
	public void finish() {
		widgetView.finish();
	};

	public boolean handleActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Only request code 1 (nickname) is handled, and a null Intent is ignored. The method
		// returns false in every case.
		if (data != null) {
			Bundle bundle = data.getExtras();
			switch (requestCode) {
			case 1:
				nicknameText.setText(bundle.getString("nickname"));
				presenter.setNickname(bundle.getString("nickname"));
				break;
			default:
				break;
			}
		}
		return false;
	}

	@Override
	public void showToast(String str) {
	}

	@Override
	public void toSetMobologue(String moblogue, int i) {
		widgetView.toSetMobologue(moblogue, i);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // With the interest popup open, back rebuilds the selection strings from the checked array
        // and closes the popup without committing. Otherwise it saves through the presenter and
        // closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  
            if(hobbyPopup !=null && hobbyPopup.isShowing()){
            	showSpeakSelector(2,interestChecked);
            	hobbyPopup.dismiss();
            }else{
            	presenter.saveUserInfo();
            	finish();
            }
        }
        // Returns true for every key code, so all key presses are consumed here.
        return true;
    }  

	@Override
	public void toSetRegions(String oftenRegions, int regionsRequestCode) {
		widgetView.toSetRegions(oftenRegions, regionsRequestCode);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in initView.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void showSpeakSelector(int flag, boolean[] selectors) {
		// The checked arrays are null until setCurrUserData has run; a null array leaves the
		// selection strings as they were.
		if(selectors !=null){
			if (flag ==1) {			
				selectedIds="";
				selectedNames ="";
				speakingSplitNames.clear();
				// For options [A, B, C] ticked [true, false, true], this gives selectedIds
				// "idA,idC,", selectedNames "A,C," and split list [A, C, ""].
				for (int i = 0; i < selectors.length; i++) {
					if(selectors[i] == true){
						selectedIds+=speakingOptions.get(i).getId()+",";
						selectedNames+= speakingOptions.get(i).getName()+",";
						// The split is re-run after each hit and clears the list first, so the
						// final list matches the complete selectedNames.
						splitIntoSpeakingList(selectedNames, ",");
					}
				}
				// Keeps the spoken-language ids in step with the ticks, so the next
				// showSpeakingDialog pre-ticks the same set.
				speakingIdArray=selectedIds.split(",");
			}else{
				interestSplitNames.clear();
				selectedIds="";
				selectedNames="";
				for (int i = 0; i < selectors.length; i++) {
					if(selectors[i] == true){
						selectedIds +=interestOptions.get(i).getId()+",";
						selectedNames +=interestOptions.get(i).getName()+",";
						splitIntoInterestList(selectedNames, ",");
					}
				}
			}
		}
	}

}
