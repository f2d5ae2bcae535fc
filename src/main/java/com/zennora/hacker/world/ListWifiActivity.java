/*
 * Shows the network names received from MainActivity as a list with a signal icon on each row.
 * Tapping any row opens CrackWifiActivity and passes along both lists whole, not the chosen entry.
 * The back button returns to a new MainActivity. The screen also clears the shared AppConf.FIRST
 * flag at several points so the interstitial check is skipped when the start screen comes back.
 */
package com.zennora.hacker.world;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.MASTAdView.MASTAdView;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ListWifiActivity extends Activity {
	/**
	 * Parallel lists: index i of wifiLock belongs to the network at index i of wifiName.
	 */
	private ArrayList<String> wifiName = new ArrayList<String>();
	private ArrayList<String> wifiLock = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list_wifi);
		setupMocean();

		Intent wifiIntent = getIntent();
		wifiName = wifiIntent.getStringArrayListExtra("wifiName");
		wifiLock = wifiIntent.getStringArrayListExtra("wifiLock");

		ListView listWifi = (ListView) findViewById(R.id.listView1);
		listWifi.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				
				// The tapped position is not used; the full lists travel on so the next screen can
				// send them back.
				Intent crackIntent = new Intent(getApplicationContext(), CrackWifiActivity.class);
				crackIntent.putStringArrayListExtra("wifiName", wifiName);
				crackIntent.putStringArrayListExtra("wifiLock", wifiLock);
				startActivity(crackIntent);
				finish();
			}
		});

		// Relies on wifiLock being at least as long as wifiName, which holds because MainActivity
		// fills both in the same loop.
		for (int i = 0; i < wifiName.size(); i++) {
			Log.d("List wifi", wifiName.get(i) + " ; " + wifiLock.get(i));
		}

		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;
		// Each row map uses the keys in from, which SimpleAdapter binds in order to tvName and
		// ivSignal; every row gets the same signal drawable.
		for (int i = 0; i < wifiName.size(); i++) {
			map = new HashMap<String, Object>();
			map.put("name", wifiName.get(i));
			map.put("signal", R.drawable.wifi_signal);
			data.add(map);
		}
		String[] from = { "name", "signal" };
		SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.list_item, from, new int[] { R.id.tvName, R.id.ivSignal });
		listWifi.setAdapter(sAdapter);

		// Cleared so MainActivity, when reopened, skips the interstitial check. The start screen's
		// onDestroy runs after this and sets it back, so onClickBack clears it again.
		AppConf.FIRST = false;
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the flag again when this screen is destroyed, whichever way it is left.
		AppConf.FIRST = false;
	}

	private void setupMocean() {
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.footer_banner4);
		linearLayout.removeAllViews();
		MASTAdView adserverView = new MASTAdView(ListWifiActivity.this,
				AppConf.MOC_SITE_ID, AppConf.MOC_ZONE_ID);
		adserverView.setBackgroundColor(Color.TRANSPARENT);
		adserverView.setLayoutParams(new ViewGroup.LayoutParams(320, 50));
		adserverView.getAdRequest().setProperty("size_x", 320);
		adserverView.getAdRequest().setProperty("size_y", 50);
		adserverView.update();
		linearLayout.addView(adserverView);
	}

	public void onClickBack(View v) {
		AppConf.FIRST = false;
		// MainActivity finished itself before this screen opened, so this creates a new instance
		// that runs its setup and scan again.
		Intent backIntent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(backIntent);
		finish();
	}

}
