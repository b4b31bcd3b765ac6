// Stand-in for the ad service's banner view: the ad service is not rebuilt here. It shows the
// word "Ad" and logs what the app asks of it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	private static final String TAG = "AdView";

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdSize(AdSize adSize) {
		Log.i(TAG, "size " + adSize);
	}

	public void setAdUnitId(String adUnitId) {
		Log.i(TAG, "unit " + adUnitId);
	}

	public void loadAd(AdRequest request) {
		// Only logs, whereas the ad service's AdView requests a banner and shows it when it
		// arrives.
		Log.i(TAG, "load " + request);
	}

	/** Destroys the banner. */
	public void a() {
		Log.i(TAG, "destroy");
	}

	/** Pauses the banner. */
	public void b() {
		Log.i(TAG, "pause");
	}

	/** Resumes the banner. */
	public void c() {
		Log.i(TAG, "resume");
	}
}
