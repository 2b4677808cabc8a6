/*
 * Performs one HTTP exchange for a RequestConfig over HttpURLConnection and packs the outcome into
 * a Result. connect picks the IP URL or the original URL. It builds the connection through
 * getConnection (proxy, HTTPS setup, timeouts, headers, method), posts the body and reads the
 * status and headers, storing any cookie headers in the WebView CookieManager. It then either
 * rewrites the request for a redirect or reads the body. Negative codes mark local failures (-6 no
 * URL, -1 no network or an exception), and progress goes to the Statistics and Repeater callbacks
 * in step order.
 */
package anetwork.channel.http;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import anetwork.channel.cookie.HttpCookie;
import anetwork.channel.dns.DnsMgr;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.entity.Result;
import anetwork.channel.https.SSLTunnelSocketFactory;
import anetwork.channel.statist.Repeater;
import anetwork.channel.statist.Statistics;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.conn.ConnectTimeoutException;

public class ConnectionHelper {

	private final static String TAG = "ANet.ConnectionHelper";
	/**
	 * Header names are compared case-insensitively in storeCookies, and both names are stored the
	 * same way.
	 */
	private final static String VERSION_ZERO_HEADER = "Set-cookie";
	private final static String VERSION_ONE_HEADER = "Set-cookie2";
	private final static String POST = "POST";	
	
	/**
	 * True only for a non-blank host whose lowercased form contains the fixed host substring, so
	 * mixed-case hosts also match.
	 */
	@SuppressLint("DefaultLocale") private static boolean isMtopHost(String host){
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return !StringUtils.isBlank(host) && host.toLowerCase().contains("api.m.taobao.com");
	}
    /**
     * Exceptions during the exchange are caught, never thrown, and the Result and trace callbacks
     * are filled on every path.
     */
    public static Result  connect(RequestConfig req, Repeater repeater, Statistics stat){		
		
		Result res = new Result();
		URL url = null;
		// The IP URL is used only when asked for and IP use is not degraded; if it is null the
		// original URL is used and the IP flag is cleared, so later cookie, 500 and hostname
		// handling treat it as a host request.
		if (req.isIpRequest() && !NetworkStatusHelper.isIpDegrade()) {
			url = req.getIpUrl();
		}
		if (url == null) {
			url = req.getOrigUrl();
			req.setIpRequest(false);
		}
		boolean needRetry = false;		
		int httpCode = 0;
		byte[] out = null;	
		boolean forceRetry = false;
		Map<String, List<String>> header = null;
		
		TBSdkLog.i(TAG, "REQUEST_URL:" + url);
		// A null URL yields -6 without touching the network or calling onStarted.
		if(null == url ){			
			forceRetry = false;		
			needRetry = false;
			httpCode = -6;		
		} else {
			// With no network the code is -1, no retry is set, and the exception is reported as
			// "NO_NET".
			if(NetworkStatusHelper.NetworkStatus.NO == NetworkStatusHelper.getStatus()){
				needRetry = false;
				httpCode = -1;
				stat.onException("NO_NET");
			} else {
				HttpURLConnection conn = null;
				try {
					stat.onStarted();
					// getConnection only configures; conn.connect() opens the socket, so onDnsed
					// and onConnected bracket that call.
					conn = (HttpURLConnection) ConnectionHelper.getConnection(req, url);
					if (conn != null) {					
						stat.onTraceRequest(conn, req.getHost());
						stat.onDnsed();
						conn.connect();
						stat.onConnected();
						ConnectionHelper.postData(conn, req);
						stat.onPosted();
						stat.onTraceRequestBody(req.getClonedRequestBody());
						httpCode = conn.getResponseCode();
						// Headers and body are skipped here; the caller sees forceRetry with the
						// IP flag cleared, so the next attempt uses the original URL.
						if(500 == httpCode&&req.isIpRequest()){
							// 500 on an IP request: retry with the host
							req.setIpRequest(false);
							forceRetry = true;	
						} else {
							//resp header
							header = ConnectionHelper.readResponseHeads(conn);
							// readResponseHeads already stored cookies under the connection URL
							// (the IP URL); storing them again under the original URL makes them
							// apply to the host name too.
							if (req.isIpRequest() && req.getOrigUrl() != null) {
								ConnectionHelper.storeCookies(req.getOrigUrl().toString(), header);
							}
							stat.onResponseCode(httpCode, header);
							
							TBSdkLog.d(TAG, "url:" + url + " response code:" + httpCode + " response header:" + header);
							if (checkNeedRedirect(httpCode) && req.getFollowRedirects()) {
								String location = conn.getHeaderField("Location");
								TBSdkLog.i(TAG, "location: " + location);
								if (null != location) {
									URL redUrl;
									if (location.startsWith("http")) {
										redUrl = new URL(location);
									} else if (location.startsWith("//")) {
										redUrl = new URL(url.getProtocol() + ":" + location);
									} else {
										redUrl = new URL(url, location);
									}
									req.updateRequest(redUrl);
									res.setNeedRedirect(true);
								}
								else {
									// A 3xx without Location is passed on like a normal response,
									// but its body is not read.
									repeater.onResponseCode(httpCode, header);									
								}
							} else {
								repeater.onResponseCode(httpCode, header);
								out = ConnectionHelper.readResponseContent(conn, repeater, stat);
							}
						}
					}
				}catch (SocketTimeoutException e) {
					// A status already read before the timeout is kept; otherwise the code becomes
					// -1. Only the two timeout cases set needRetry.
					if(httpCode == 0){
					     httpCode =  -1;
					}
					stat.onSocketTimeout(url);
					TBSdkLog.w(TAG, "SocketTimeout url=" + url, e);
					needRetry = true;
				} catch (ConnectTimeoutException e) {
					if(httpCode == 0){
					     httpCode =  -1;
					}
					stat.onConnectTimeout(url);
					TBSdkLog.w(TAG, "ConnectTimeout url=" + url, e);
					needRetry = true;
				} catch (Throwable e) {
					if(httpCode == 0){
						httpCode =  -1;
					}
					stat.onException(e.getMessage());
					TBSdkLog.w(TAG, "Exception occur url=" + url, e);	
				} finally {
					// Disconnect errors are only logged so they cannot replace the result.
					if(conn != null){
						try {
							conn.disconnect();
						}catch(Throwable te){
							TBSdkLog.w(TAG, "http disconnect Exception.", te);
						}
					}				
				}				
			}
		}
		
		res.setHttpCode(httpCode);
		res.setOut(out);
		res.setNeedRetry(needRetry);
		res.setHeader(header);
		res.setForceRetry(forceRetry);
		
		// These trace callbacks run for every outcome, including a null URL and no network.
		stat.onTraceResponse(httpCode, header);
		stat.onTraceResponseBody(out);
		stat.onTrace();
		return res;
	}
	
	/**
	 * Marks the host and IP pair as failing in DnsMgr only for IP-addressed requests; a null
	 * request is ignored.
	 */
	private static void reportDnsError(RequestConfig req){
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if(req != null){
			if(req.isIpRequest()){
				 DnsMgr.setErrorHostIp(req.getHost(), req.getHostIp());
			}
		}
	}
		
	/**
	 * Any 3xx except 304 counts as a redirect: 302 and 300 give true, 304 gives false.
	 */
	private static boolean checkNeedRedirect(int httpCode){
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return httpCode >= 300 && httpCode < 400 && httpCode != 304;
	}
	
	/**
	 * Writes only for POST in any letter case, and must run after connect and before
	 * getResponseCode. Write errors are printed, not thrown, and an obtained stream is always
	 * flushed and closed.
	 */
	private static void postData(HttpURLConnection conn, RequestConfig req) {	
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (POST.equalsIgnoreCase(req.getMethod())) {
			TBSdkLog.i(TAG, "[postData]");
			OutputStream os = null;
			try {
				os = conn.getOutputStream();
				req.postData(os);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (os != null) {
					try {
						os.flush();
						os.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * HttpURLConnection throws FileNotFoundException for error statuses, so the error stream is
	 * tried instead. If neither stream is available it returns null before onDataFinished is
	 * called.
	 */
	private static byte[] readResponseContent(HttpURLConnection conn, Repeater rater, Statistics stat) throws IOException{
		byte[] content = null;	
		InputStream is = null;
		try {
			 is = conn.getInputStream();
	        }catch (FileNotFoundException e) {
	        	try{
	        		is = conn.getErrorStream();				
		            }catch(Exception ee){
				       TBSdkLog.w(TAG, "getErrorStream error", e);
			        }
	        	TBSdkLog.w(TAG, "getInputStream error", e);
		}	        
		if (is == null) {
			return null;
		}	
		
		String compress = conn.getContentEncoding();
		GZIPInputStream unzipper =null;
		DataInputStream ds= null;
		// Gunzipping happens only when Content-Encoding is exactly "gzip", since compareTo is
		// case-sensitive.
		if (compress != null && "gzip".compareTo(compress) == 0) {
			unzipper = new GZIPInputStream(is);
			ds = new DataInputStream(unzipper);
		} else {
			 ds = new DataInputStream(is);
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// This is -1 when the length is unknown, and it is passed to the repeater as is.
		long contentLen = conn.getContentLength();
		byte[] buf = new byte[2048];
		int ch = 0;
		int idx = 0;
		boolean isFirstData = true;
		ByteArrayOutputStream bb = null;
		try {
			// Each chunk of at most 2048 bytes is appended to the full buffer and also copied into
			// a fresh array for the repeater with a 1-based index. For example, a 5000-byte body
			// could arrive as 2048, 2048 and 904 with indexes 1, 2 and 3.
			while ((ch = ds.read(buf, 0, 2048)) != -1) {
				bb = new ByteArrayOutputStream();
				baos.write(buf, 0, ch);
				bb.write(buf, 0, ch);
				if(isFirstData){
					 isFirstData = false;
					stat.onDataFirstReceived();	
				}		
				idx ++;
				TBSdkLog.i(TAG, "index:" + idx + " ch:" + ch);
				rater.onDataReceiveSize(idx, ch, (int)contentLen, bb.toByteArray());
			    bb.close();
			}			
			content = baos.toByteArray();
		}catch (Exception e) {
			TBSdkLog.w("TAG", "readResponseContent error", e);
		}  finally {
			if(bb != null){
				bb.close();
			}				
			if (null != ds) {
				 ds.close();
			}
			if (null != unzipper) {
				 unzipper.close();
			}
			if(null != is){
				is.close();
			}
		}
		stat.onDataFinished(null==content?0:content.length);
		return content;
	}
	
	/**
	 * Also stores cookies under the connection's current URL, so calling this has that side
	 * effect.
	 */
	public static Map<String, List<String>> readResponseHeads(HttpURLConnection conn) throws URISyntaxException{
		   H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		   Map<String, List<String>> hh = conn.getHeaderFields();
		   TBSdkLog.i(TAG, "[readResponseHeads]" + conn.getURL().toString()+ " header" +hh);
           ConnectionHelper.storeCookies(conn.getURL().toString(), hh);
		   return hh;
	}
	
	/**
	 * Null arguments do nothing, and the null key that HttpURLConnection uses for the status line
	 * is skipped. Each cookie header value may parse into several cookies, each written under
	 * urlString. A value that fails to parse is skipped with a warning, and sync runs once per
	 * matching header entry.
	 */
	public static void storeCookies(String urlString, Map<String, List<String>> map) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (null == urlString || null == map)
			return;
		try {
			for (Map.Entry<String, List<String>> entry : map.entrySet()) {
				String key = entry.getKey();
				if (key == null)
					continue;
		        
				if (key.equalsIgnoreCase(VERSION_ZERO_HEADER) || key.equalsIgnoreCase(VERSION_ONE_HEADER)) {
					List<String> cookies = entry.getValue();
					for (String cookie : cookies) {
						try {
							java.util.List<HttpCookie> httpCookies = HttpCookie.parse(cookie);				 
							for (HttpCookie c : httpCookies) {
								TBSdkLog.d(TAG, "store cookie:" + c.toString());
								CookieManager.getInstance().setCookie(urlString, c.toString());
							}
						}catch (Exception e) {
							TBSdkLog.w(TAG, "store cookies error", e);
						}
					}
					CookieSyncManager.getInstance().sync();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	

	/**
	 * Returns an unconnected connection. The system default HTTP proxy is used only on Wi-Fi, and
	 * HTTPS setup runs before the common properties.
	 */
	public static URLConnection getConnection(RequestConfig req, URL url) throws IOException {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		Proxy proxy = null;
		
		String host = android.net.Proxy.getDefaultHost();
		if (host != null && NetworkStatusHelper.NetworkStatus.WIFI == NetworkStatusHelper.getStatus()) {
			int port = android.net.Proxy.getDefaultPort();
			proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
		}
		
		HttpURLConnection conn = null;
		if (null != proxy) {				
			conn = (HttpURLConnection) url.openConnection(proxy);
		} else {			
			conn = (HttpURLConnection) url.openConnection();	
		}	
		if ("https".equalsIgnoreCase(url.getProtocol()))
			 ConnectionHelper.supportHttps(conn, req);
		ConnectionHelper.setConnectionProp(conn, req);
		return conn;
	}
	
	/**
	 * Below API level 8 it returns with no HTTPS changes. If an HTTPS proxy is configured, a
	 * tunnelling socket factory is installed.
	 */
	private static void supportHttps(final HttpURLConnection conn, final RequestConfig req) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (Integer.parseInt(Build.VERSION.SDK) < 8) {			
			TBSdkLog.i(TAG, "Froyo 以下版本不支持https");
			return;
		} else {
			HttpsURLConnection httpsConn = (HttpsURLConnection)conn;
			HttpHost proxy = NetworkStatusHelper.getHttpsProxyInfo();
			if (proxy != null) {
				SSLSocketFactory sslFactory = new SSLTunnelSocketFactory(proxy.getHostName(),proxy.getPort(),null,req.getUserAgent());
				httpsConn.setSSLSocketFactory(sslFactory);
			}
		}
			
		// For IP-addressed requests the certificate is checked against the request host rather
		// than the IP; otherwise, or when that host is blank, the presented hostname is used. Both
		// go through the platform default verifier captured here.
		final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
		final String certHost = req.isIpRequest() ? req.getHost() : null;
		( (HttpsURLConnection) conn).setHostnameVerifier(new HostnameVerifier() {	
			@Override
			public boolean verify(String hostname, SSLSession session) {
				H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
				String expected = StringUtils.isBlank(certHost) ? hostname : certHost;
				return null != expected
						&& defaultVerifier.verify(expected, session);
			}
		});
	}

	/**
	 * A null connection is ignored.
	 */
	protected void disconnect(HttpURLConnection conn) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (conn != null) {
		     conn.disconnect();
		}
	}
	
	private static void setConnectionProp(HttpURLConnection conn, RequestConfig req) {
		if (conn == null) {
			return;
		}			
		
		int connectTimeout = req.getConnectTimeout();
	    conn.setConnectTimeout(connectTimeout);
	    TBSdkLog.i(TAG, "REQUEST_CONNECTTIMEOUT:" + connectTimeout);
	    
	    int readTimeout = req.getReadTimeout();
	    conn.setReadTimeout(readTimeout);
	    TBSdkLog.i(TAG, "REQUEST_READTIMEOUT:" + readTimeout);
	    
	    URL url = conn.getURL();
	    conn.setRequestProperty("User-Agent", req.getUserAgent());
	    conn.setRequestProperty("TB-UA",req.getTbUa());
		conn.setRequestProperty("Accept-Encoding",req.getAcceptencoding());
		conn.setRequestProperty("Connection","keep-alive");
				
		// The caller's list is iterated under its own lock, so code synchronizing on it cannot
		// change it mid-loop; addRequestProperty keeps duplicate names instead of replacing them.
		List<Header> headers = req.getHeaders();
		if (headers != null && headers.size() > 0) {
			synchronized(headers){
				for(int i = 0;i< headers.size(); i++){
					Header h = headers.get(i);
					if(h != null){
						conn.addRequestProperty(h.getName(), h.getValue());
					}
				}	
			}	
		}
		TBSdkLog.i(TAG, "REQUEST_HEADER:" + headers + "  url:" + url);
		
	    // Kept off so connect sees the 3xx status and handles Location itself.
	    conn.setInstanceFollowRedirects(false);
	    try {
			// An invalid method is only logged, and the connection keeps its default method, GET.
			conn.setRequestMethod(req.getMethod());
			TBSdkLog.i(TAG, "REQUEST_METHOD:" + req.getMethod());
		} catch (ProtocolException e) {
			TBSdkLog.w(TAG, "conn.setRequestMethod error.", e);
		}

	    // doOutput must be set before postData calls getOutputStream.
	    if (POST.equalsIgnoreCase(req.getMethod())) {
	    	conn.setDoOutput(true);
	    	conn.setDoInput(true);
	    }
	    
	    // Below API level 8 this turns keep-alive off for the whole process, affecting every later
	    // connection.
	    if( Integer.parseInt(Build.VERSION.SDK) <8){
	    	   System.setProperty("http.keepAlive", "false");
	   	}
	}
}
