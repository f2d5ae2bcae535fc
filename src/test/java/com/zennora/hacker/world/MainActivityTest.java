/*
 * Drives the start screen through Robolectric and checks what each action leaves behind: toasts,
 * logs, started intents, stored preferences and the static AppConf.FIRST flag. Scan results are
 * fed in through the shadow WifiManager, and buttons are clicked through Screens by their shown
 * text. Preferences from getPreferences persist across activities built within one test, which the
 * interstitial test relies on.
 */
package com.zennora.hacker.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupMenu;

import com.MASTAdView.MASTAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private WifiManager wifi;

	@Before
	public void setUp() {
		// Reset before each test because a list screen clears this static flag and a start
		// screen's destroy sets it, so one test's screens would otherwise change the next one's
		// start.
		AppConf.FIRST = true;
		wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
	}

	private static ScanResult network(String ssid, String capabilities) {
		ScanResult result = new ScanResult();
		result.SSID = ssid;
		result.capabilities = capabilities;
		return result;
	}

	@Test
	public void startScreenEnablesWifiAndShowsBanner() {
		// Wifi starts off so the start screen has to turn it on and show its toast.
		wifi.setWifiEnabled(false);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("wifi is disabled..making it enabled", ShadowToast.getTextOfLatestToast());
		assertTrue(wifi.isWifiEnabled());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		ViewGroup banner = activity.findViewById(R.id.footer_banner);
		assertTrue(banner.getChildAt(0) instanceof MASTAdView);
	}

	@Test
	public void hackCopiesScanNewestFirstAndOpensList() {
		// Scan order is home then cafe, but the expected extras are cafe then home, so the list
		// screen gets the results reversed.
		shadowOf(wifi).setScanResults(Arrays.asList(network("home", "[WPA2]"), network("cafe", "[ESS]")));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Running the main looper lets the scan results reach the activity before hack is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		Screens.click(activity, R.string.hack);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListWifiActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Arrays.asList("cafe", "home"), next.getStringArrayListExtra("wifiName"));
		assertEquals(Arrays.asList("[ESS]", "[WPA2]"), next.getStringArrayListExtra("wifiLock"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void hackBeforeAnyScanOpensNothing() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.click(activity, R.string.hack);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void exitAndBackKeyCloseTheStartScreen() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.click(activity, R.string.exit);
		assertTrue(activity.isFinishing());
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreAppsAsksChartboost() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.click(activity, R.string.more);
		// The shown Chartboost class calls didFailToLoadMoreApps whenever the delegate allows the
		// request, so the first log under this tag is the delegate's failure message.
		assertEquals("FAILED", ShadowLog.getLogsForTag("CHARTBOOST MORE APPS").get(0).msg);
	}

	@Test
	public void optionsMenuInflates() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(activity.onCreateOptionsMenu(new PopupMenu(activity, null).getMenu()));
	}

	@Test
	public void interstitialOnEverySecondStart() {
		// Across three starts the stored flag reads true, false, true; destroy sets AppConf.FIRST
		// again, so each start toggles it.
		boolean[] flags = new boolean[3];
		for (int i = 0; i < 3; i++) {
			ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
			flags[i] = controller.get().getPreferences(Context.MODE_PRIVATE).getBoolean(AppConf.CHART_FULLSCREEN_KEY, false);
			// Log entries accumulate within a test, giving counts 0, 1, 1: only the second start,
			// which found the flag true, asked for an interstitial.
			assertEquals(i < 1 ? 0 : 1, ShadowLog.getLogsForTag("CHARTBOOST INTERSTITIAL").size());
			controller.destroy();
		}
		assertEquals("[true, false, true]", Arrays.toString(flags));
	}

	@Test
	public void firstIsClearedByListAndSetByStartScreenDestroy() {
		Intent lists = new Intent().putExtra("wifiName", new ArrayList<String>())
				.putExtra("wifiLock", new ArrayList<String>());
		// Once the list screen has cleared AppConf.FIRST, the start screen writes no interstitial
		// key, and only its destroy sets the flag back.
		Robolectric.buildActivity(ListWifiActivity.class, lists).setup();
		assertFalse(AppConf.FIRST);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		assertFalse(controller.get().getPreferences(Context.MODE_PRIVATE).contains(AppConf.CHART_FULLSCREEN_KEY));
		controller.destroy();
		assertTrue(AppConf.FIRST);
	}

	@Test
	public void pushEventsAreShownFirstMatchOnly() {
		Intent push = new Intent().putExtra("PUSH_RECEIVE_EVENT", " hello");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, push).setup();
		assertEquals("push message is hello", ShadowToast.getTextOfLatestToast());
		String[][] events = { { "REGISTER_EVENT", "register" }, { "UNREGISTER_EVENT", "unregister" },
				{ "REGISTER_ERROR_EVENT", "register error" }, { "UNREGISTER_ERROR_EVENT", "unregister error" } };
		for (String[] event : events) {
			// Each intent also carries UNREGISTER_ERROR_EVENT, yet the toast matches the event
			// under test, so the extras are checked in this array's order and only the first match
			// is shown.
			controller.newIntent(new Intent().putExtra(event[0], true).putExtra("UNREGISTER_ERROR_EVENT", true));
			assertEquals(event[1], ShadowToast.getTextOfLatestToast());
		}
	}
}
