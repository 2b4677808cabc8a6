/*
 * Immutable holder for a request's url, header map and business code, all set once in the
 * constructor; the headers map is kept as the same reference that was passed in.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public class RequestInfo {
    public final String url;
    public final Map<String, String> headers;
    public final String bizCode;

    public RequestInfo(@NonNull String url, @NonNull String apiLevel, @NonNull String sdkVersion, @NonNull Map<String, String> headers, String bizCode, long networkTimeConsumed, int retryCount, String gateWay, int level, String phaseCode) {
        this.url = url;
        this.headers = headers;
        this.bizCode = bizCode;
    }
}
