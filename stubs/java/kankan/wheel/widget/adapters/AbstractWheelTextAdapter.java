// Stand-in for android-wheel's AbstractWheelTextAdapter (kankan.wheel.widget.adapters), which no registry
// serves: each row is the item layout inflated with its text view set to getItemText(index).
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

	protected Context context;
	protected LayoutInflater inflater;
	protected int itemResourceId;
	protected int itemTextResourceId;

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.itemResourceId = itemResource;
		this.itemTextResourceId = itemTextResource;
		this.inflater = LayoutInflater.from(context);
	}

	public void setItemTextResource(int itemTextResourceId) {
		this.itemTextResourceId = itemTextResourceId;
	}

	protected abstract CharSequence getItemText(int index);

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount())
			return null;
		// An item resource of 0 gives a plain TextView here, while android-wheel treats 0 as no
		// resource and gives no view.
		if (convertView == null)
			convertView = itemResourceId != 0 ? inflater.inflate(itemResourceId, parent, false)
					: new TextView(context);
		View text = itemTextResourceId != 0 ? convertView.findViewById(itemTextResourceId) : convertView;
		if (text instanceof TextView) {
			CharSequence label = getItemText(index);
			((TextView) text).setText(label == null ? "" : label);
		}
		return convertView;
	}
}
