/*
 * Serializable snapshot of one HTTP exchange: the URL, request headers and body, status code,
 * response headers and body, plus an isMatchHost flag that TraceUtils.isNeedTrace consults.
 * Setters store the given references without copying maps or arrays, so later changes by the
 * caller show through. toString decodes both bodies as UTF-8 text for logging.
 */
package anetwork.channel.trace;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TraceRecord implements Serializable {

    /**
     * A fixed id keeps serialization from depending on the default id that Java computes from the
     * class shape.
     */
    private static final long serialVersionUID = -1154392029504559525L;

    /**
     * Defaults to true, so a record counts as host-matching unless the caller clears it.
     */
    private boolean isMatchHost = true;

    /**
     * Must be non-blank for TraceUtils.isValidTrace to accept the record and have it written.
     */
    private String url;

    private Map<String, List<String>> requestHeaders;

    private byte[] requestBody;

    /**
     * Stays 0 until set; TraceUtils writes it boxed under the key responseCode.
     */
    private int statusCode;

    private Map<String, List<String>> responseHeaders;

    private byte[] responseBody;

    public boolean isMatchHost() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return isMatchHost;
    }

    public void setMatchHost(boolean isMatchHost) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.isMatchHost = isMatchHost;
    }

    public String getUrl() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return url;
    }

    public void setUrl(String url) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.url = url;
    }

    public Map<String, List<String>> getRequestHeaders() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return requestHeaders;
    }

    public void setRequestHeaders(Map<String, List<String>> requestHeaders) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.requestHeaders = requestHeaders;
    }

    public byte[] getRequestBody() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return requestBody;
    }

    public void setRequestBody(byte[] requestBody) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.requestBody = requestBody;
    }

    public int getStatusCode() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.statusCode = statusCode;
    }

    public Map<String, List<String>> getResponseHeaders() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return responseHeaders;
    }

    public void setResponseHeaders(Map<String, List<String>> responseHeaders) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.responseHeaders = responseHeaders;
    }

    public byte[] getResponseBody() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return responseBody;
    }

    public void setResponseBody(byte[] responseBody) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.responseBody = responseBody;
    }

    @Override
    public String toString() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Stays null when there is no body, so the output shows null for it.
        String requestStr = null;
        if (requestBody != null) {
            try {
                // A failed conversion is swallowed and leaves the text null; malformed bytes are
                // replaced by the String constructor rather than thrown.
                requestStr = new String(requestBody, "utf-8");
            } catch (Throwable e) {
                // ignore
            }
        }
        String responseStr = null;
        if (responseBody != null) {
            try {
                responseStr = new String(responseBody, "utf-8");
            } catch (Throwable e) {
                // ignore
            }
        }
        // The output omits isMatchHost and includes each body in full.
        StringBuilder sb = new StringBuilder("TraceRecord [");
        sb.append(" url=").append(url);
        sb.append(", requestHeaders=").append(requestHeaders);
        sb.append(", requestBody=").append(requestStr);
        sb.append(", statusCode=").append(statusCode);
        sb.append(", responseHeaders=").append(responseHeaders);
        sb.append(", responseBody=").append(responseStr);
        sb.append("]");
        return sb.toString();
    }
}
