/*
 * Thin helpers around the Apache HTTP client: post sends a JSON object's top-level fields as a
 * UTF-8 form body, readBody turns the response entity into a string, and toResult maps a status
 * code to a ResponseResult. TrojanReporter combines post and readBody. Failures are reported
 * through ExceptionReporter rather than thrown, so callers must check for null responses or empty
 * bodies.
 */
package com.taobao.infsword.net;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.infsword.log.ExceptionReporter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONObject;

public class HttpHelper {

	public static String readBody(HttpResponse response) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		String str = "";
		BufferedReader reader = null;
		try {
			HttpEntity entity = response.getEntity();
			// read stream
			reader = new BufferedReader(new InputStreamReader(entity.getContent()));
			String line = null;
			while ((line = reader.readLine()) != null) {
				// Lines are joined without their terminators; on a read error the part read so
				// far, or an empty string, is returned.
				str += line;
			}
		} catch (Exception e) {
			ExceptionReporter.reportException(e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception ignored) {
				}
			}
		}
		return str;
	}

	public static HttpResponse post(String url, JSONObject sd) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		HttpResponse response = null;
		ExceptionReporter.logDebug("url:", url + "");
		ExceptionReporter.logDebug("postData", sd.toString());
		try {
			// build url-encoded post data
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Each top-level key becomes one form field holding its string value.
			Iterator it = sd.keys();
			while (it.hasNext()) {
				String key = (String) it.next();
				String value = sd.getString(key);
				params.add(new BasicNameValuePair(key, value));
			}
			// build post request and send it out
			HttpClient client = new DefaultHttpClient();
			HttpConnectionParams.setConnectionTimeout(client.getParams(), 6000); // timeout
																					// 6s
			HttpConnectionParams.setSoTimeout(client.getParams(), 6000);
			HttpPost post = new HttpPost(url);
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8")); // set post
																		// data
																		// as
																		// url-encoded
			response = client.execute(post);
		} catch (Exception e) {
			// Any failure, including a timeout, is reported and null is returned, which
			// TrojanReporter maps to code -1.
			ExceptionReporter.reportException(e);
		}
		return response;
	}

	public static int getStatusCode2(HttpResponse response) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		// Expects a non-null response; post returns null on failure.
		return response.getStatusLine().getStatusCode();
	}

	public static ResponseResult toResult(HttpResponse response) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		ResponseResult result = new ResponseResult();
		// set status code
		int statusCode = HttpHelper.getStatusCode2(response);
		result.setStatusCode(statusCode);
		// set message
		switch (statusCode) {
		// Only 200 counts as success; every other code, including other 2xx codes, is labeled
		// fail.
		case 200:
			result.setMessage("success");
			break;
		default:
			result.setMessage("fail");
		}
		return result;
	}
}
