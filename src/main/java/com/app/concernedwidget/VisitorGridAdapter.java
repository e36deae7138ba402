/*
 * Shows a grid of likers' avatars from a fixed VisitorB list. Each cell is inflated anew, tagged
 * with the visitor's id and wired to this adapter's onClick. onClick calls the presenter's
 * showNoConcerned, whichever cell was tapped.
 */
package com.app.concernedwidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.app.activity.image.ImageLoadPresenter;
import com.app.model.protocol.bean.VisitorB;
import com.app.resources5.AppResources;
import com.app.ui.AvatarUtils;
import com.app.widget.CircleImageView;

import java.util.List;

public class VisitorGridAdapter extends BaseAdapter implements View.OnClickListener{
	private ConcernedPresenter presenter;
	/**
	 * 头像Loader
	 */
	private ImageLoadPresenter imageLoader;
	

	private Context context;
	
	List<VisitorB> visitors;

	public VisitorGridAdapter(Context context, ConcernedPresenter presenter,List<VisitorB> list) {
		this.context =context;
		this.presenter = presenter;
		this.visitors=list;
		this.imageLoader=new ImageLoadPresenter(0);
	}

	@Override
	public int getCount() {
		// The list is read directly, so it must not be null; an empty list gives an empty grid.
		return visitors.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call builds a new cell.
		LinearLayout radio = (LinearLayout) LayoutInflater.from(this.context).inflate(
				AppResources.Layout.follower_item, null);
		CircleImageView imgViewFollower = (CircleImageView) radio
				.findViewById(AppResources.Id.imgview_follower);
		imgViewFollower.setBorder(5, 5);
		AvatarUtils.applyAvatarStyle(imgViewFollower);
		// The tag holds the visitor id, though onClick does not read it.
		imgViewFollower.setTag(visitors.get(position).getId());
		imgViewFollower.setOnClickListener(this);
		imageLoader.displayImage(visitors.get(position).getAvatar_url(), imgViewFollower);
		return radio;
	}

	@Override
	public void onClick(View v) {
		presenter.showNoConcerned();
	}

}
