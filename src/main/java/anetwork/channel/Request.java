/*
 * Declares a request as pairs of getters and setters: a caller sets address, method, headers,
 * parameters, body and sending options, and the sender reads them back. A body can be given whole
 * as a BodyEntry or supplied piece by piece through an IBodyHandler.
 */
package anetwork.channel;

import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;

import anet.channel.request.BodyEntry;

/** A request to send: address, method, headers, parameters, body and how it is sent. */
public interface Request {

    URL getURL();

    URI getURI();

    void setUri(URI uri);

    String getMethod();

    void setMethod(String method);

    List<Header> getHeaders();

    /**
     * Returns an array because a header name can occur more than once.
     */
    Header[] getHeaders(String name);

    void addHeader(String name, String value);

    void removeHeader(Header header);

    void setHeader(Header header);

    void setHeaders(List<Header> headers);

    List<Param> getParams();

    void setParams(List<Param> params);

    BodyEntry getBodyEntry();

    void setBodyEntry(BodyEntry bodyEntry);

    /**
     * The piecewise way to give a body, read through IBodyHandler.read into a buffer until
     * isCompleted.
     */
    IBodyHandler getBodyHandler();

    void setBodyHandler(IBodyHandler bodyHandler);

    boolean getFollowRedirects();

    void setFollowRedirects(boolean followRedirects);

    int getRetryTime();

    void setRetryTime(int retryTime);

    int getConnectTimeout();

    void setConnectTimeout(int connectTimeout);

    int getReadTimeout();

    void setReadTimeout(int readTimeout);

    String getCharset();

    void setCharset(String charset);

    int getBizId();

    void setBizId(int bizId);

    String getSeqNo();

    void setSeqNo(String seqNo);

    boolean isCookieEnabled();

    void setCookieEnabled(boolean cookieEnabled);

    boolean isProtocolModifiable();

    void setProtocolModifiable(boolean protocolModifiable);

    /**
     * Extra key/value settings beyond the typed ones; setExtProperty adds one pair at a time.
     */
    Map<String, String> getExtProperties();

    void setExtProperty(String key, String value);
}
