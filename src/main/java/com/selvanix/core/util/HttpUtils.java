/*
 * Performs plain HTTP GET requests and returns the body as text. fetch opens a connection, routed
 * through ProxyManager's proxy when one is set. readResponse then adds the User-Agent and Referer
 * headers, sends the GET and reads the body only for status 200.
 */
package com.selvanix.core.util;

import android.util.Base64;

import com.selvanix.core.auth.ApiConfig;
import com.selvanix.core.auth.ProxyManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

public final class HttpUtils {

	/**
	 * Public and mutable; setting it to null drops the User-Agent header.
	 */
	public static String userAgent = "music mobile";

	/**
	 * Every line, including the last, ends with a single '\n'. So "a\r\nb" becomes "a\nb\n", and
	 * an empty body gives "".
	 */
	private static String readLines(BufferedReader br) throws IOException {
		StringBuilder builder = new StringBuilder();
		for (;;) {
			String s = br.readLine();
			if (s == null)
				break;
			builder.append(s).append('\n');
		}
		return builder.toString();
	}

	public static HttpURLConnection openConnection(URL url) throws IOException {
		HttpURLConnection connection;
		Proxy proxy = ProxyManager.getInstance().getProxy();
        if(proxy != null) {
            connection = (HttpURLConnection)url.openConnection(proxy);
            // Proxy credentials from ApiConfig are sent only when the proxy is also enabled.
            // Example: user "u" and password "p" give "Basic dTpw"; NO_WRAP keeps the header on
            // one line.
            if(ProxyManager.getInstance().isProxyEnabled() && ProxyManager.getInstance().getProxy() != null )
            {
                String userpass=ApiConfig.authUser+":"+ApiConfig.authPassword;
                String basicAuth="Basic "+Base64.encodeToString(userpass.getBytes(),Base64.NO_WRAP);
                connection.setRequestProperty("Proxy-Authorization",basicAuth);
            }
        } else {
            connection = (HttpURLConnection)url.openConnection();
        }
        return connection;
	}

	private static void setHeaders(HttpURLConnection connection) {
		if (userAgent != null) {
			connection.addRequestProperty("User-Agent", userAgent);
		}
		connection.addRequestProperty("Referer", "www.music.example/mobile");
	}

	private static String readResponse(HttpURLConnection connection) throws IOException {
		String text = null;
		BufferedReader br = null;
		setHeaders(connection);
		connection.setRequestMethod("GET");
		// Headers and the method are set before connect, because a connection already sent cannot
		// take them.
		connection.connect();
		try {
			int code = connection.getResponseCode();
			// Any status other than 200, including other 2xx codes, throws, e.g. "code 404 'Not
			// Found'".
			if (code != 200) {
				throw new IOException("code " + code + " '" + connection.getResponseMessage() + "'");
			}
			br = new BufferedReader(new InputStreamReader(connection.getInputStream()), 512);
			text = readLines(br);
		} catch (NullPointerException e) {
			// A NullPointerException while reading is only printed, so fetch can return null.
			e.printStackTrace();
		} finally {
			if (br != null)
				br.close();
		}
		return text;
	}

	public static String fetch(URL url) throws IOException {
		String response = null;
		HttpURLConnection connection = openConnection(url);
		response = readResponse(connection);
		return response;
	}
}
