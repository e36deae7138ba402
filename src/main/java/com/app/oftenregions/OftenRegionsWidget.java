/*
 * Lets the user fill up to five text rows of regions. The add control reveals the next hidden row,
 * from two to five, once row one has text, and each delete control clears its row and hides rows
 * two to five. regionCount tracks how many extra rows are open. loadRegions splits a comma-joined
 * string back into the rows. submitRegions trims every row, joins the non-empty ones with commas
 * and posts the result on the default EventBus with a prefix chosen by type, then asks the host
 * view to go back. initView must run first, since every other method uses the fields it fills, and
 * setWidgetView must supply the host before a submit.
 */
package com.app.oftenregions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.resources8.AppResources;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;

import de.greenrobot.event.EventBus;

public class OftenRegionsWidget extends BaseWidget implements View.OnClickListener{
	private OftenRegionsView view;
	private View layoutOne,layoutTwo,layoutThree,layoutFour,layoutFive;
	private ImageView delOne,delTwo,delThree,delFour,delFive;
	private EditText editOne,editTwo,editThree,editFour,editFive;
	private TextView addText;
	/**
	 * Number of extra rows (two to five) currently open: add raises it, each row two to five
	 * delete lowers it, and restoreRegions sets it to the number of restored parts minus one.
	 */
	private int regionCount = 0;
	/**
	 * Cap checked before incrementing in onClick; showRegionItem undoes a step that reaches it, so
	 * the count in practice stays at most 4.
	 */
	private final int maxRegions = 5;
	/**
	 * Both arrays hold the five trimmed row texts from the last submit of their type, blanks
	 * included; nothing else reads them.
	 */
	private String[] oftenRegions;
	private String[] customRegions;
	
	public OftenRegionsWidget(Context context) {
		super(context);
	}

	public OftenRegionsWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OftenRegionsWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	protected void initView() {
		// The layout must be inflated before any findViewById lookup, or each field would be null.
		super.setContentView(AppResources.Layouts.widget_regions);
		layoutOne = this.findViewById(AppResources.Ids.layout_item_one);
		layoutTwo = this.findViewById(AppResources.Ids.layout_item_two);
		layoutThree = this.findViewById(AppResources.Ids.layout_item_three);
		layoutFour = this.findViewById(AppResources.Ids.layout_item_four);
		layoutFive = this.findViewById(AppResources.Ids.layout_item_five);
		delOne = (ImageView) this.findViewById(AppResources.Ids.iv_del_one);
		delTwo = (ImageView) this.findViewById(AppResources.Ids.iv_del_two);
		delThree = (ImageView) this.findViewById(AppResources.Ids.iv_del_three);
		delFour = (ImageView) this.findViewById(AppResources.Ids.iv_del_four);
		delFive = (ImageView) this.findViewById(AppResources.Ids.iv_del_five);
		editOne = (EditText) this.findViewById(AppResources.Ids.edit_write_one);
		editTwo = (EditText) this.findViewById(AppResources.Ids.edit_write_two);
		editThree = (EditText) this.findViewById(AppResources.Ids.edit_write_three);
		editFour = (EditText) this.findViewById(AppResources.Ids.edit_write_four);
		editFive = (EditText) this.findViewById(AppResources.Ids.edit_write_five);
		addText = (TextView) this.findViewById(AppResources.Ids.txt_add);
	}

	@Override
	public void setWidgetView(BaseView iview) {
		view = (OftenRegionsView) iview;	
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void addListeners() {
		delOne.setOnClickListener(this);
		delTwo.setOnClickListener(this);
		delThree.setOnClickListener(this);
		delFour.setOnClickListener(this);
		delFive.setOnClickListener(this);
		addText.setOnClickListener(this);
	}

	@Override
	public BasePresenter getPresenter() {
		return null;
	}

	@Override
	public void onClick(View v) {
	    // Add does nothing while row one is blank, so extra rows can only open after a first
	    // entry.
	    if(v.getId() == AppResources.Ids.txt_add){
	    	if(!TextUtils.isEmpty(editOne.getText().toString().trim())){
	    		if(regionCount< maxRegions){
	    			regionCount++;
	    			showRegionItem(regionCount);
	    		}
	    	}
	    }
	    // Row one's delete only clears its text; row one is never hidden and regionCount is
	    // unchanged.
	    if(v.getId() == AppResources.Ids.iv_del_one){
	    	if(!editOne.getText().toString().trim().equals("")){
	    		editOne.setText("");
	    	}
	    }
	    // Both branches hide the row and lower the count; a filled row is also cleared, so a
	    // reopened row starts empty.
	    if(v.getId() == AppResources.Ids.iv_del_two){
	    	if(editTwo.getText().toString().trim().equals("")){
	    		layoutTwo.setVisibility(View.GONE);
	    		regionCount--;
	    	}else{
	    		editTwo.setText("");
	    		layoutTwo.setVisibility(View.GONE);
	    		regionCount--;
	    	}
	    }
	    if(v.getId() == AppResources.Ids.iv_del_three){
	    	if(editThree.getText().toString().trim().equals("")){
	    		layoutThree.setVisibility(View.GONE);
	    		regionCount--;
	    	}else{
	    		editThree.setText("");
	    		layoutThree.setVisibility(View.GONE);
	    		regionCount--;
	    	}
	    }
	    if(v.getId() == AppResources.Ids.iv_del_four){
	    	if(editFour.getText().toString().trim().equals("")){
	    		layoutFour.setVisibility(View.GONE);
	    		regionCount--;
	    	}else{
	    		editFour.setText("");
	    		layoutFour.setVisibility(View.GONE);
	    		regionCount--;
	    	}
	    }
	    if(v.getId() == AppResources.Ids.iv_del_five){
	    	if(editFive.getText().toString().trim().equals("")){
	    		layoutFive.setVisibility(View.GONE);
	    		regionCount--;
	    	}else{
	    		editFive.setText("");
	    		layoutFive.setVisibility(View.GONE);
	    		regionCount--;
	    	}
	    }
	}
	/**according regionCount to show item**/
	private void showRegionItem(int count) {
		// A count of 5 means the increment went past four extra rows, so it is taken back and no
		// row is shown. Otherwise the first hidden row in the order two, three, four, five is
		// revealed. For example, with rows two and four open, add moves the count from 2 to 3 and
		// reveals row three. Only revealing row two highlights the add button.
		if(count == 5){
			regionCount--;
		}
		else if(layoutTwo.getVisibility() != View.VISIBLE){
			layoutTwo.setVisibility(View.VISIBLE);
			highlightAddButton();
		}
		else if(layoutThree.getVisibility() != View.VISIBLE){
			layoutThree.setVisibility(View.VISIBLE);
		}
		else if(layoutFour.getVisibility() != View.VISIBLE){
			layoutFour.setVisibility(View.VISIBLE);
		}
		else if(layoutFive.getVisibility() != View.VISIBLE){
			layoutFive.setVisibility(View.VISIBLE);
		}		
	}
	/**
	 * Switches the add text to the main colour and puts the pressed icon on its left; no method
	 * here switches it back.
	 */
	private void highlightAddButton() {
		addText.setTextColor(getResources().getColor(AppResources.Colors.dating_mainColor));
		@SuppressWarnings("deprecation")
		Drawable draw = getResources().getDrawable(AppResources.Drawables.iv_add_press); 
		addText.setCompoundDrawablesWithIntrinsicBounds(draw, null, null, null);  
	}
	/**
	 * Type 1 stores and posts the often-regions list; any other type uses the custom list. Blank
	 * rows stay in the array but joinRegions drops them. For example, "A", "", "B", "", "" posts
	 * "A,B".
	 */
	public void submitRegions(int type){
		String textOne = editOne.getText().toString().trim();
		String textTwo = editTwo.getText().toString().trim();
		String textThree = editThree.getText().toString().trim();
		String textFour = editFour.getText().toString().trim();
		String textFive = editFive.getText().toString().trim();
		if(type==1){
			oftenRegions = new String[]{textOne,textTwo,textThree,textFour,textFive};
			String reginString = joinRegions(oftenRegions);
			sendRegions(reginString,1);
		}else{
			customRegions = new String[]{textOne,textTwo,textThree,textFour,textFive};
			String reginString = joinRegions(customRegions);
			sendRegions(reginString,2);
		}
	}
	/**Post the regions on the event bus, then go back**/
	public void sendRegions(String regions,int type){
		// The posted string is the prefix plus the joined regions. An empty join still posts the
		// bare prefix.
		if(type ==1){
			EventBus.getDefault().post("often_regions:"+regions);
		}else{
			EventBus.getDefault().post("custom_interest:"+regions);
		}
		goBack();
	}
	/**
	 * Requires setWidgetView to have supplied the host first.
	 */
	public void goBack(){
		view.back();
	}
	/**div string and set editText**/
	public void loadRegions(String regions,int type) {
		// A null string leaves every row untouched. Both type branches restore the same way, so
		// type does not change the result.
		if(regions!=null){
			if(type==1){
				restoreRegions(regions);
			}else{
				restoreRegions(regions);
			}
		}
	}
	/**
	 * Splits on commas and fills rows one up to the part count, making each filled row visible and
	 * setting regionCount to parts minus one. For example, "A,B,C" fills rows one to three and
	 * sets regionCount to 2. Rows past the part count are neither cleared nor hidden, and more
	 * than five parts change nothing.
	 */
	private void restoreRegions(String regions) {
		String[] str = new String(regions).split(",");
		if(str.length==5){
			editFive.setText(str[4]);
			layoutFive.setVisibility(View.VISIBLE);
			editFour.setText(str[3]);
			layoutFour.setVisibility(View.VISIBLE);
			editThree.setText(str[2]);
			layoutThree.setVisibility(View.VISIBLE);
			editTwo.setText(str[1]);
			layoutTwo.setVisibility(View.VISIBLE);
			editOne.setText(str[0]);
			layoutOne.setVisibility(View.VISIBLE);
			highlightAddButton();
			regionCount = 4;
		}
		// Only one length block can match, so the separate ifs act like an else-if chain.
		if(str.length==4){
			editFour.setText(str[3]);
			layoutFour.setVisibility(View.VISIBLE);
			editThree.setText(str[2]);
			layoutThree.setVisibility(View.VISIBLE);
			editTwo.setText(str[1]);
			layoutTwo.setVisibility(View.VISIBLE);
			editOne.setText(str[0]);
			layoutOne.setVisibility(View.VISIBLE);
			highlightAddButton();
			regionCount = 3;
		}
		if(str.length==3){
			editThree.setText(str[2]);
			layoutThree.setVisibility(View.VISIBLE);
			editTwo.setText(str[1]);
			layoutTwo.setVisibility(View.VISIBLE);
			editOne.setText(str[0]);
			layoutOne.setVisibility(View.VISIBLE);
			highlightAddButton();
			regionCount = 2;
		}
		if(str.length==2){
			editTwo.setText(str[1]);
			layoutTwo.setVisibility(View.VISIBLE);
			highlightAddButton();
			editOne.setText(str[0]);
			layoutOne.setVisibility(View.VISIBLE);
			highlightAddButton();
			regionCount = 1;
		}
		// A single part fills row one only, leaving regionCount and the add button as they were.
		if(str.length==1){
			editOne.setText(str[0]);
			layoutOne.setVisibility(View.VISIBLE);
		}
	}
	/**Connect array,use ","**/
	private String joinRegions(String[] regions) {
		// Rows are trimmed only to test for blanks, and each kept row is appended with a trailing
		// comma. For example, ["A", " ", "B"] builds "A,B," and then becomes "A,B".
		String returnString ="";
		if(regions.length==0){
			return returnString;	
		}else{
			if (regions != null && regions.length > 0) {
				for (int i = 0; i < regions.length; i++) {
					if (regions[i] != null && !"".equals(regions[i].trim().toString())) {
						returnString = returnString + regions[i] + ",";
					}
				}
			}
			// Strips the final comma; if no row was kept, the empty string is returned.
			if(returnString.length() > 0){
				returnString = returnString.substring(0,returnString.length()-1);
			}
		}
		return returnString;
	}
}
