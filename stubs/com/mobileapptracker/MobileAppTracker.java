/*
 * Stand-in for the MobileAppTracker install-tracking SDK, which no registry here serves: the
 * install is only logged.
 */
package com.mobileapptracker;

import android.content.Context;
import android.util.Log;

public class MobileAppTracker {

	private final String advertiserId;

	public MobileAppTracker(Context context, String advertiserId, String key, boolean collectDeviceId,
			boolean collectMacAddress) {
		this.advertiserId = advertiserId;
	}

	public void trackInstall() {
		Log.i("MobileAppTracker", "install tracked for advertiser " + advertiserId);
	}
}
