/*
 * Runs the start screen: sets up install tracking, a banner ad, Chartboost, a possible
 * interstitial and push registration, then turns wifi on and starts a scan. A broadcast receiver
 * stores each scan result list and its size in fields. onClickHack turns those results into two
 * parallel lists of names and capability strings and moves to ListWifiActivity only when the name
 * list is not empty. Push messages reach checkMessage both from the launching intent and through
 * onNewIntent.
 */
package com.zennora.hacker.world;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.MASTAdView.MASTAdView;
import com.arellomobile.android.push.PushManager;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.flurry.android.FlurryAgent;
import com.mobileapptracker.MobileAppTracker;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

	/**
	 * Stays null until the first scan broadcast; size is 0 until then, so onClickHack's loop does
	 * not read it early.
	 */
	private List<ScanResult> results;
	private WifiManager wifi;
	private BroadcastReceiver wifiReceiver;
	/**
	 * Counted down to -1 by onClickHack, so a second click before another broadcast adds nothing
	 * new.
	 */
	private int size = 0;
	private ArrayList<String> wifiName = new ArrayList<String>();
	private ArrayList<String> wifiLock = new ArrayList<String>();
	private Chartboost cb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		setupMAT();
		setupMocean();
		setupChartboost();
		
		if (AppConf.FIRST) 
			setupChartboostInterstitial();
			
		 setupPush();

		wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		// Wifi is switched on before the scan so that a scan can run.
		if (wifi.isWifiEnabled() == false) {
			Toast.makeText(getApplicationContext(), "wifi is disabled..making it enabled",
							Toast.LENGTH_LONG).show();
			wifi.setWifiEnabled(true);
		}
		wifi.startScan();// Start the scan

		IntentFilter filter = new IntentFilter();
		filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

		// Each broadcast replaces results and size, so only the latest scan is used.
		wifiReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				results = wifi.getScanResults();// get the results here
				size = results.size();
			}
		};

        // Registered here and unregistered in onDestroy, giving one registration per instance.
        registerReceiver(wifiReceiver, filter);
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, AppConf.FLURRY_ID);
		if(cb!=null)
			cb.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
		if(cb!=null)
			cb.onStop(this);
	}
	
	@Override
	public void onBackPressed() {
		if (cb!=null) {
			// Chartboost gets the back press first, for example to close a shown ad; the screen
			// handles it only when Chartboost returns false.
			if (!cb.onBackPressed())
				super.onBackPressed();
		} 
		else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	public void onClickHack(View v) {
		try {
			// Walks the results from last to first: with size 3 it reads indices 2, 1, 0 and adds
			// name and capabilities at matching positions.
			for (size = size - 1; size >= 0; size--) {
				wifiName.add(results.get(size).SSID);
				wifiLock.add(results.get(size).capabilities);
				Log.d("Size wifi", size + "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		for (int i = 0; i < wifiLock.size(); i++) {
			Log.d("Wifi lock", wifiLock.get(i) + "");
		}

		Intent intentHack = new Intent(getApplicationContext(), ListWifiActivity.class);
		intentHack.putStringArrayListExtra("wifiName", wifiName);
		intentHack.putStringArrayListExtra("wifiLock", wifiLock);

		// With no networks found the screen stays open and nothing happens.
		if (wifiName.size() != 0) {
			startActivity(intentHack);	
			finish();
		}
	}

	public void onClickExit(View v) {
		finish();
	}
	
	public void onClickMore(View v) {
		if(cb != null)
			cb.showMoreApps();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(wifiReceiver);
		// Setting the flag back to true makes the next start screen run the interstitial check
		// again.
		AppConf.FIRST = true;
	}

	private void setupMAT() {
		MobileAppTracker mobileAppTracker = new MobileAppTracker(getBaseContext(), AppConf.MAT_ADV_ID, AppConf.MAT_KEY, false, false);
		mobileAppTracker.trackInstall();
	}
	
	private void setupMocean() {
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.footer_banner);
		linearLayout.removeAllViews();
		MASTAdView adserverView = new MASTAdView(MainActivity.this,
				AppConf.MOC_SITE_ID, AppConf.MOC_ZONE_ID);
		adserverView.setBackgroundColor(Color.TRANSPARENT);
		adserverView.setLayoutParams(new ViewGroup.LayoutParams(320, 50));
		adserverView.getAdRequest().setProperty("size_x", 320);
		adserverView.getAdRequest().setProperty("size_y", 50);
		adserverView.update();
		linearLayout.addView(adserverView);
	}
		
	private void setupChartboost() {
		cb = Chartboost.sharedChartboost();
		// The delegate field is set by its initializer while the activity is constructed, so it is
		// non-null by the time onCreate gets here.
		cb.onCreate(this, AppConf.CHART_APP_ID, AppConf.CHART_APP_SIG, delegate);
		cb.startSession();
	}
	
	private void setupChartboostInterstitial() {
	        // Alternates across qualifying launches: the key defaults to false, so the first call
	        // only stores true, the next one shows the ad and stores false, and so on.
	        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
	        boolean show = prefs.getBoolean(AppConf.CHART_FULLSCREEN_KEY, false);
	        if(show) {
	        	if(cb != null)
	        		cb.showInterstitial();
	        	prefs.edit().putBoolean(AppConf.CHART_FULLSCREEN_KEY, false).commit();
	        } else {
	        	prefs.edit().putBoolean(AppConf.CHART_FULLSCREEN_KEY, true).commit();
            }
	}
	
	/**
	 * Allows every interstitial and more-apps request and display; the callbacks only log.
	 */
	private ChartboostDelegate delegate = new ChartboostDelegate() {
		@Override
		public boolean shouldRequestInterstitial(String location) {
			return true;
		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			return true;
		}

		@Override
		public void didCacheInterstitial(String location) {
			Log.e("CHARTBOOST INTERSTITIAL", "CACHED");
		}

		@Override
		public void didFailToLoadInterstitial(String location) {
			Log.e("CHARTBOOST INTERSTITIAL", "FAILED: " + location);
		}

		@Override
		public void didDismissInterstitial(String location) {
		}

		@Override
		public void didCloseInterstitial(String location) {
		}

		@Override
		public void didClickInterstitial(String location) {
		}

		@Override
		public void didShowInterstitial(String location) {
			Log.e("CHARTBOOST INTERSTITIAL", "SHOWING");
		}

		@Override
		public boolean shouldRequestMoreApps() {
			return true;
		}

		@Override
		public boolean shouldDisplayMoreApps() {
			return true;
		}

		@Override
		public void didFailToLoadMoreApps() {
			Log.e("CHARTBOOST MORE APPS", "FAILED");
		}

		@Override
		public void didCacheMoreApps() {
			Log.e("CHARTBOOST MORE APPS", "CACHED");
		}

		@Override
		public void didDismissMoreApps() {
		}

		@Override
		public void didCloseMoreApps() {
		}

		@Override
		public void didClickMoreApps() {
		}

		@Override
		public void didShowMoreApps() {
			Log.e("CHARTBOOST MORE APPS", "SHOWING");
		}

		@Override
		public boolean shouldRequestInterstitialsInFirstSession() {
			return true;
		}

		@Override
		public boolean shouldDisplayLoadingViewForMoreApps() {
			return true;
		}

	};
	
	private void setupPush() {
		PushManager pushManager = new PushManager(this, AppConf.PUSH_APP_ID, AppConf.PUSH_SENDER_ID);
		pushManager.onStartup(this);
		checkMessage(getIntent());
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent is made current so checkMessage sees it, then swapped for an empty one so
		// a later getIntent does not show the same message again.
		setIntent(intent);
		checkMessage(intent);
		setIntent(new Intent());
	}

	/**
	 * Checks the extras in a fixed order and shows only the first that matches; an intent with
	 * none of them shows nothing.
	 */
	private void checkMessage(Intent intent) {
		if (null != intent) {
			if (intent.hasExtra("PUSH_RECEIVE_EVENT")) {
				showMessage("push message is"
						+ intent.getExtras().getString("PUSH_RECEIVE_EVENT"));
			} else if (intent.hasExtra("REGISTER_EVENT")) {
				showMessage("register");
			} else if (intent.hasExtra("UNREGISTER_EVENT")) {
				showMessage("unregister");
			} else if (intent.hasExtra("REGISTER_ERROR_EVENT")) {
				showMessage("register error");
			} else if (intent.hasExtra("UNREGISTER_ERROR_EVENT")) {
				showMessage("unregister error");
			}
		}
	}

	private void showMessage(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}
}
