/*
 * Holds every setting of one request in mutable fields and hands them to the sender through the
 * Request getters. The target may be given as a URL or a URI, and each is derived from the other
 * on first use and kept. Headers live in a list created on first use, so adding a header needs no
 * setup. Timeouts and the retry count stay 0, and params and body stay null, until they are set.
 */
package anetwork.channel.entity;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import anet.channel.request.BodyEntry;
import anetwork.channel.Header;
import anetwork.channel.IBodyHandler;
import anetwork.channel.Param;
import anetwork.channel.Request;

/** A plain request: GET by default, redirects followed, UTF-8, no retries. */
public class RequestImpl implements Request {
    /**
     * url and uri describe the same target. getURL or getURI computes whichever is missing from
     * the other and caches it.
     */
    private URI uri;
    private URL url;
    private String method = "GET";
    private List<Header> headers;
    private List<Param> params;
    private BodyEntry bodyEntry;
    private IBodyHandler bodyHandler;
    private boolean followRedirects = true;
    private int retryTime;
    private int connectTimeout;
    private int readTimeout;
    private String charset = "utf-8";
    private int bizId;
    private String seqNo;
    private boolean cookieEnabled = true;
    private boolean protocolModifiable = true;
    private Map<String, String> extProperties;

    public RequestImpl() {
    }

    /**
     * A malformed string fails here with IllegalArgumentException. A null string leaves the URL
     * unset, and NetworkProxy.send then answers "no url".
     */
    public RequestImpl(String url) {
        if (url != null) {
            try {
                this.url = new URL(url);
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException("bad url: " + url, e);
            }
        }
    }

    public RequestImpl(URL url) {
        this.url = url;
    }

    public RequestImpl(URI uri) {
        this.uri = uri;
    }

    @Override
    public URL getURL() {
        // toURL throws for a URI that is not absolute or whose scheme has no handler. null is then
        // returned and nothing is cached, so the next call tries again.
        if (url == null && uri != null) {
            try {
                url = uri.toURL();
            } catch (Exception e) {
                return null;
            }
        }
        return url;
    }

    @Override
    public URI getURI() {
        if (uri == null && url != null) {
            try {
                // toURI fails for a URL that is not valid as a URI, for example one containing a
                // space, and this getter then returns null.
                uri = url.toURI();
            } catch (Exception e) {
                return null;
            }
        }
        return uri;
    }

    @Override
    public void setUri(URI uri) {
        // The old URL is dropped so that getURL derives it again from the new URI.
        this.uri = uri;
        this.url = null;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    public List<Header> getHeaders() {
        // Because the list is created here on demand, this getter never returns null, even after
        // setHeaders(null).
        if (headers == null) {
            headers = new ArrayList<Header>();
        }
        return headers;
    }

    @Override
    public Header[] getHeaders(String name) {
        // Names match ignoring case. An unknown name, or no headers at all, gives an empty array
        // without creating the list.
        List<Header> found = new ArrayList<Header>();
        if (name != null && headers != null) {
            for (Header h : headers) {
                if (h != null && name.equalsIgnoreCase(h.getName())) {
                    found.add(h);
                }
            }
        }
        return found.toArray(new Header[0]);
    }

    @Override
    public void addHeader(String name, String value) {
        // Unlike setHeader, adding keeps any earlier header of the same name.
        getHeaders().add(new StringHeader(name, value));
    }

    @Override
    public void removeHeader(Header header) {
        if (headers != null) {
            headers.remove(header);
        }
    }

    /** Replaces the headers of the same name with this one. */
    @Override
    public void setHeader(Header header) {
        if (header == null) {
            return;
        }
        List<Header> list = getHeaders();
        // Walks from the end, so removing at index i leaves the indices still to visit unchanged.
        // With [A:1, b:2, a:3], setHeader(a:4) leaves [b:2, a:4]. A header with a null name
        // removes nothing and is just appended.
        for (int i = list.size() - 1; i >= 0; i--) {
            Header h = list.get(i);
            if (h != null && h.getName() != null && h.getName().equalsIgnoreCase(header.getName())) {
                list.remove(i);
            }
        }
        list.add(header);
    }

    @Override
    public void setHeaders(List<Header> headers) {
        // The list is stored as given, not copied, so later changes to it show in the request.
        this.headers = headers;
    }

    @Override
    public List<Param> getParams() {
        // May be null. NetworkProxy treats null and empty alike as no parameters.
        return params;
    }

    @Override
    public void setParams(List<Param> params) {
        this.params = params;
    }

    @Override
    public BodyEntry getBodyEntry() {
        return bodyEntry;
    }

    @Override
    public void setBodyEntry(BodyEntry bodyEntry) {
        this.bodyEntry = bodyEntry;
    }

    @Override
    public IBodyHandler getBodyHandler() {
        return bodyHandler;
    }

    @Override
    public void setBodyHandler(IBodyHandler bodyHandler) {
        this.bodyHandler = bodyHandler;
    }

    @Override
    public boolean getFollowRedirects() {
        return followRedirects;
    }

    @Override
    public void setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    @Override
    public int getRetryTime() {
        return retryTime;
    }

    @Override
    public void setRetryTime(int retryTime) {
        this.retryTime = retryTime;
    }

    @Override
    public int getConnectTimeout() {
        // 0 means unset, and NetworkProxy then uses its default of 15000 ms.
        return connectTimeout;
    }

    @Override
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    @Override
    public int getReadTimeout() {
        return readTimeout;
    }

    @Override
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    @Override
    public String getCharset() {
        return charset;
    }

    @Override
    public void setCharset(String charset) {
        // With a null charset, NetworkProxy falls back to utf-8.
        this.charset = charset;
    }

    @Override
    public int getBizId() {
        return bizId;
    }

    @Override
    public void setBizId(int bizId) {
        this.bizId = bizId;
    }

    @Override
    public String getSeqNo() {
        return seqNo;
    }

    @Override
    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    @Override
    public boolean isCookieEnabled() {
        return cookieEnabled;
    }

    @Override
    public void setCookieEnabled(boolean cookieEnabled) {
        this.cookieEnabled = cookieEnabled;
    }

    @Override
    public boolean isProtocolModifiable() {
        return protocolModifiable;
    }

    @Override
    public void setProtocolModifiable(boolean protocolModifiable) {
        this.protocolModifiable = protocolModifiable;
    }

    @Override
    public Map<String, String> getExtProperties() {
        return extProperties;
    }

    @Override
    public void setExtProperty(String key, String value) {
        // The map is created on the first put, so getExtProperties returns null until then. A
        // repeated key overwrites its value.
        if (extProperties == null) {
            extProperties = new HashMap<String, String>();
        }
        extProperties.put(key, value);
    }

    /**
     * The header type that addHeader creates; its name and value may be null.
     */
    private static class StringHeader implements Header {
        private final String name;
        private final String value;

        StringHeader(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return name + ": " + value;
        }
    }
}
