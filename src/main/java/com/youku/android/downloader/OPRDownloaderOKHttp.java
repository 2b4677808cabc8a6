/*
 * Downloads a URL into memory with OkHttp, synchronously on the calling thread while holding the
 * instance lock. Each call creates a new client. File downloads are not overridden, so they fall
 * through to the base class's empty method.
 */
package com.youku.android.downloader;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OPRDownloaderOKHttp extends OPRDownloaderBase {
	
	public OPRDownloaderOKHttp() {
		super();
	}

	@Override
	public synchronized void StartDownloadData(final String url, final OPRDownloaderDataCallback callback) {
		super.StartDownloadData(url, callback);
		
		OkHttpClient client = new OkHttpClient();
		Request request = new Request.Builder().url(url).get().build();
		Call call = client.newCall(request);
		try {
			Response response = call.execute();
			if (null == response || !response.isSuccessful()) {
				// A non-success response reports its HTTP status code and an empty message.
				callback.OnOPRDownloaderDataError(response.code(), "");
				response.close();
			} else {
				callback.OnOPRDownloaderDataReady(response.body().bytes());
			}
		} catch (IOException e) {
			// An IOException is printed and reported to the callback as an error.
			e.printStackTrace();
			callback.OnOPRDownloaderDataError(-1, String.valueOf(e.getMessage()));
		}
	}

	@Override
	public synchronized void StopDownloadData() {
		// The request has already completed by the time StartDownloadData returns, so there is
		// nothing left here to cancel.
		super.StopDownloadData();
	}

}
