package com.app.album;

import com.app.model.dao.bean.SelectImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the app's missing album entry: one folder of pictures on the device, with its
 * name and pictures.
 */
public class UserFeedsView {
	public String bucketName;
	public List<SelectImageItem> imageList = new ArrayList<SelectImageItem>();
}
