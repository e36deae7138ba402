// Stand-in for android-wheel's WheelViewAdapter (kankan.wheel.widget.adapters), which no registry serves.
package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
	int getItemsCount();

	View getItem(int index, View convertView, ViewGroup parent);
}
