/*
 * Deletes rows from the event_temp table chosen by a filter. buildSelection turns an EventInfo and
 * a bit mask of EventFilter flags into a WHERE clause, and deleteEvents runs it in one
 * synchronized call that opens and closes its own database handle.
 */
package com.evmeria.lock.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evmeria.lock.user.event.EventInfo;
import com.evmeria.lock.util.Logger;

public class EventTempDao extends DatabaseHelper {

	private Context context = null;

	public EventTempDao(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Returns the number of rows deleted, or 0 when opening or deleting fails; errors are logged,
	 * not thrown.
	 */
	public synchronized int deleteEvents(EventInfo event, int type) {
		int count = 0;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			try {

				String selection = this.buildSelection(event, type);
				Logger.debug("delete where selection is : " + selection);
				count = db.delete("event_temp", selection,
						null);

			} catch (Exception e) {
				Logger.error(e);
			} finally {
				if (db != null) {
					db.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			count = 0;
		}
		return count;
	}

	/**
	 * Clauses are joined with AND in a fixed order, and connect_id, time and type are only added
	 * when the event's value is positive. For example, COMMIT plus CONNECTID flags on a committed
	 * event with connectId 5 give "iscommit=1 AND connect_id=5". TYPE_ALL, or no matching clause,
	 * yields null, which deletes every row.
	 */
	private String buildSelection(EventInfo event, int type) {
		String sqlWhere = "";
		boolean appended = false;
		if ((type & EventFilter.TYPE_COMMIT.flag) != 0) {
			sqlWhere += "iscommit" + "="
					+ (event.committed ? 1 : 0);
			appended = true;
		}

		if (event.connectId > 0
				&& (type & EventFilter.TYPE_CONNECTID.flag) != 0) {
			if (appended) {
				sqlWhere += " AND ";
			}
			sqlWhere += "connect_id" + "="
					+ event.connectId;
			appended = true;
		}

		if (event.time > 0
				&& (type & EventFilter.TYPE_TIME_BEFORE.flag) != 0) {
			if (appended) {
				sqlWhere += " AND ";
			}
			sqlWhere += "time" + " < "
					+ event.time;
			appended = true;
		}

		if (event.time > 0
				&& (type & EventFilter.TYPE_TIME_AFTER.flag) != 0) {
			if (appended) {
				sqlWhere += " AND ";
			}
			sqlWhere += "time" + " > "
					+ event.time;
			appended = true;
		}

		if (event.type > 0
				&& (type & EventFilter.TYPE_TYPE.flag) != 0) {
			if (appended) {
				sqlWhere += " AND ";
			}
			sqlWhere += "type" + "="
					+ event.type;
		}

		if ((type & EventFilter.TYPE_ALL.flag) != 0) {
			sqlWhere = null;
		}

		if (sqlWhere != null && "".equals(sqlWhere)) {
			sqlWhere = null;
		}

		return sqlWhere;
	}

}
