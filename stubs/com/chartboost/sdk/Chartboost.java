/*
 * Stand-in for the Chartboost ad SDK, which no registry here serves. There is no ad server here:
 * each ad that the delegate lets it request fails to load, and no ad is ever on screen.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {

	private static final String TAG = "Chartboost";
	private static final String LOCATION = "Default";
	private static final Chartboost INSTANCE = new Chartboost();
	private ChartboostDelegate delegate;

	public static Chartboost sharedChartboost() {
		return INSTANCE;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.delegate = delegate;
	}

	public void startSession() {
		Log.i(TAG, "session started");
	}

	public void onStart(Activity activity) {
		Log.i(TAG, "start: " + activity.getClass().getSimpleName());
	}

	public void onStop(Activity activity) {
		Log.i(TAG, "stop: " + activity.getClass().getSimpleName());
	}

	public void showInterstitial() {
		if (delegate != null && delegate.shouldRequestInterstitial(LOCATION))
			delegate.didFailToLoadInterstitial(LOCATION);
	}

	public void showMoreApps() {
		if (delegate != null && delegate.shouldRequestMoreApps())
			delegate.didFailToLoadMoreApps();
	}

	public boolean onBackPressed() {
		return false;
	}
}
