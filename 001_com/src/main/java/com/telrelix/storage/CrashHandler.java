/*
 * Handles crashes on every thread once installed. It logs the stack trace, records a short error
 * event through TelrelixAgent, then starts a CrashReportThread and a CrashExitThread.
 */
package com.telrelix.storage;

import android.content.Context;
import android.os.Process;

import com.telrelix.agent.TelrelixAgent;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录错误日志.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance;
	Context context;

	private CrashHandler() {
	}

	public static synchronized CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
			return instance;
		} else {
			return instance;
		}

	}

	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			StringBuffer msg = new StringBuffer();
			StringWriter w = new StringWriter();
			PrintWriter pw = new PrintWriter(w);
			ex.printStackTrace(pw);
			pw.flush();
			pw.close();
			msg.append(w.toString());
			Logger.logError("CrashHandler", msg.toString());
			// Adds the package name and process id, such as "com.example.app,1234".
			String additional = context.getPackageName() + ","
					+ Process.myPid();
			// The description keeps only the first 100 characters of the trace.
			TelrelixAgent.writeEvent(context,"捕获异常","error", msg.substring(0, Math.min(100, msg.length())),
					additional);
		} catch (Exception e) {
			// If setContext was never called, the NullPointerException from context lands here and
			// both threads below still start.
			e.printStackTrace();
		}
		new CrashReportThread(this).start();
		new CrashExitThread(this).start();
	}
}
