// Stand-in for the stats upload SDK (an analytics service, not rebuilt): startUpload would send the
// stats it has gathered; it has none here and sends nothing.
package com.sdk.core.util;

import android.content.Context;

public class StatsUploader {

	public static void startUpload(Context context) {
	}
}
