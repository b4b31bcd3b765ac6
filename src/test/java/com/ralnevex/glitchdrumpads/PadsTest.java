/*
 * Opens each tab of TipstarActivity by clicking its tab view, touches pads, and checks which asset
 * the tab's SoundPool played. The check compares the shadow's record with the offset and length
 * that openFd gives for the expected file.
 */
package com.ralnevex.glitchdrumpads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** Each tab's pads, reached through the tab screen as a user does. */
@RunWith(RobolectricTestRunner.class)
public class PadsTest {
	/**
	 * The same static list that every SoundPool shadow writes to, so each check clears it first.
	 */
	private final List<List<Long>> played = HostShadows.AssetSoundPoolShadow.played;

	@Test
	public void glitchPadsPlayTheirSounds() throws IOException {
		Activity glitch = tab(0);
		assertPlays(glitch, R.id.imageView41, "sound41.ogg");
		assertPlays(glitch, R.id.imageView52, "sound52.ogg");
	}

	@Test
	public void technoPadsPlayTheirSounds() throws IOException {
		Activity techno = tab(1);
		assertPlays(techno, R.id.imageView01, "sound01.ogg");
		assertPlays(techno, R.id.imageView12, "sound12.ogg");
	}

	@Test
	public void acidPadsPlayTheirSounds() throws IOException {
		Activity acid = tab(2);
		assertPlays(acid, R.id.imageView21, "sound21.ogg");
		assertPlays(acid, R.id.imageView32, "sound32.ogg");
	}

	@Test
	public void onlyATouchDownPlays() {
		Activity glitch = tab(0);
		played.clear();
		touch(glitch, R.id.imageView41, MotionEvent.ACTION_UP);
		touch(glitch, R.id.imageView41, MotionEvent.ACTION_MOVE);
		// Up and move each leave the list empty; only ACTION_DOWN in assertPlays is expected to
		// play.
		assertEquals(Collections.emptyList(), played);
	}

	private static Activity tab(int index) {
		// setup() runs create, start, postCreate and resume, so the tab host is built before a tab
		// is clicked.
		TipstarActivity activity = Robolectric.buildActivity(TipstarActivity.class).setup().get();
		// Clicking the tab view makes it the current tab, which starts that tab's activity inside
		// the host.
		activity.getTabWidget().getChildTabViewAt(index).performClick();
		// The activity of the tab now shown, through which the pads are found.
		return activity.getCurrentActivity();
	}

	private void assertPlays(Activity tab, int padId, String file) throws IOException {
		played.clear();
		touch(tab, padId, MotionEvent.ACTION_DOWN);
		try (AssetFileDescriptor descriptor = tab.getAssets().openFd(file)) {
			// A singleton list means exactly one play, of exactly this asset. No sound, two sounds
			// or a wrong asset all fail.
			assertEquals(Collections.singletonList(HostShadows.AssetSoundPoolShadow.asset(descriptor)), played);
		}
	}

	private static void touch(Activity tab, int padId, int action) {
		// One pointer at (1, 1) with down and event times of 0, sent straight to the pad view.
		tab.findViewById(padId).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
	}
}
