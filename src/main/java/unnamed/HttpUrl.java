/*
 * Parses an http, https or scheme-relative URL string into scheme, host, port and path, then
 * rebuilds a normalized url and a basicUrl without query or fragment. Configuration checks can
 * force https on port 443. A scheme-relative input takes its scheme from the port or from a
 * per-host lookup. Later calls edit the stored url text: setScheme, switchToHttp and
 * setHostAndPort each rewrite it, and once the scheme is locked, setScheme does nothing.
 */
package unnamed;

import android.text.TextUtils;

import anet.channel.AwcnConfig;
import anet.channel.util.ALog;

import java.net.MalformedURLException;
import java.net.URL;

public class HttpUrl {
    private static final String TAG = "HttpUrl";
    private String url;
    private String scheme;
    /**
     * Holds the scheme, host, non-default port and path only; query and fragment are kept in url
     * alone.
     */
    private String basicUrl;
    /**
     * Keeps the square brackets of an IPv6 literal.
     */
    private String host;
    /**
     * 0 when the input named no port; forced https stores 443.
     */
    private int port;
    /**
     * Runs from the first '/' after the authority up to '?' or '#'; null when no '/' follows the
     * host.
     */
    private String path;
    public boolean forceHttps = false;
    public volatile boolean httpPreferred = false;
    /**
     * Set by switchToHttp or lockScheme and never cleared here; while it is set, setScheme is
     * ignored.
     */
    private volatile boolean schemeLocked = false;

    private HttpUrl() {
    }

    public static HttpUrl parseUrl(String str) {
        return parseUrlWithForce(str, false);
    }

    /**
     * Returns null for empty input, a scheme other than http or https, a bad port, or an empty
     * scheme or host after resolution. z asks for forced https, subject to the config checks.
     */
    public static HttpUrl parseUrlWithForce(String str, boolean z) {
        if (TextUtils.isEmpty(str)) {
            ALog.d(TAG, "url is null", null);
            return null;
        }
        String trim = str.trim();
        HttpUrl httpUrl = new HttpUrl();
        httpUrl.url = trim;
        int length = trim.length();
        int i;
        // Scheme-relative input leaves the scheme open until the port is known.
        boolean z2 = trim.startsWith("//");
        if (z2) {
            httpUrl.scheme = null;
            i = 0;
        } else {
            // Scheme matching ignores case; i ends just past the colon.
            if (trim.regionMatches(true, 0, "https:", 0, 6)) {
                httpUrl.scheme = "https";
                i = 6;
            } else {
                if (!trim.regionMatches(true, 0, "http:", 0, 5)) {
                    ALog.d(TAG, "scheme not match", null, "url", trim);
                    return null;
                }
                httpUrl.scheme = "http";
                i = 5;
            }
        }
        // Skips the two slashes, so i2 indexes the first host character.
        int i2 = i + 2;
        int i3 = i2;
        boolean z3 = false;
        while (true) {
            if (i3 >= length) {
                break;
            }
            char charAt2 = trim.charAt(i3);
            // Colons inside [ ] belong to an IPv6 literal and do not end the host; for a host of
            // [a:b] followed by :8080, the scan stops at the colon after ']'.
            if (charAt2 == '[') {
                z3 = true;
            } else if (charAt2 == ']') {
                z3 = false;
            } else if (charAt2 == '/' || charAt2 == '?' || charAt2 == '#') {
                break;
            } else if (charAt2 == ':' && !z3) {
                break;
            }
            i3++;
        }
        httpUrl.host = trim.substring(i2, i3);
        if (i3 == length) {
            httpUrl.host = trim.substring(i2);
        }
        int i4 = 0;
        int i5 = i3;
        while (true) {
            if (i5 >= length) {
                break;
            }
            char charAt3 = trim.charAt(i5);
            // Only the first colon marks the start of the port, and the port text runs to the next
            // '/', '#', '?' or the end. Example: host h followed by :8080/p gives port 8080.
            if (charAt3 == ':') {
                if (i4 == 0) {
                    i4 = i5 + 1;
                }
            } else if (charAt3 == '/' || charAt3 == '#' || charAt3 == '?') {
                break;
            }
            i5++;
        }
        if (i4 != 0) {
            String substring2 = trim.substring(i4, i5);
            try {
                int parseInt = Integer.parseInt(substring2);
                httpUrl.port = parseInt;
                // A port outside 1 to 65535, or non-numeric port text, fails the whole parse.
                if (parseInt <= 0 || parseInt > 65535) {
                    return null;
                }
            } catch (NumberFormatException e) {
                ALog.d(TAG, "port fail！", null, "url", trim, "e", e);
                return null;
            }
        }
        // Continues from the end of the authority: the first '/' opens the path and a later '?' or
        // '#' closes it. A '?' or '#' before any '/' leaves the path null and i5 pointing at it,
        // so the rest is kept as query or fragment.
        int i6 = 0;
        int i7;
        while (true) {
            if (i5 < length) {
                char charAt4 = trim.charAt(i5);
                if (charAt4 == '/' && i6 == 0) {
                    i6 = i5;
                    i5++;
                    continue;
                }
                if (charAt4 != '?' && charAt4 != '#') {
                    i5++;
                    continue;
                }
                if (i6 != 0) {
                    i7 = i5;
                    break;
                }
            }
            i7 = length;
            break;
        }
        if (i6 != 0) {
            httpUrl.path = trim.substring(i6, i7);
        } else {
            httpUrl.path = null;
        }
        // Forcing overrides the scheme and sets the port to 443, whatever the input said.
        if (AwcnConfig.X0(httpUrl.host) || (AwcnConfig.c1() && z && !AwcnConfig.d1(httpUrl.host))) {
            httpUrl.scheme = "https";
            httpUrl.port = 443;
            httpUrl.forceHttps = true;
            ALog.d(TAG, "force https！", null, "url", trim, "scheme", "https", "host", httpUrl.host, "isNeedForceHttps", z);
        }
        // For scheme-relative input, port 80 means http and 443 means https; otherwise the scheme
        // comes from getSchemeByHost, and an empty answer fails at the check below.
        if (httpUrl.scheme == null) {
            int i8 = httpUrl.port;
            if (i8 == 80) {
                httpUrl.scheme = "http";
            } else if (i8 == 443) {
                httpUrl.scheme = "https";
            } else {
                httpUrl.scheme = anet.channel.strategy.b.a().getSchemeByHost(httpUrl.host, null);
            }
        }
        if (TextUtils.isEmpty(httpUrl.scheme) || TextUtils.isEmpty(httpUrl.host)) {
            ALog.d(TAG, "scheme or host is null！", null, "url", trim, "scheme", httpUrl.scheme, "host", httpUrl.host);
            return null;
        }
        StringBuilder sb = new StringBuilder(httpUrl.scheme);
        sb.append("://");
        sb.append(httpUrl.host);
        // Default ports are dropped, so an explicit :80 on http or :443 on https is not written
        // back.
        if (httpUrl.hasNonDefaultPort()) {
            sb.append(":");
            sb.append(httpUrl.port);
        }
        String str2 = httpUrl.path;
        if (str2 != null) {
            sb.append(str2);
        } else if (i5 != length) {
            sb.append("/");
        }
        // basicUrl is taken before the rest of the input is appended to form url. Example: path /p
        // and rest ?q give a basicUrl ending in /p and a url ending in /p?q.
        httpUrl.basicUrl = sb.toString();
        sb.append(trim.substring(i5));
        httpUrl.url = sb.toString();
        return httpUrl;
    }

    /**
     * False when no port was parsed or when the scheme is neither http nor https.
     */
    public boolean hasNonDefaultPort() {
        int i = this.port;
        return i != 0 && (("http".equals(this.scheme) && this.port != 80) || ("https".equals(this.scheme) && this.port != 443));
    }

    /**
     * Locks the scheme even when it is already http, so later setScheme calls are ignored.
     * Otherwise url is rebuilt as http plus everything from its first '//'.
     */
    public void switchToHttp() {
        this.schemeLocked = true;
        if ("http".equals(this.scheme)) {
            return;
        }
        this.scheme = "http";
        String str = this.url;
        this.url = StringConcat.concat("http", ":", str.substring(str.indexOf("//")));
    }

    public int getPort() {
        return this.port;
    }

    public String getHost() {
        return this.host;
    }

    public boolean isSchemeLocked() {
        return this.schemeLocked;
    }

    public void lockScheme() {
        this.schemeLocked = true;
    }

    public String getPath() {
        return this.path;
    }

    /**
     * Rebuilds only url from the scheme, the new host (bracketed when UrlUtils.isIpv6 reports it),
     * port i or else the parsed port when i is 0, then everything from the first '/' after the
     * authority. The host and port fields keep their parsed values. Example: i of 0 with a parsed
     * port of 8080 keeps :8080 on the new host.
     */
    public void setHostAndPort(String str, int i) {
        int indexOf = this.url.indexOf("//");
        int i2 = indexOf + 2;
        while (i2 < this.url.length()) {
            char charAt = this.url.charAt(i2);
            if (charAt == '/') {
                break;
            }
            i2++;
        }
        boolean isIpv6 = UrlUtils.isIpv6(str);
        StringBuilder sb = new StringBuilder(this.url.length() + str.length());
        sb.append(this.scheme);
        sb.append("://");
        if (isIpv6) {
            sb.append('[');
        }
        sb.append(str);
        if (isIpv6) {
            sb.append(']');
        }
        if (i != 0) {
            sb.append(':');
            sb.append(i);
        } else if (this.port != 0) {
            sb.append(':');
            sb.append(this.port);
        }
        String str2 = this.url;
        sb.append(str2.substring(i2, str2.length()));
        this.url = sb.toString();
    }

    public String getScheme() {
        return this.scheme;
    }

    public void setScheme(String str) {
        // Ignored when the scheme is locked or differs only in case; otherwise both url and
        // basicUrl get the new scheme in front of their first '//'.
        if (this.schemeLocked || str.equalsIgnoreCase(this.scheme)) {
            return;
        }
        this.scheme = str;
        String str2 = this.url;
        String d = StringConcat.concat(str, ":", str2.substring(str2.indexOf("//")));
        this.url = d;
        this.basicUrl = StringConcat.concat(str, ":", this.basicUrl.substring(this.basicUrl.indexOf("//")));
    }

    public String getBasicUrl() {
        return this.basicUrl;
    }

    /**
     * Null when java.net.URL rejects the text.
     */
    public URL toJavaUrl() {
        try {
            return new URL(this.url);
        } catch (MalformedURLException unused) {
            return null;
        }
    }

    public String getUrl() {
        return this.url;
    }

    @Override // java.lang.Object
    public String toString() {
        return this.url;
    }

    /**
     * Copies all six parsed parts plus the schemeLocked and forceHttps flags.
     */
    public HttpUrl(HttpUrl httpUrl) {
        this.scheme = httpUrl.scheme;
        this.host = httpUrl.host;
        this.port = httpUrl.port;
        this.path = httpUrl.path;
        this.url = httpUrl.url;
        this.basicUrl = httpUrl.basicUrl;
        this.schemeLocked = httpUrl.schemeLocked;
        this.forceHttps = httpUrl.forceHttps;
    }
}
