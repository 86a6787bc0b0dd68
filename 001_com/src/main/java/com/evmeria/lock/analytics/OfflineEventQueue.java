/*
 * Collects analytics events and sends them through EventNet as one comma-joined string. Until
 * ThemeRepository.serverInfo is set, each added event goes as a line into a local file. After
 * that, only events whose flags pass the server mask are kept in memory. flush sends the in-memory
 * events on a new thread, and sendPending replays and filters the file. Nearly every member locks
 * the single instance.
 */
package com.evmeria.lock.analytics;

import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.net.EventNet;
import com.evmeria.lock.path.FilePaths;
import com.evmeria.lock.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class OfflineEventQueue {
	private EventStorage storage;

	/**
	 * Counts events put in storage and not yet discarded; flush uses it as the batch size.
	 */
	private int pendingCount = 0;
	File file = null;
	private EventNet eventNet;
	private static OfflineEventQueue instance;

	public static OfflineEventQueue getInstance(){
		if(instance == null)
			instance = new OfflineEventQueue();
		return instance;
	}
	
	private OfflineEventQueue() {	
		this.storage = new EventStorage();
		eventNet = new EventNet(ThemeRepository.context);
		file = new File(FilePaths.tempDir, "userEvents.cvn");	//$NON-NLS-1$
		try {
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			if (!file.exists())
				file.createNewFile();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Serializes each event and joins them with commas, so forNameValue("a", 3) and forExtra(5)
	 * give "1|1|a|3,3|1|5". Returns null for a null or empty list.
	 */
	private String joinEvents(List<AnalyticsAgent> events){
		String result = null;
		if (events!= null && events.size() > 0)
		{
			int len = events.size();
			result = "";
			for(int i=0; i<len; i++){
				AnalyticsAgent trick = events.get(i);
				result += trick.serialize();
				
				if (i < (len - 1))
					result += ",";
			}
		}
		return result;
	}
	
	private synchronized List<AnalyticsAgent> getEvents(int count){
		List<AnalyticsAgent> result = null;
		result = storage.take(count);
		return result;
	}

	/**
	 * Without server settings, the event is appended to the file and false keeps it out of memory.
	 * With them, every flag bit must be set in conf: flags 4 with conf 7 gives 4 & 7 = 4 and the
	 * event is kept, while conf 3 gives 0 and it is dropped.
	 */
	private boolean shouldLog(AnalyticsAgent event) {
		boolean result = false;
		try {
			if (ThemeRepository.serverInfo == null) {
				appendToFile(event.serialize());
			} else {
				int flags = event.getFlags();
				if ((flags & ThemeRepository.serverInfo.conf) == flags)
					result = true;
			}
		} catch (Exception ex) {
			Logger.logException(ex);
		}
		return result;
	}

	private synchronized void discard(int count){
		storage.remove(count);
		
		if (pendingCount > count)
			pendingCount -= count;
		else
			pendingCount = 0;
	}
	
	/**
	 * Reads every file line and splits lines holding commas into single events. The finally block
	 * deletes the file whether or not reading succeeded.
	 */
	private synchronized void loadAndSend(){
		List<String> trickers = new ArrayList<String>();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(file));
			String line;

			while (null != (line = reader.readLine())) {
				if (line != null && line.contains(",")) {
					String[] lines = line.split(",");
					for (String temp : lines)
						trickers.add(temp);
				} else {
					trickers.add(line);
				}
			}

		} catch (Exception ex) {
			Logger.logException(ex);
		} finally {
			try {
				if (reader != null)
					reader.close();
				
				Logger.info("success ? " + file.delete());
			} catch (Exception ex) {
				Logger.logException(ex);
			}
		}

		int count = trickers.size();
		try {
			if (count > 0) {
				StringBuffer json = new StringBuffer();
				for (int i = 0; i < count; i++) {
					int type = -1;
					String trick = trickers.get(i);
					try {
						if (trick != null) {
							if (!trick.contains("|"))
								type = Integer.parseInt(trick);
							else {
								String[] temp = trick.split("[|]");
								if (temp != null && temp.length > 0)
									type = Integer.parseInt(temp[0]);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					// only keep events whose type bit is enabled in the current mask
					boolean deal = true;
					if (type > 0) {
						// The type is the number before the first '|'. Type n maps to bit n - 1,
						// the same bit the factories set as flags, so type 3 gives 1 << 2 = 4. An
						// unparsed or non-positive type leaves deal true, so that line is kept.
						int flag = 1 << (type - 1);
						deal = (flag & ThemeRepository.serverInfo.conf) == flag;
					}

					if (deal) {
						if (json.length() > 0)
							json.append(",");
						json.append(trickers.get(i));
					}
				}

				if (json.length() > 1) {
					eventNet.sendEvent(json.toString());
				}
			}
		} catch (Exception ex) {
			Logger.logException(ex);
		} finally {
			trickers.clear();
		}
	}

	/**
	 * Takes n events, sends them as one string, then discards n, so storage shrinks only after
	 * sendEvent returns.
	 */
	public synchronized void sendBatch(int n){
		List<AnalyticsAgent> events = getEvents(n);
		String data = joinEvents(events);
		eventNet.sendEvent(data);
		discard(n);
	}
	
	public synchronized void add(AnalyticsAgent event) {
		if (shouldLog(event)) {
			this.storage.add(event);
			pendingCount++;
		}
	}

	public synchronized void appendToFile(String event) {
		FileOutputStream output = null;
		try {
			output = new FileOutputStream(file, true);
			output.write(event.getBytes());
			String end = "\r\n";
			output.write(end.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public synchronized int getPendingCount(){
		return pendingCount;
	}
	
	public synchronized void sendPending(){
		Logger.debug("debug", "flush send log");
		// loadAndSend reads serverInfo.conf, so the file is replayed only once server settings
		// exist.
		if (ThemeRepository.serverInfo != null)
		{
			loadAndSend();
		}
	}

	/**
	 * Queues the event, then sends everything queued in memory on a background thread.
	 */
	public void flush(AnalyticsAgent event) {
		add(event);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Holding the lock makes the count read and the batch sent refer to the same
				// stored events.
				synchronized (OfflineEventQueue.this) {
					int count = getPendingCount();
					if (count > 0) {
						sendBatch(count);
					}
				}
			}
		}).start();
	}
}
