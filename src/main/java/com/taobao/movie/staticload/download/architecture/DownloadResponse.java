/*
 * Single listener that joins the connect-phase events of ConnectTask.OnConnectListener with the
 * download-phase events, so one object can follow a download from connecting through to
 * completion, pause, cancel or failure.
 */
package com.taobao.movie.staticload.download.architecture;

import com.taobao.movie.staticload.download.DownloadException;

public interface DownloadResponse {
	void onConnectCanceled();

	void onConnectFailed(DownloadException downloadException);

	void onConnected(long time, long length, boolean isAcceptRanges);

	void onConnecting();

	void onDownloadCanceled();

	void onDownloadCompleted();

	void onDownloadFailed(DownloadException downloadException);

	void onDownloadPaused();

	void onDownloadProgress(long finished, long length, int percent);

	void onStarted();
}
