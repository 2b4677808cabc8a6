package unnamed;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Stack traces as text, and caught errors that are printed. */
public class ExceptionUtils {

    public static String getStackTrace(Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /** Prints the error; throwInDebug asks for a rethrow in debug builds, and this build is a release. */
    public static void printOrThrow(Throwable t, boolean throwInDebug) {
        Log.e("ExceptionUtils", String.valueOf(t), t);
    }
}
