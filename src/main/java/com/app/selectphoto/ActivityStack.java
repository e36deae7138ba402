package com.app.selectphoto;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the app's missing picker bookkeeping: the picker screens opened while writing a
 * feed (finished together when the feed is posted or left), and how many pictures a feed may carry.
 */
public class ActivityStack {
	public static List<Activity> activities = new ArrayList<Activity>();
	public static int maxSelect = 9;
}
