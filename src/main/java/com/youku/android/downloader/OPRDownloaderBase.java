/*
 * Holds the shared downloader API whose synchronized methods all have empty bodies. Subclasses
 * override them and call super first.
 */
package com.youku.android.downloader;

public class OPRDownloaderBase {

	private static final String TAG = "OPRDownloaderBase";
	
	public OPRDownloaderBase() {
	}
	
	public synchronized void StartDownloadData(final String url, final OPRDownloaderDataCallback callback) {
	}
	
	public synchronized void StartDownloadFile(final String url, final String outputFilePath, final OPRDownloaderFileCallback callback) {
	}

	public synchronized void StopDownloadData() {
	}

	public synchronized void StopDownloadFile(String file) {
	}

}
