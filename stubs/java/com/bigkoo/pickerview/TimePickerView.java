// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which no registry serves:
// a dialog with Android's DatePicker, limited to the year range, whose OK button hands the chosen day
// (at 00:00) to the OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

	public enum Type {
		YEAR_MONTH_DAY
	}

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date);
	}

	private final Dialog dialog;
	private final DatePicker datePicker;
	private OnTimeSelectListener timeSelectListener;

	public TimePickerView(Context context, Type type) {
		datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
		Button cancel = new Button(context);
		cancel.setText(android.R.string.cancel);
		Button ok = new Button(context);
		ok.setText(android.R.string.ok);
		LinearLayout buttons = new LinearLayout(context);
		buttons.setGravity(Gravity.END);
		buttons.addView(cancel);
		buttons.addView(ok);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.addView(buttons);
		content.addView(datePicker);

		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(content);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (timeSelectListener != null) {
					Calendar calendar = Calendar.getInstance();
					calendar.clear();
					calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
					timeSelectListener.onTimeSelect(calendar.getTime());
				}
				dialog.dismiss();
			}
		});
	}

	/** Days from 1 January of startYear to 31 December of endYear can be picked. */
	public void setRange(int startYear, int endYear) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(endYear, Calendar.DECEMBER, 31);
		datePicker.setMaxDate(calendar.getTimeInMillis());
		calendar.set(startYear, Calendar.JANUARY, 1);
		datePicker.setMinDate(calendar.getTimeInMillis());
	}

	public void setTime(Date date) {
		Calendar calendar = Calendar.getInstance();
		if (date != null)
			calendar.setTime(date);
		datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
	}

	/** The date fields of this stand-in stop at the ends of their range, so there is nothing to wrap. */
	public void setCyclic(boolean cyclic) {
	}

	/** Whether a tap outside or the back key closes the picker. */
	public void setCancelable(boolean cancelable) {
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelable);
	}

	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
		timeSelectListener = listener;
	}

	public void show() {
		dialog.show();
	}
}
