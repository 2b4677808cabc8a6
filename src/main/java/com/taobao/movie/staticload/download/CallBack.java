/*
 * Declares the listener a download reports to. DownloadStatusDeliveryImpl calls one of these
 * methods for each status code it delivers.
 */
package com.taobao.movie.staticload.download;

public interface CallBack {
	void onCompleted();

	void onConnected(long length, boolean isAcceptRanges);

	void onConnecting();

	void onDownloadCanceled();

	void onDownloadPaused();

	void onFailed(DownloadException downloadException);

	void onProgress(long finished, long length, int percent);

	void onStarted();
}
