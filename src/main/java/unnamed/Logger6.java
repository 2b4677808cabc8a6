package unnamed;

import android.util.Log;

/**
 * A class to log messages at different levels of severity.
 */
public class Logger6 {

	/**
	 * Prints a debug(DEBUG) message.
	 * 
	 * @param arg
	 *            the argument to log.
	 * @return the number of bytes written.
	 */
	public static int debug(String arg) {
		return debug(callerLocation(), arg);
	}

	/**
	 * Prints an debug(DEBUG) message.
	 * 
	 * @param location
	 *            the location of the logger call as a string.
	 * @param arg
	 *            the argument to print.
	 * @return the number of bytes written.
	 */
	public static int debug(String location, String arg) {
		// Appending "" turns a null message into the text "null".
		return Log.d(location, arg+"");
	}

	/**
	 * Index 4 assumes a one-argument logging method called this directly. Calling it from any
	 * other depth tags the log with some other frame.
	 */
	protected static String callerLocation() {
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		StackTraceElement elem = stack[4]; // this caller(4 layers deep)
		// Produces a tag such as "/HttpHelper.java:84".
		return "/" + elem.getFileName() + ':' + elem.getLineNumber();

	}

	/**
	 * Prints a error(ERR) message.
	 * 
	 * @param arg
	 *            the argument to log.
	 * @return the number of bytes written.
	 */
	public static int error(String arg) {
		return error(callerLocation(), arg);
	}

	/**
	 * Prints an error(ERR) message.
	 * 
	 * @param location
	 *            the location of the logger call as a string.
	 * @param arg
	 *            the argument to print.
	 * @return the number of bytes written.
	 */
	public static int error(String location, String arg) {
		return Log.e(location, arg+"");
	}

	/**
	 * Prints a verbose(VERB) message.
	 * 
	 * @param arg
	 *            the argument to log.
	 * @return the number of bytes written.
	 */
	public static int verbose(String arg) {
		return verbose(callerLocation(), arg);
	}

	/**
	 * Prints an verbose(VERB) message.
	 * 
	 * @param location
	 *            the location of the logger call as a string.
	 * @param arg
	 *            the argument to print.
	 * @return the number of bytes written.
	 */
	public static int verbose(String location, String arg) {
		return Log.v(location, arg+"");
	}

	/**
	 * Prints a warn(WARN) message.
	 * 
	 * @param arg
	 *            the argument to log.
	 * @return the number of bytes written.
	 */
	public static int warn(String arg) {
		return warn(callerLocation(), arg);
	}

	/**
	 * Prints an warn(WARN) message.
	 * 
	 * @param location
	 *            the location of the logger call as a string.
	 * @param arg
	 *            the argument to print.
	 * @return the number of bytes written.
	 */
	public static int warn(String location, String arg) {
		return Log.w(location, arg+"");
	}

}
