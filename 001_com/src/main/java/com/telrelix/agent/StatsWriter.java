/*
 * Hands one analytics event to UploadService as Intent extras, flagged with iswrite set to true,
 * and returns without waiting for it.
 */
package com.telrelix.agent;

import android.content.Context;
import android.content.Intent;

import com.telrelix.service.UploadService;

public class StatsWriter {

	public void write(Context context, String category, String eventType,
			String eventDesc, String additional) {
		// 记录事件
		Intent intent = new Intent(context, UploadService.class);
		intent.putExtra("iswrite", true);
		intent.putExtra("category", category);
		intent.putExtra("event_type", eventType);
		intent.putExtra("event_desc", eventDesc);
		intent.putExtra("additional", additional);
		context.startService(intent);
	}

}
