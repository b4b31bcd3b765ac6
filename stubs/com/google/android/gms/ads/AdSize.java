// Stand-in for the ad service's AdSize: the ad service is not rebuilt here.
package com.google.android.gms.ads;

public final class AdSize {
	/** The standard banner, 320 by 50 dp. */
	public static final AdSize g = new AdSize(320, 50);

	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public String toString() {
		return width + "x" + height;
	}
}
