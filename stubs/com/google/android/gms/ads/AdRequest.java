// Stand-in for the ad service's AdRequest: the ad service is not rebuilt here.
package com.google.android.gms.ads;

import java.util.Set;

public final class AdRequest {
	/** The test-device id of the emulator. */
	public static final String a = "emulator";

	private final Set<String> testDevices;

	AdRequest(Set<String> testDevices) {
		this.testDevices = testDevices;
	}

	@Override
	public String toString() {
		return "request for test devices " + testDevices;
	}
}
