/*
 * Stand-in for the push SDK, which no registry here serves: start-up is only logged. Push events
 * reach MainActivity as intent extras.
 */
package com.arellomobile.android.push;

import android.content.Context;
import android.util.Log;

public class PushManager {

	private final String appId;

	public PushManager(Context context, String appId, String senderId) {
		this.appId = appId;
	}

	public void onStartup(Context context) {
		Log.i("PushManager", "push start-up for " + appId);
	}
}
