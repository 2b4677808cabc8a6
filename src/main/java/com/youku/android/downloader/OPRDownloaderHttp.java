/*
 * Downloads a URL with HttpURLConnection on the global handler thread, either into memory or into
 * a file. Each start posts a Runnable. The Runnable retries its attempt loop, driven by the shared
 * mRetryTimes counter. Each attempt reads the status code and the body. The body goes to the
 * callback as bytes or is written to a file named after the URL's last path segment. After the
 * loop, any final status other than 200 is reported as that status plus 3000. Start and stop are
 * synchronized on the instance, but the posted Runnable runs outside that lock and shares
 * mRetryTimes and mConnectionResult with any other Runnable posted by this instance.
 */
package com.youku.android.downloader;

import android.os.Handler;
import android.util.Log;

import com.youku.android.utils.OPRUtils;
import com.youku.android.utils.OprLogUtils;
import com.youku.monitor.thread.GlobalHandlerThread;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OPRDownloaderHttp extends OPRDownloaderBase {

	private static final String TAG = "OPR_v3_" + OPRDownloaderHttp.class.getSimpleName();
	
	private static final int OPR_HTTP_DOWNLOAD_ERROR_BASE = 3000;

	private Handler mHandler = null;
	/**
	 * Post-decremented in the loop condition. Starting from 5, the condition passes for 5, 4, 3,
	 * 2, 1 and 0, so the body runs at most 7 times. The counter is restored at the start of each download.
	 */
	private int mRetryTimes = 5;
	/**
	 * Holds the last HTTP status seen, or -1 after an exception. The check after the loop uses it
	 * to decide whether to report an error.
	 */
	private int mConnectionResult = -1;
	
	public OPRDownloaderHttp() {
		super();
	}

	@Override
	public synchronized void StartDownloadData(final String address, final OPRDownloaderDataCallback callback) {
		super.StartDownloadData(address, callback);
		
		// The handler is looked up again on each start, so a stop that cleared it does not block a
		// later download. If no handler is returned, nothing is posted and no callback ever fires.
		mHandler = GlobalHandlerThread.getDefaultHandler();
		if(null != mHandler) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					// Both counters are reset inside the Runnable rather than at post time, so
					// each attempt loop starts from a clean state when it actually runs.
					mRetryTimes = 5;
					mConnectionResult = -1;
					do {
						Log.e(TAG, "OPRDownloaderHttp loop for " + mRetryTimes + " times");
						HttpURLConnection connection = null;
						try {
							URL url = new URL(address);
							connection = (HttpURLConnection)url.openConnection();
							// Only the connect timeout is set, so a stalled read is not bounded by
							// this value.
							int timeoutMS = 20000;
							connection.setConnectTimeout(timeoutMS);
							InputStream input = connection.getInputStream();
							mConnectionResult = connection.getResponseCode();
							if(mConnectionResult == 200) {
								byte[] by = OPRUtils.convertInputStreamToByteArray(input);
								Log.e(TAG, "OPRDownloaderHttp ass url: " + address + ", md5: " + OPRUtils.generateMD5(by));
								callback.OnOPRDownloaderDataReady(by);
							}
							// only an exception leads to another attempt
							break;
						} catch (Throwable e) {
							e.printStackTrace();
							mConnectionResult = -1;
						} finally {
							if (null != connection) {
								connection.disconnect();
							} // if
						} // try
					} while(mRetryTimes-- >= 0);

					// The error code is the status plus 3000. For example, a 404 becomes 3404, and
					// a loop that ended on an exception (-1) becomes 2999.
					if(mConnectionResult != HttpURLConnection.HTTP_OK) {
						OprLogUtils.TLogPrintWithLogcat(TAG, "OPRDownloaderHttp download error: " + (mConnectionResult + OPR_HTTP_DOWNLOAD_ERROR_BASE) + " ass url: " + address);
						callback.OnOPRDownloaderDataError(mConnectionResult + OPR_HTTP_DOWNLOAD_ERROR_BASE, "http download error");
					}
				} // run
			});
		} // if
	}
	
	@Override
	public synchronized void StartDownloadFile(final String address, final String outputFilePath, final OPRDownloaderFileCallback callback) {
		super.StartDownloadFile(address, outputFilePath, callback);

		mHandler = GlobalHandlerThread.getDefaultHandler();
		if(null != mHandler) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mRetryTimes = 5;
					mConnectionResult = -1;
					do {
						Log.e(TAG, "OPRDownloaderHttp loop for " + mRetryTimes + " times");
						HttpURLConnection connection = null;
						try {
							URL url = new URL(address);
							connection = (HttpURLConnection)url.openConnection();
							int timeoutMS = 20000;
							connection.setConnectTimeout(timeoutMS);
							InputStream input = connection.getInputStream();
							mConnectionResult = connection.getResponseCode();
							// In the file path, break sits inside the 200 branch, so a non-200
							// status also leads to another attempt. The data path differs: there,
							// any status returned stops the loop.
							if(mConnectionResult == 200) {
								byte[] by = OPRUtils.convertInputStreamToByteArray(input);
								Log.e(TAG, "OPRDownloaderHttp ass url: " + address + ", md5: " + OPRUtils.generateMD5(by));
								String[] temp = address.split("/");
								String path;
								if (outputFilePath.endsWith("/")) {
									path = outputFilePath + temp[temp.length - 1];
								} else {
									path = outputFilePath + "/" + temp[temp.length - 1];
								} // if
								FileOutputStream fos = new FileOutputStream(path);
								try {
									fos.write(by);
								} finally {
									fos.close();
								}
								callback.OnOPRDownloaderFileReady(path, by.length);
								// Leaving only after a successful write means a failure to open or
								// write the file is caught below and retried.
								break;
							} // if
						} catch (Throwable e) {
							e.printStackTrace();
							mConnectionResult = -1;
						} finally {
							if (null != connection) {
								connection.disconnect();
							} // if
						} // try
					} while(mRetryTimes-- >= 0);

					if(mConnectionResult != HttpURLConnection.HTTP_OK) {
						OprLogUtils.TLogPrintWithLogcat(TAG, "OPRDownloaderHttp download error: " + (mConnectionResult + OPR_HTTP_DOWNLOAD_ERROR_BASE) + " ass url: " + address);
						callback.OnOPRDownloaderFileError(mConnectionResult + OPR_HTTP_DOWNLOAD_ERROR_BASE, "http download error");
					}
				} // run
			});
		} // if
	}
	
	@Override
	public synchronized void StopDownloadData() {
		super.StopDownloadData();
		
		// Only the handler reference is dropped here; a Runnable that was already posted is not
		// removed by this.
		mHandler = null;
	}

	@Override
	public synchronized void StopDownloadFile(String address) {
		super.StopDownloadFile(address);
		
		mHandler = null;
	}

}
