/*
 * Tag-bound wrapper over android.util.Log that writes nothing unless the shared static enabled
 * flag is true, and that flag starts false. Null messages are logged as empty strings.
 */
package app.applock;

import android.util.Log;

public final class Logger {
	
	/**
	 * One static switch shared by every Logger instance.
	 */
	public static boolean enabled = false;
	
	private String tag;
	
	public Logger(String tag) {
		this.tag = tag;
	}
	
	private static String nullToEmpty(String s) {
		if (s == null)
			return "";
		else 
			return s;
	}
	
	public final void warn(String msg) {
		if (enabled)
			Log.w(tag, nullToEmpty(msg));
	}
	
	public final void error(String msg, Throwable t) {
		if (enabled)
			Log.e(tag, nullToEmpty(msg), t);
	}
	
	public final void info(String msg) {
		if (enabled)
			Log.i(tag, nullToEmpty(msg));
	}

	public final void logError(String msg) {
		if (enabled)
			Log.e(tag, nullToEmpty(msg));
	}
}
