/*
 * Renders a Throwable's full stack trace, as printStackTrace prints it, into a String, unless the
 * dispatch hook handles the call.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtils {
    private static transient ISurgeon $surgeonFlag;

    public static String stackTraceToString(Throwable th) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{th});
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // The finally block closes the PrintWriter after the string is taken; a null throwable
        // throws NullPointerException and the writer is still closed.
        try {
            th.printStackTrace(printWriter);
            return stringWriter.toString();
        } finally {
            printWriter.close();
        }
    }
}
