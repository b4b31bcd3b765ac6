// Stand-in for the ad service's interstitial: the ad service is not rebuilt here. A load is
// ready at once, and a shown interstitial is used up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
	private static final String TAG = "InterstitialAd";

	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		Log.i(TAG, "unit " + adUnitId);
	}

	public void loadAd(AdRequest request) {
		Log.i(TAG, "load " + request);
		loaded = true;
	}

	/** Whether an interstitial is loaded. */
	public boolean a() {
		return loaded;
	}

	/** Shows the loaded interstitial. */
	public void b() {
		Log.i(TAG, "show");
		loaded = false;
	}
}
