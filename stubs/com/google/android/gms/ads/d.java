// Stand-in for Google Mobile Ads AdRequest.Builder under its app-obfuscated name d (an ad service,
// not rebuilt): a() is build().
package com.google.android.gms.ads;

public class d {
	public AdRequest a() {
		return new AdRequest();
	}
}
