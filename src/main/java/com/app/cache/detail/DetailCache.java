package com.app.cache.detail;

import com.app.model.protocol.UserDetailP;

/**
 * Stands in for the app's missing detail cache: the profile the details page shows now, whose
 * followed and ringed flags the follow and greet results write.
 */
public class DetailCache {

	/** Set when a profile is loaded; null before the first one. */
	public static UserDetailP currentUser = null;
}
