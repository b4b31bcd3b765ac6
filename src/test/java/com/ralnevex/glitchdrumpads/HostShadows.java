/*
 * Swaps in Robolectric shadows for the tab classes, SoundPool and an SDK-sandbox check. The four
 * empty tab shadows add no @Implementation methods, so every call on those classes goes through to
 * the real framework code. AssetSoundPoolShadow keeps a per-pool list of loaded assets and one
 * static list of played assets, shared by every pool and every test. Tests must clear that static
 * list before each check.
 */
package com.ralnevex.glitchdrumpads;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host setup, named in robolectric.properties. Robolectric's own shadows of the tab classes
 * fake the tabs (no tab is counted, no tab's activity starts); these replace them and let the
 * framework's own classes run.
 */
public class HostShadows {

	/**
	 * Empty, so TabActivity's own methods run, including getTabHost and getTabWidget.
	 */
	@Implements(TabActivity.class)
	public static class TabActivityShadow extends ShadowActivity {
	}

	@Implements(ActivityGroup.class)
	public static class ActivityGroupShadow extends ShadowActivity {
	}

	/**
	 * Empty, so adding a tab really adds a tab view and selecting it really switches content.
	 */
	@Implements(TabHost.class)
	public static class TabHostShadow extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class TabSpecShadow {
	}

	/** No intent here is for the SDK sandbox, so a tab's activity starts as any other. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
			isInAndroidSdk = false)
	public static class SdkSandboxActivityAuthorityShadow {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Always false, so the framework's sandbox branch is never taken for any intent.
			return false;
		}
	}

	/**
	 * Gives each loaded asset descriptor its own id, and records each asset played as its start
	 * offset and length in the apk, which openFd gives again for the same asset name.
	 */
	@Implements(SoundPool.class)
	public static class AssetSoundPoolShadow extends ShadowSoundPool {
		/**
		 * Static and never cleared here, so plays from earlier tests stay in it until a test
		 * clears it.
		 */
		static final List<List<Long>> played = new ArrayList<>();
		/**
		 * One list per pool, so a sound id only means something to the pool that loaded it.
		 */
		private final List<List<Long>> loaded = new ArrayList<>();

		@Implementation
		protected int load(AssetFileDescriptor descriptor, int priority) {
			loaded.add(asset(descriptor));
			// The id is the list size after the add, so ids run 1, 2, 3… and the first load
			// returns 1.
			return loaded.size();
		}

		@Override
		@Implementation
		protected int _play(int soundId, float leftVolume, float rightVolume, int priority,
				int loop, float rate, int playerIId) {
			// Maps the id back to its list slot, for example id 3 to loaded.get(2). An id this
			// pool never returned throws IndexOutOfBoundsException.
			played.add(loaded.get(soundId - 1));
			// Calls on to ShadowSoundPool so its own record of plays still happens.
			return super._play(soundId, leftVolume, rightVolume, priority, loop, rate, playerIId);
		}

		static List<Long> asset(AssetFileDescriptor descriptor) {
			// Start offset and length point to the asset's bytes inside the apk, so two
			// descriptors opened for the same asset compare equal as lists.
			return Arrays.asList(descriptor.getStartOffset(), descriptor.getLength());
		}
	}
}
