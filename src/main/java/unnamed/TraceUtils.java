/*
 * Wraps android.os.Trace so that sections are recorded only when a marker file was found at class
 * load. That check runs only once, so paired beginSection and endSection calls are either both
 * recorded or both skipped.
 */
package unnamed;

import android.os.Trace;

public class TraceUtils {
    private static final boolean traceEnabled = DataUtils2.existsInTmpDir(".dag_systrace_x_open");

    public static void beginSection(String str) {
        if (traceEnabled) {
            Trace.beginSection(str);
        }
    }

    public static void endSection() {
        if (traceEnabled) {
            Trace.endSection();
        }
    }
}
