/*
 * Fills a grid with one cell for each entry of dataList. Each cell shows its picture from the
 * local file through the shared ImageLoader, with a toggle and a chosen button. A cell counts as
 * selected when any entry of selectedList has the same image path, and both lists are read live on
 * each getView. The toggle's click only forwards the new checked state and the cell's views to the
 * listener; updating selectedList and the cell is left to that listener.
 */
package com.app.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.app.model.dao.bean.SelectImageItem;
import com.app.selectphoto.ResourceIds;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Stands in for the app's missing album grid: one cell per picture of the device, marked when it
 * is among the chosen pictures. A tap toggles the cell and tells the listener, which decides.
 */
public class AlbumGridAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final List<SelectImageItem> dataList;
	private final List<SelectImageItem> selectedList;
	private ItemClickListener listener = null;

	public interface ItemClickListener {
		void onItemClick(ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt);
	}

	public AlbumGridAdapter(Context context, List<SelectImageItem> dataList, List<SelectImageItem> selectedList) {
		this.inflater = LayoutInflater.from(context);
		this.dataList = dataList;
		this.selectedList = selectedList;
	}

	public void setOnItemClickListener(ItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A reused cell keeps its old image, toggle state and click listener, so every one of them
		// is set again below on each call.
		if (convertView == null) {
			convertView = inflater.inflate(ResourceIds.LayoutIds.plugin_camera_select_imageview, parent, false);
		}
		ImageView image = (ImageView) convertView.findViewById(ResourceIds.ViewIds.image_view);
		final ToggleButton toggle = (ToggleButton) convertView.findViewById(ResourceIds.ViewIds.toggle_button);
		final Button chosen = (Button) convertView.findViewById(ResourceIds.ViewIds.choosedbt);
		String path = dataList.get(position).getImagePath();
		ImageLoader.getInstance().displayImage("file://" + path, image);
		boolean selected = false;
		// A linear scan for each cell; a null path never matches, so such a cell always shows as
		// unselected.
		for (SelectImageItem item : selectedList) {
			if (path != null && path.equals(item.getImagePath())) {
				selected = true;
			}
		}
		toggle.setChecked(selected);
		chosen.setVisibility(selected ? View.VISIBLE : View.GONE);
		toggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The toggle has already flipped when onClick runs, so isChecked is the state
					// the user asked for, and the listener may undo it.
					listener.onItemClick(toggle, position, toggle.isChecked(), chosen);
				}
			}
		});
		return convertView;
	}
}
