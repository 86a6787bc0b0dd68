// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdRequest (an ad service, not rebuilt):
// one ad request, made by its builder d.
package com.google.android.gms.ads;

public class AdRequest {
}
