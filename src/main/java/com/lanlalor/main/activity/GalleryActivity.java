/*
 * Pages through the shared ImageUtil.selectedImages list, creating one ImageView per page when the
 * pager asks and removing it when the pager drops it. The title tracks the shown position against
 * the list size. While alive, the activity sits in ActivityStack.activities. OK finishes with
 * RESULT_OK and an empty intent. The back button finishes without setting a result, so the caller
 * gets RESULT_CANCELED.
 */
package com.lanlalor.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.selectphoto.ActivityStack;
import com.app.util.ImageUtil;

/**
 * Stands in for the app's missing preview of the pictures chosen for a new feed: swipes through
 * them from the one at the "ID" extra, with "i/n" as title. OK goes back to the writing screen.
 */
public class GalleryActivity extends Activity {
	private TextView titleText = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_gallery);
		ActivityStack.activities.add(this);
		titleText = (TextView) findViewById(R.id.txt_top_center);
		Button back = (Button) findViewById(R.id.btn_top_left);
		back.setBackgroundResource(R.drawable.back_arrow);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.btn_ok_gallery).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK, new Intent());
				finish();
			}
		});
		ViewPager pager = (ViewPager) findViewById(R.id.viewpagerfixed_gallery);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return ImageUtil.selectedImages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(GalleryActivity.this);
				image.setImageBitmap(ImageUtil.selectedImages.get(position).getBitmap());
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showTitle(position);
			}
		});
		// The index is clamped to the list: an extra of 7 with three images opens the third. With
		// an empty list, min gives -1 and max lifts it to 0, so the title reads 1/0.
		int index = Math.max(0, Math.min(getIntent().getIntExtra("ID", 0), ImageUtil.selectedImages.size() - 1));
		pager.setCurrentItem(index);
		showTitle(index);
	}

	private void showTitle(int position) {
		// Positions are 0-based and the title is 1-based, so position 0 of 3 shows 1/3.
		titleText.setText((position + 1) + "/" + ImageUtil.selectedImages.size());
	}

	@Override
	protected void onDestroy() {
		// Pairs with the add in onCreate, so the list drops this screen when it is destroyed.
		ActivityStack.activities.remove(this);
		super.onDestroy();
	}
}
