// Stand-in for Google Mobile Ads AdSize under its app-obfuscated name e (an ad service, not
// rebuilt): e.a is the 320 x 50 banner.
package com.google.android.gms.ads;

public class e {
	public static final e a = new e(320, 50);

	private final int width;
	private final int height;

	public e(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
