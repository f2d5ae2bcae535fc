/*
 * Shows a timed progress screen for the network lists passed in by ListWifiActivity. onCreate
 * reads both lists from the intent, starts four frame animations and fills a text view with a
 * repeated string. The first window focus change measures the views and starts a 30 second
 * countdown that scrolls the text down and then opens WifiCrackedActivity. The back button hands
 * the same lists back to ListWifiActivity so it can rebuild its rows.
 */
package com.zennora.hacker.world;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.MASTAdView.MASTAdView;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class CrackWifiActivity extends Activity {

	private TextView tvOptimizeCode;
	private ScrollView scrollViewCode;
	/**
	 * Pixel heights, filled only in onWindowFocusChanged once layout has measured the views.
	 */
	private int heightScroll, heightTv;
	private ImageView ivIdentify;
	private ImageView ivTurnMode;
	private ImageView ivBssid;
	private ImageView ivInjection;
	/**
	 * Replaced by the intent extras in onCreate; kept only to pass back unchanged in onClickBack.
	 */
	private ArrayList<String> wifiName = new ArrayList<String>();
	private ArrayList<String> wifiLock = new ArrayList<String>();
	private AnimationDrawable fAnimIdent;
	private AnimationDrawable fAnimTurn;
	private AnimationDrawable fAnimBssid;
	private AnimationDrawable fAnimInjection;
	/**
	 * Stays null until the first focus change, which is what stops later focus changes from
	 * starting a second countdown.
	 */
	private CountDownTimer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cracking_wifi);
		setupMocean();

		Intent wifiIntent = getIntent();
		wifiName = wifiIntent.getStringArrayListExtra("wifiName");
		wifiLock = wifiIntent.getStringArrayListExtra("wifiLock");

		ivIdentify = (ImageView) findViewById(R.id.ivIdentify);
		fAnimIdent = (AnimationDrawable) ivIdentify.getDrawable();
		// Each animation is started through post so start runs after the view is attached; the
		// same pattern repeats for all four images.
		ivIdentify.post(new Runnable() {

			@Override
			public void run() {
				fAnimIdent.start();
			}
		});

		ivTurnMode = (ImageView) findViewById(R.id.ivTurnMode);
		fAnimTurn = (AnimationDrawable) ivTurnMode.getDrawable();
		ivTurnMode.post(new Runnable() {

			@Override
			public void run() {

				fAnimTurn.start();
			}
		});
		ivBssid = (ImageView) findViewById(R.id.ivBssid);
		fAnimBssid = (AnimationDrawable) ivBssid.getDrawable();
		ivBssid.post(new Runnable() {

			@Override
			public void run() {
				fAnimBssid.start();
			}
		});
		ivInjection = (ImageView) findViewById(R.id.ivInjection);
		fAnimInjection = (AnimationDrawable) ivInjection.getDrawable();
		ivInjection.post(new Runnable() {

			@Override
			public void run() {
				fAnimInjection.start();
			}
		});
		tvOptimizeCode = (TextView) findViewById(R.id.tvOptimizeCode);
		scrollViewCode = (ScrollView) findViewById(R.id.scrollOptimizeCode);
		String text = "";
		// Twelve copies of the string make the text taller than its scroll view, giving the
		// countdown something to scroll; after the loop the view holds all twelve.
		for (int i = 0; i < 12; i++) {
			text += getString(R.string.optimizeCode);
			tvOptimizeCode.setText(text);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, AppConf.FLURRY_ID);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	private void setupMocean() {
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.footer_banner2);
		linearLayout.removeAllViews();
		MASTAdView adserverView = new MASTAdView(CrackWifiActivity.this,
													AppConf.MOC_SITE_ID,
													AppConf.MOC_ZONE_ID);
		adserverView.setBackgroundColor(Color.TRANSPARENT);
		// The fixed 320 by 50 view size matches the size_x and size_y sent with the ad request
		// below.
		adserverView.setLayoutParams(new ViewGroup.LayoutParams(320, 50));
		adserverView.getAdRequest().setProperty("size_x", 320);
		adserverView.getAdRequest().setProperty("size_y", 50);
		adserverView.update();
		linearLayout.addView(adserverView);
	}

	/**
	 * Heights are read here because views are measured by the time focus arrives; in onCreate
	 * getHeight would return 0. Only the first focus change starts the timer.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		heightScroll = scrollViewCode.getHeight();
		heightTv = tvOptimizeCode.getHeight();
		Log.d("Height", heightScroll + " " + heightTv);
		if (timer != null)
			return;
		// 30000 ms with a 10 ms interval gives roughly 3000 ticks before onFinish.
		timer = new CountDownTimer(30000, 10) {
			// Integer division: with heightTv 5500 and heightScroll 1100, diff is 4400 / 1100 = 4
			// pixels per tick; a difference under 1100 gives 0, so the text does not move.
			int diff = (heightTv - heightScroll) / 1100;
			int realPosition = 0;

			@Override
			public void onTick(long millisUntilFinished) {
				// realPosition only grows; ScrollView.scrollTo keeps the offset inside the
				// content, so going past the bottom stays at the end.
				realPosition += diff;
				scrollViewCode.scrollTo(0, realPosition);
			}

			@Override
			public void onFinish() {
				// Finishing after the start means back from the result screen does not return
				// here.
				Intent finishIntent = new Intent(getApplicationContext(), WifiCrackedActivity.class);
				startActivity(finishIntent);
				finish();
			}
		}.start();
	}

	public void onClickBack(View v) {
		// Both lists go back so ListWifiActivity, which reads them in onCreate, can rebuild its
		// rows.
		Intent backIntent = new Intent(getApplicationContext(), ListWifiActivity.class);
		backIntent.putStringArrayListExtra("wifiName", wifiName);
		backIntent.putStringArrayListExtra("wifiLock", wifiLock);
		startActivity(backIntent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown when the screen is left before it ends.
		if (timer != null)
			timer.cancel();
		finish();
	}

}
