/*
 * Checks the wifi screens in the order they open one another: the list, the cracking screen and
 * the cracked screen, each passing the name and lock lists on as extras. Tests of the cracking
 * screen drive window focus and advance the main looper's clock to run its scrolling and its
 * timer.
 */
package com.zennora.hacker.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Names and locks stay index-aligned: cafe goes with [ESS], home with [WPA2].
	 */
	private final ArrayList<String> names = new ArrayList<String>(Arrays.asList("cafe", "home"));
	private final ArrayList<String> locks = new ArrayList<String>(Arrays.asList("[ESS]", "[WPA2]"));

	private Intent lists() {
		return new Intent().putExtra("wifiName", names).putExtra("wifiLock", locks);
	}

	/**
	 * Passes only if the started screen is the given one and received both lists equal element by
	 * element to those sent.
	 */
	private void assertOpensWithLists(Intent next, Class<?> screen) {
		assertEquals(screen.getName(), next.getComponent().getClassName());
		assertEquals(names, next.getStringArrayListExtra("wifiName"));
		assertEquals(locks, next.getStringArrayListExtra("wifiLock"));
	}

	@Test
	public void listShowsRowsAndTapOpensCracking() {
		ListWifiActivity activity = Robolectric.buildActivity(ListWifiActivity.class, lists()).setup().get();
		ListView list = activity.findViewById(R.id.listView1);
		// One row per name; row 1 shows home and must have a signal icon set.
		assertEquals(2, list.getChildCount());
		assertEquals("home", ((TextView) list.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
		assertTrue(((ImageView) list.getChildAt(1).findViewById(R.id.ivSignal)).getDrawable() != null);
		// Tapping position 1 passes both whole lists on, not just the chosen row.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertOpensWithLists(shadowOf(activity).getNextStartedActivity(), CrackWifiActivity.class);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void listBackReopensStartScreen() {
		ListWifiActivity activity = Robolectric.buildActivity(ListWifiActivity.class, lists()).setup().get();
		Screens.click(activity, R.string.back);
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void crackingAnimatesScrollsAndOpensCrackedAfterTimer() {
		ActivityController<CrackWifiActivity> controller = Robolectric.buildActivity(CrackWifiActivity.class, lists()).setup();
		CrackWifiActivity activity = controller.get();
		// Idling runs posted work, after which each of the four drawables must be running.
		shadowOf(Looper.getMainLooper()).idle();
		for (int id : new int[] { R.id.ivIdentify, R.id.ivTurnMode, R.id.ivBssid, R.id.ivInjection })
			assertTrue(((AnimationDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).isRunning());
		String code = activity.getString(R.string.optimizeCode);
		// The code view holds the optimizeCode string twelve times over, so a 5-character string
		// gives length 60.
		assertEquals(12 * code.length(), ((TextView) activity.findViewById(R.id.tvOptimizeCode)).length());
		controller.windowFocusChanged(true);
		// Ten focused seconds scroll the code view down but do not yet open the cracked screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertTrue(((ScrollView) activity.findViewById(R.id.scrollOptimizeCode)).getScrollY() > 0);
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Focus is lost and regained before 21 more seconds, 31 in all, after which the cracked
		// screen opens and this one finishes.
		controller.windowFocusChanged(false);
		controller.windowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
		assertEquals(WifiCrackedActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// getNextStartedActivity consumed the intent above, so null after 40 more unfocused
		// seconds means no second cracked screen was started.
		controller.windowFocusChanged(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void crackingBackReopensListWithBothLists() {
		ActivityController<CrackWifiActivity> controller = Robolectric.buildActivity(CrackWifiActivity.class, lists()).setup();
		CrackWifiActivity activity = controller.get();
		controller.windowFocusChanged(true);
		Screens.click(activity, R.string.back);
		assertOpensWithLists(shadowOf(activity).getNextStartedActivity(), ListWifiActivity.class);
		assertTrue(activity.isFinishing());
		// After back and full teardown, 31 seconds pass with nothing started, so the timer does
		// not open the cracked screen.
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void crackedScreenSaysCracked() {
		WifiCrackedActivity activity = Robolectric.buildActivity(WifiCrackedActivity.class).setup().get();
		// Exactly one laid-out view shows the cracked string.
		assertEquals(1, Screens.find(activity, R.string.cracked).size());
	}
}
