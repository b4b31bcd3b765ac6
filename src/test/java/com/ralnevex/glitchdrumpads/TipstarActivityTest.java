/*
 * Tests TipstarActivity as a whole: launch setup, the three tabs, ad and analytics calls across
 * the lifecycle, and the menu's outgoing intents. The stubbed ad and analytics classes log each
 * call under a fixed tag, and log(tag) reads those messages back in order. That lets a test
 * compare the exact sequence of calls. Menu checks go through select, which runs the activity's
 * own menu code and takes the intent it started from the shadow application.
 */
package com.ralnevex.glitchdrumpads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TipstarActivityTest {
	/**
	 * Shared by both rate URIs: the market scheme and the http store page end with the same path.
	 */
	private static final String STORE_LINK = "details?id=com.ralnevex.glitchdrumpads";

	/** The app as Android starts it: the launcher activity of the manifest, created, started, resumed. */
	@Test
	public void startsOnGlitchTabAndSwitchesTabs() throws Exception {
		// Resolves the launcher activity from the manifest. A change of launcher class then fails
		// the cast below with ClassCastException.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		TipstarActivity activity = (TipstarActivity) Robolectric
				.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();

		// Tests the fullscreen bit alone, whatever other window flags are set.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		TabWidget tabs = activity.getTabWidget();
		assertEquals(3, tabs.getTabCount());
		String[] titles = {"Glitch", "Techno", "Acid"};
		// The order is not numeric: Glitch shows tab3Activity, Techno tab1Activity and Acid
		// tab2Activity.
		Class<?>[] contents = {tab3Activity.class, tab1Activity.class, tab2Activity.class};
		int[] firstPads = {R.id.imageView41, R.id.imageView01, R.id.imageView21};
		for (int i = 0; i < 3; i++) {
			// Clicks every tab, including tab 0, which is already current after launch.
			tabs.getChildTabViewAt(i).performClick();
			assertEquals(titles[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText());
			assertEquals(i, activity.getTabHost().getCurrentTab());
			assertEquals(contents[i], activity.getCurrentActivity().getClass());
			// A pad id from the tab's own layout shows that the right layout was inflated.
			assertNotNull(activity.getCurrentActivity().findViewById(firstPads[i]));
		}
	}

	@Test
	public void bannerFollowsTheScreen() {
		ActivityController<TipstarActivity> controller = Robolectric.buildActivity(TipstarActivity.class).setup();
		LinearLayout banner = controller.get().findViewById(R.id.linearLayout);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		// After setup's resume, this adds pause, resume, pause, stop, destroy. The log after the
		// load line is therefore resume, pause, resume, pause, destroy, with nothing for stop.
		controller.pause().resume().pause().stop().destroy();
		// The load line is "load " plus the request's text. Test devices are listed in the order
		// they were added.
		assertEquals(Arrays.asList("size 320x50", "unit YOUR_BANNER_AD_UNIT_ID",
				"load request for test devices [emulator, INSERT_YOUR_HASHED_DEVICE_ID_HERE]",
				"resume", "pause", "resume", "pause", "destroy"), log("AdView"));
	}

	@Test
	public void interstitialShowsOnceLoaded() {
		ActivityController<TipstarActivity> controller = Robolectric.buildActivity(TipstarActivity.class).setup();
		// Load and show both happen within setup, and the load sets the ready flag that show
		// needs. The empty brackets mean no test devices were added.
		assertEquals(Arrays.asList("unit YOUR_INTERSTITIAL_AD_UNIT_ID", "load request for test devices []", "show"),
				log("InterstitialAd"));
		// Shown once, the interstitial is used up: neither a restart nor back shows it again.
		controller.pause().stop().restart().start().resume();
		controller.get().onBackPressed();
		// Back still finishes the activity after the interstitial has been used up.
		assertTrue(controller.get().isFinishing());
		// Still three messages: the restart and back added neither a load nor a show.
		assertEquals(3, log("InterstitialAd").size());
	}

	@Test
	public void analyticsHearsStartAndStop() {
		Robolectric.buildActivity(TipstarActivity.class).setup().pause().stop();
		// Pause adds nothing; only the start during setup and the stop are reported.
		assertEquals(Arrays.asList("start TipstarActivity", "stop TipstarActivity"), log("Analytics"));
	}

	@Test
	public void shareOffersAChooserOverPlainText() {
		TipstarActivity activity = Robolectric.buildActivity(TipstarActivity.class).setup().get();
		Intent chooser = select(activity, R.id.menu_share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real send intent as EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(activity.getString(R.string.share_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensTheStoreElseTheWebPage() {
		TipstarActivity activity = Robolectric.buildActivity(TipstarActivity.class).setup().get();
		// With this set, startActivity throws ActivityNotFoundException when no installed activity
		// matches, so unhandled links fail as on a device.
		shadowOf(activity.getApplication()).checkActivities(true);
		// Only an http viewer exists so far, so the market link cannot resolve and the web page is
		// opened.
		handle("http");
		assertEquals(Uri.parse("http://play.google.com/store/apps/" + STORE_LINK), select(activity, R.id.menu_rateapp).getData());
		// Package manager state persists within the test, so this order matters. Once a market
		// viewer exists the market link resolves, and the http case could no longer be reached.
		handle("market");
		assertEquals(Uri.parse("market://" + STORE_LINK), select(activity, R.id.menu_rateapp).getData());
	}

	@Test
	public void moreAppsOpensTheMakersApps() {
		TipstarActivity activity = Robolectric.buildActivity(TipstarActivity.class).setup().get();
		Intent view = select(activity, R.id.menu_moreapp);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse(activity.getString(R.string.play_more_apps)), view.getData());
	}

	/** Picks the item from the app's own options menu; returns the activity that it started. */
	private static Intent select(TipstarActivity activity, int itemId) {
		// The popup only supplies an empty Menu for the activity to fill; it is never shown.
		Menu menu = new PopupMenu(activity, activity.getTabWidget()).getMenu();
		// Returning true is what lets Android show the options menu.
		assertTrue(activity.onCreateOptionsMenu(menu));
		// findItem returns null if the menu lacks the id; true means the activity handled the
		// item.
		assertTrue(activity.onOptionsItemSelected(menu.findItem(itemId)));
		// Takes the oldest intent recorded since the last call, or null if nothing was started.
		return shadowOf(activity.getApplication()).getNextStartedActivity();
	}

	/** Installs an app that views links of the scheme. */
	private static void handle(String scheme) {
		// Made-up package from the scheme, for example "market" gives
		// market.viewer/market.viewer.Main.
		ComponentName viewer = new ComponentName(scheme + ".viewer", scheme + ".viewer.Main");
		ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packageManager.addActivityIfNotPresent(viewer);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		// Implicit intents passed to startActivity carry CATEGORY_DEFAULT, so a filter without it
		// would never match.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme(scheme);
		packageManager.addIntentFilterForActivity(viewer, filter);
	}

	private static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		// Messages come back in the order they were logged; their levels are ignored.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
