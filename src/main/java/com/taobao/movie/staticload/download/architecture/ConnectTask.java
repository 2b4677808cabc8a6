/*
 * Runnable contract for the connection step of a download, with state queries and cancellation.
 * OnConnectListener receives the outcome, including the content length and whether byte ranges are
 * accepted.
 */
package com.taobao.movie.staticload.download.architecture;

import com.taobao.movie.staticload.download.DownloadException;

public interface ConnectTask extends Runnable {
	void cancel();

	boolean isCanceled();

	boolean isConnected();

	boolean isConnecting();

	boolean isFailed();

	@Override
	void run();

	public interface OnConnectListener {
		void onConnectCanceled();

		void onConnectFailed(DownloadException downloadException);

		void onConnected(long time, long length, boolean isAcceptRanges);

		void onConnecting();
	}
}
