package com.zennora.hacker.world;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Opened by CrackWifiActivity when its timer ends: tells that the network is cracked.
 */
public class WifiCrackedActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wifi_cracked);
	}

}
