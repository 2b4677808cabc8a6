/*
 * Turns a Throwable's printed stack trace into a String.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceFormatter {
    public static String getStackTraceString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);

        try {
            // Writes the full trace, including causes, into the in-memory buffer.
            throwable.printStackTrace(printWriter);
            StringBuffer buffer = stringWriter.getBuffer();
            return buffer.toString();
        } finally {
            // Runs even if printing throws, so the writer is always closed.
            printWriter.close();
        }
    }
}
