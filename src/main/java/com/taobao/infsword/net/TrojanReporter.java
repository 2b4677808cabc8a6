package com.taobao.infsword.net;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.infsword.client.IAntiTrojan;
import com.taobao.infsword.log.ExceptionReporter;
import com.taobao.infsword.scan.ScanResult2;
import com.taobao.infsword.scan.SignedRequest;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a signed request as form fields and turns the reply into a ScanResult2: the server's
 * "code" becomes the result code and the remaining JSON fields become the data. Every transport,
 * status or parsing failure collapses into code -1, which AntiTrojanClient does not retry.
 */
public class TrojanReporter {

	private ScanResult2 postRequest(String url, JSONObject rr) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		ScanResult2 srs = new ScanResult2();
		try {
			HttpResponse response = HttpHelper.post(url, rr);
			if (response != null) { // check response
				int statusCode = response.getStatusLine().getStatusCode();
				ExceptionReporter.logDebug("kgb status code", statusCode + "");
				// Non-200 statuses are not parsed, and their body is left unread.
				if (statusCode == 200) { // check reponse status code
					String resBody = HttpHelper.readBody(response);
					JSONObject resJson = new JSONObject(resBody);
					int resCode = resJson.getInt(IAntiTrojan.KEY_CODE);
					// Removing "code" leaves only the payload; a body {"code":0,"trojans":[...]}
					// yields code 0 and data {"trojans":[...]}.
					resJson.remove(IAntiTrojan.KEY_CODE);
					srs.setResultCode(resCode);
					srs.setData(resJson);
				} else {
					srs.setResultCode(-1);
				}
			} else { // response is null
				srs.setResultCode(-1);
				ExceptionReporter.logDebug("kgb response", "null");
			}
		} catch (JSONException e) {
			ExceptionReporter.reportException(e);
			srs.setResultCode(-1);
		} catch (Exception e) {
			ExceptionReporter.reportException(e);
			srs.setResultCode(-1);
		}
		return srs;
	}

	public ScanResult2 send(String url, SignedRequest req) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		// The SignedRequest's JSON fields become the form fields built by HttpHelper.post.
		JSONObject rr = req.toJson();
		return postRequest(url, rr);
	}
}
