// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdRequest (an ad service, not rebuilt):
// one ad request, made by its Builder.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
