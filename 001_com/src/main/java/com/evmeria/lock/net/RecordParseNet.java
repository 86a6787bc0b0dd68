/*
 * Replaces the local history table with records taken from a JSON array, then tells listeners
 * through EventBus by posting a RecordsUpdatedEvent.
 */
package com.evmeria.lock.net;

import android.content.Context;

import com.evmeria.lock.database.HistoryTable;
import com.evmeria.lock.model.HistoryItem;
import com.evmeria.lock.util.AppSettings;
import com.ralvavex.main.data.RecordsUpdatedEvent;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordParseNet extends BaseRequest {
    public RecordParseNet(Context context) {
        super(context);
    }

    /**
     * A null array returns an empty list and touches nothing. Otherwise, the last update time is
     * stamped even when the array is empty. The table is cleared only when there is at least one
     * entry, and the event is posted in both cases.
     */
    public ArrayList<HistoryItem> parseRecords(JSONArray array) {
        ArrayList<HistoryItem> items = new ArrayList();
        if (array != null) {
            int total = array.length();
            HistoryTable table = new HistoryTable(this.context);
            AppSettings.saveLastUpdateTime(System.currentTimeMillis());
            if (total > 0) {
                table.clear();
            }
            for (int i = 0; i < total; i++) {
                try {
                    JSONObject jsonObject = array.getJSONObject(i);
                    HistoryItem historyItem = new HistoryItem(jsonObject, 1);
                    // Only items whose insert returns a positive value go into the returned list.
                    // Entries that fail to parse or insert are skipped, and the loop moves on to
                    // the next one.
                    if (!(historyItem == null || table.insert(historyItem) <= 0)) {
                        items.add(historyItem);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            EventBus.getDefault().post(new RecordsUpdatedEvent());
        }
        return items;
    }
}
