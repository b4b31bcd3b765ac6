// Stand-in for the analytics service's activity tracker: the analytics service is not rebuilt
// here. It logs the activity starts and stops that the app reports.
package com.google.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class p {
	private static final String TAG = "Analytics";
	private static p tracker;

	/** The one tracker of the app. */
	public static synchronized p a(Context context) {
		if (tracker == null) {
			tracker = new p();
		}
		return tracker;
	}

	/** The activity has started. */
	public void a(Activity activity) {
		Log.i(TAG, "start " + activity.getClass().getSimpleName());
	}

	/** The activity has stopped. */
	public void b(Activity activity) {
		Log.i(TAG, "stop " + activity.getClass().getSimpleName());
	}
}
