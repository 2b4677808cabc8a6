/*
 * Performs plain GET requests and returns the response body as text. fetch opens a connection
 * through connect, which goes through the configured proxy when one is set. fetchBody then adds
 * the User-Agent and Referer headers, requires status 200 and reads every line.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

import com.selvanix.core.network.NetConfig;

public final class HttpHelper {
	
	public static String userAgent = "music mobile";
	
    /**
     * A newline is appended after every line, including the last, so a body without a trailing
     * newline gains one.
     */
    private static String readAll(BufferedReader reader) throws IOException {
    	StringBuilder sb = new StringBuilder();

    	String line;
    	while ((line = reader.readLine()) != null) {
    		sb.append(line).append('\n');
    	}

    	return sb.toString();
    }
    
    public static HttpURLConnection connect(URL url) throws IOException {
    	HttpURLConnection conn;
    	
    	/* are we in need of a proxy? */
    	Proxy proxy = ProxyConfig.getInstance().getProxy();
    	if (proxy != null) {
    		conn = (HttpURLConnection)url.openConnection(proxy);
    		
    		/* set Proxy-Authorization header, if we have credentials */
    		if (ProxyConfig.getInstance().hasAuthCredentials() && ProxyConfig.getInstance().getProxy() != null) {
    			String auth_token = NetConfig.sessionToken + ":" + NetConfig.userId;
    			byte[] token_data = auth_token.getBytes();
    			String auth_data = android.util.Base64.encodeToString(token_data, android.util.Base64.NO_WRAP);
    			conn.setRequestProperty("Proxy-Authorization", "Basic " + auth_data);
    		}
    	} else {
    		conn = (HttpURLConnection)url.openConnection();
    	}
    	return conn;
    }
    
    private static void addHeaders(HttpURLConnection conn) {
    	if (userAgent != null) {
    		conn.addRequestProperty("User-Agent", userAgent);
    	}
    	conn.addRequestProperty("Referer", "www.music.example/mobile");
    }
    
    private static String fetchBody(HttpURLConnection conn) throws IOException {
    	String body = null;
    	
    	/* add headers to every request */
    	addHeaders(conn);
    	conn.setRequestMethod("GET");
    	conn.connect();
    	BufferedReader bis = null;
    	try {
    		int code = conn.getResponseCode();
    		// Any other status, such as 404, becomes an IOException that carries the code and the
    		// server's message.
    		if (code != 200) {
    			throw new IOException("code " + code + " '" + conn.getResponseMessage() + "'");
    		}
    		bis = new BufferedReader(new InputStreamReader(conn.getInputStream()), 512);
    		body = readAll(bis);
    	} catch (NullPointerException npe) {
    		npe.printStackTrace();
    	} finally {
    		if (bis != null) {
    			bis.close();
    		}
    	}
    	return body;
    }
    
    public static String fetch(URL url) throws IOException {
    	/* open connection */
    	HttpURLConnection conn = connect(url);
    	return fetchBody(conn);
    }
    
}
