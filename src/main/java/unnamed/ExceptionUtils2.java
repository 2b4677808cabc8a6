/*
 * Turns a throwable's stack trace into a string, and under engine and config checks prints a
 * throwable and may rethrow it wrapped in a RuntimeException.
 */
package unnamed;

import com.taobao.android.dinamicx.DinamicXEngine;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtils2 {
    public static String getStackTrace(Throwable th) {
        // A null throwable yields an empty string rather than a message.
        if (th == null) {
            return "";
        }
        PrintWriter printWriter = null;
        StringWriter stringWriter = null;
        String stackTrace;
        try {
            stringWriter = new StringWriter();
            printWriter = new PrintWriter(stringWriter);
            th.printStackTrace(printWriter);
            stackTrace = stringWriter.toString();
        } catch (Throwable th2) {
            try {
                if (printWriter != null) {
                    printWriter.close();
                }
                if (stringWriter != null) {
                    stringWriter.close();
                }
            } catch (IOException e) {
                printOrThrow(e, true);
            }
            // If printing the trace fails, the writers are closed and this fixed text is returned
            // instead of a partial trace.
            return "DXExceptionUtil getStackTrace Exception";
        }
        try {
            printWriter.close();
            stringWriter.close();
        } catch (IOException e) {
            printOrThrow(e, true);
        }
        return stackTrace;
    }

    public static void printOrThrow(Throwable th, boolean z) {
        // Does nothing unless DinamicXEngine.o() returns true and th is non-null. Rethrowing also
        // needs z and DXConfigCenter.shouldRethrowExceptions(), so the calls from getStackTrace,
        // which pass true, can throw out of it.
        if (DinamicXEngine.o() && th != null) {
            th.printStackTrace();
            if (z && DXConfigCenter.shouldRethrowExceptions()) {
                throw new RuntimeException(th);
            }
        }
    }
}
