/*
 * Request description for an HTTP client. Subclasses supply the URL, headers and params and may
 * override getBody, which returns null otherwise. Callers can set connect and read timeouts and a
 * proxy.
 */
package unnamed;

import java.net.Proxy;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public abstract class HttpRequest2
{
    /**
     * Both timeouts start at 20000 until a setter changes them.
     */
    int connectTimeout = 20000;
    int readTimeout = 20000;
    
    /**
     * Stays null unless setProxy is called.
     */
    Proxy proxy = null;

	public abstract Map<String, String> getHeaders();

	public abstract Map<String, String> getParams();

	public abstract String getUrl();

	public final void setConnectTimeout(int timeout) {
		Exist.touch(Exist.check() ? 1 : 0);
		connectTimeout = timeout;
	}

	public final void setReadTimeout(int timeout) {
		Exist.touch(Exist.check() ? 1 : 0);
		readTimeout = timeout;
	}

	public byte[] getBody() {
		Exist.touch(Exist.check() ? 1 : 0);
		return null;
	}

	public final void setProxy(Proxy p) {
		Exist.touch(Exist.check() ? 1 : 0);
		proxy = p;
	}

}
