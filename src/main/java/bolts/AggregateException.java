/*
 * Exception that carries several causes at once. The first cause becomes the standard Throwable
 * cause, so ordinary stack traces still show it, while getCauses returns all of them.
 */
package bolts;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.ArrayList;
import java.util.List;

public class AggregateException extends Exception {
    private static final long serialVersionUID = 1L;

    private Throwable[] causes;

    public AggregateException(String detailMessage, Throwable[] innerThrowable) {
        super(detailMessage, innerThrowable != null
                && innerThrowable.length > 0 ? innerThrowable[0] : null);
        // A null or empty array leaves causes null, so getCauses then returns null and getErrors
        // returns an empty list.
        causes = innerThrowable == null || innerThrowable.length <= 0 ? null : innerThrowable;
    }

    @Deprecated
    public AggregateException(List<Exception> innerThrowables) {
        // Converts the list to an array and uses a fixed message; a null list throws
        // NullPointerException here.
        this("There were multiple errors.", innerThrowables.toArray(new Exception[innerThrowables
                .size()]));
    }

    @Deprecated
    public List<Exception> getErrors() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        List<Exception> result = new ArrayList<Exception>();
        if (causes != null) {
            for (Throwable t : causes) {
                if (t instanceof Exception) {
                    result.add((Exception) t);
                } else {
                    // Causes that are not Exceptions are wrapped: {IOException, OutOfMemoryError}
                    // gives the IOException itself, plus a new Exception whose cause is the error.
                    result.add(new Exception(t));
                }
            }
        }
        return result;
    }

    public Throwable[] getCauses() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Returns the stored array itself, so changes a caller makes to it show up in later calls.
        return causes;
    }


}
