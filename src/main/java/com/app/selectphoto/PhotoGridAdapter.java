/*
 * Binds a grid of the images in the shared static `ImageUtil.selectedImages` list, followed by one
 * add-photo cell, showing at most nine cells. Each image cell shows its bitmap and a delete icon.
 * A click on that icon passes its position to the subclass's `onDeleteClick`. Subclasses supply
 * `rebuild`, which `refresh` simply calls.
 */
package com.app.selectphoto;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import com.app.util.ImageUtil;

/**
 * 选择相册后和选择照片界面的显示适配器
 */

public abstract class  PhotoGridAdapter extends BaseAdapter {

    private int selectedIndex = -1;

    private LayoutInflater inflater;
    
    private Context context =null;

    public PhotoGridAdapter(Context context){
    	this.context = context;
    	inflater = LayoutInflater.from(context);
    }

	public void refresh(){
		rebuild();
	}

	@Override
	public int getCount() {
		// Example: 3 selected images give 4 cells, the last being the add cell. Exactly 9 give 9
		// cells with no add cell.
		if(ImageUtil.selectedImages.size() != 9){
			return  ImageUtil.selectedImages.size() + 1;
		}else{
			return 9;
		}
	 
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}
	
	public abstract void rebuild();
	
	public abstract void onDeleteClick(int position, View v);
	
	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		if(convertView == null){
			// Each new cell is inflated from `gridview_select_photo`. Its two image views are
			// cached in a `ViewHolder` stored as the view's tag, so recycled cells skip the
			// lookups.
			convertView = inflater.inflate(ResourceIds.LayoutIds.gridview_select_photo, arg2, false);
			viewHolder = new ViewHolder();
			viewHolder.imageView = (ImageView) convertView.findViewById(ResourceIds.ViewIds.img_select_photo);
			viewHolder.deleteView = (ImageView) convertView.findViewById(ResourceIds.ViewIds.img_delete_pirctures);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The position just past the last image is the add cell, which shows the fixed background
		// drawable and hides the delete icon.
		if(position == ImageUtil.selectedImages.size()){
		    viewHolder.imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), ResourceIds.DrawableIds.select_photo_bg));
	        viewHolder.deleteView.setVisibility(View.GONE);
	        if (position == 9) {
	        	viewHolder.imageView.setVisibility(View.GONE);
	        	viewHolder.deleteView.setVisibility(View.GONE);
			}
		}else{
		    viewHolder.imageView.setImageBitmap(ImageUtil.selectedImages.get(position).getBitmap());
		    viewHolder.deleteView.setVisibility(View.VISIBLE);
		}
		
		// The click listener is replaced on every bind, so a recycled cell reports its current
		// position, not the one it was first built for.
		viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onDeleteClick(position, arg0);
			}
		});
		return convertView;
	}

	/**
	 * Caches the thumbnail and delete-icon views of one grid cell.
	 */
	public class ViewHolder {
		public ImageView imageView;
		public ImageView deleteView;
	}

}
