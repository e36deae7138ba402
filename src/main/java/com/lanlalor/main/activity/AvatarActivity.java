/*
 * Shows a user's avatar full screen. The name and image URL come from the launching intent's
 * extras: the name becomes the title, and ImageLoadPresenter, built with avatar_default, loads the
 * URL into the image view. The progress bar is hidden only when the loader reports true; the left
 * button finishes and the right one is hidden.
 */
package com.lanlalor.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.config.DataCallback;
import com.app.model.AppCache;

public class AvatarActivity extends Activity{

	private ImageLoadPresenter imPresenter;
	private ImageView avatar;
	private ProgressBar pb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_avatar);
		AppCache.getInstance().addActivity(this);
		Intent inte = getIntent();
		// Requires extras; getExtras returns null for an intent without any, and the next line
		// would then throw.
		Bundle bundle = inte.getExtras();
		String name = bundle.getString("name");
		String img = bundle.getString("img");
		TextView center = (TextView)findViewById(R.id.txt_top_center);
		center.setText(name);
		imPresenter = new ImageLoadPresenter(R.drawable.avatar_default);
		avatar = (ImageView)findViewById(R.id.iv_avatar);
		pb = (ProgressBar)findViewById(R.id.pb_start);
		imPresenter.displayImage(img, avatar, new DataCallback<Boolean>() {
			@Override
			public void dataCallback(Boolean loaded) {
					if(loaded){
						pb.setVisibility(View.GONE);
					}
			}
		});
		Button right = (Button)findViewById(R.id.btn_top_right);
		right.setVisibility(View.GONE);
		Button left = (Button)findViewById(R.id.btn_top_left);
		left.setBackgroundResource(R.drawable.back_arrow);
		left.setVisibility(View.VISIBLE);
		left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}
	
}
