package com.app.album;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.app.model.dao.bean.SelectImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's missing reader of the device's pictures: lists the pictures of the media
 * store, grouped by folder, newest first.
 */
public class FeedsLoader {
	private static FeedsLoader instance = null;
	private Context context = null;
	private List<UserFeedsView> albums = null;

	public static FeedsLoader getInstance() {
		if (instance == null) {
			instance = new FeedsLoader();
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context;
	}

	/** The device's albums; read again when refresh is true or when they were never read. */
	public List<UserFeedsView> loadAlbums(boolean refresh) {
		if (albums != null && !refresh) {
			return albums;
		}
		Map<String, UserFeedsView> buckets = new LinkedHashMap<String, UserFeedsView>();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String bucket = cursor.getString(1);
				UserFeedsView album = buckets.get(bucket);
				if (album == null) {
					album = new UserFeedsView();
					album.bucketName = bucket;
					buckets.put(bucket, album);
				}
				SelectImageItem item = new SelectImageItem();
				item.setImagePath(cursor.getString(0));
				album.imageList.add(item);
			}
			cursor.close();
		}
		albums = new ArrayList<UserFeedsView>(buckets.values());
		return albums;
	}
}
