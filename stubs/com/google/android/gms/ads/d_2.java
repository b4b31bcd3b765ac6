// Stand-in for the ad service's AdRequest builder: the ad service is not rebuilt here.
package com.google.android.gms.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public final class d_2 {
	private final Set<String> testDevices = new LinkedHashSet<String>();

	/** Adds a test device. */
	public d_2 b(String deviceId) {
		testDevices.add(deviceId);
		return this;
	}

	/** Builds the request. */
	public AdRequest a() {
		return new AdRequest(new LinkedHashSet<String>(testDevices));
	}
}
