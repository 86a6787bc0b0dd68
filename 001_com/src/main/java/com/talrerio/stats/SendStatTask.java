/*
 * Uploads the talrerio table to the server in rounds. Each round reads up to 30 rows, posts their
 * content strings as one JSON array, applies any send_delay in the reply, and deletes the sent
 * rows. A run stops after 30 rounds, when the table is empty, or at the first failure, leaving
 * unsent rows for a later run.
 */
package com.talrerio.stats;

import android.database.Cursor;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

class SendStatTask implements Runnable {
	
	final StatManager manager;
	
	SendStatTask(StatManager statManager) {
		manager = statManager;
	}

	@Override
	public void run() {
		for (int i = 0; i < 30; i++) {
			// The limit "0,30" means offset 0 and 30 rows. Sent rows are deleted, so the next
			// round picks up the rows that remain.
			Cursor cursor = StatManager.mDatabase.queryRows("talrerio", null,
					null, null, null, null, null, "0,30");

			if (null == cursor || cursor.getCount() <= 0) {
				Log.d("Talrerio_Landing", "db empty");
				if (null != cursor) {
					cursor.close();
				}
				return;
			}

			JSONArray jsonArray = new JSONArray();
			StringBuffer idsBuffer = new StringBuffer();

			while (cursor.moveToNext()) {
				int id = cursor.getInt(cursor.getColumnIndex("_id"));
				idsBuffer.append(",").append(id);

				String content = cursor.getString(cursor.getColumnIndex("content"));
				// Rows with empty content still add their id, so they are deleted with the batch
				// without being sent.
				if (null != content && !"".equals(content)) {
					jsonArray.put(content);
				}
			}
			cursor.close();

			try {
				String ids = idsBuffer.toString();
				if (ids.startsWith(",")) {
					ids = ids.substring(1);
				}
				Log.d("Talrerio_Landing", "send ids: " + ids);

				String content = "content=" + jsonArray.toString();
				String rval = NetUtil.post("http://data.example/talrerio_v300.php", content, "UTF-8");
				Log.d("Talrerio_Landing", "rval: " + rval);

				// An empty or non-JSON reply throws here, and the batch stays in the table.
				JSONObject jsonObject = new JSONObject(rval.trim());
				int sendDelay = jsonObject.optInt("send_delay");
				// optInt returns 0 when the key is missing, so a reply without send_delay resets
				// the delay to 0 minutes.
				if (sendDelay >= 0) {
					StatManager.sendDelay = sendDelay;
					StatManager.mPrefs.edit().putInt("send_delay", StatManager.sendDelay).commit();
				}

				if (!"".equals(ids)) {
					StatManager.mDatabase.deleteRows("talrerio", "_id IN (" + ids + ")", null);
					Log.d("Talrerio_Landing", "send success");
				} else {
					Log.d("Talrerio_Landing", "send fail");
					return;
				}
			} catch (Exception e) {
				Log.d("Talrerio_Landing", "send fail");
				return;
			}

		}

	}

}
