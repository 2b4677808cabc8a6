/*
 * Forwards download status updates to a CallBack on the thread of a given Handler. post copies the
 * status, wraps the copy in a runnable and posts it to the handler. When the runnable runs, it
 * maps the numeric status code to the matching CallBack method.
 */
package com.taobao.movie.staticload.download.core;

import android.os.Handler;

import com.taobao.movie.staticload.download.CallBack;
import com.taobao.movie.staticload.download.architecture.DownloadStatus;
import com.taobao.movie.staticload.download.architecture.DownloadStatusDelivery;

import java.util.concurrent.Executor;

public class DownloadStatusDeliveryImpl implements DownloadStatusDelivery {
	private Executor executor;

	private class DownloadStatusDeliveryRunnable implements Runnable {
		private final CallBack mCallBack;
		private final DownloadStatus mDownloadStatus;

		public DownloadStatusDeliveryRunnable(DownloadStatus downloadStatus) {
			this.mDownloadStatus = downloadStatus;
			// The callback is read from the copy at construction, so it is fixed before the
			// runnable is queued.
			this.mCallBack = this.mDownloadStatus.getCallBack();
		}

		@Override
		public void run() {
			// Codes 102 through 108 map in order to connecting, connected, progress, completed,
			// paused, canceled and failed. For example, 104 reports finished, length and percent.
			// Any other code is dropped without a callback.
			switch (this.mDownloadStatus.getStatus()) {
				case 102:
					this.mCallBack.onConnecting();
					return;
				case 103:
					this.mCallBack.onConnected(this.mDownloadStatus.getLength(), this.mDownloadStatus.isAcceptRanges());
					return;
				case 104:
					this.mCallBack.onProgress(this.mDownloadStatus.getFinished(), this.mDownloadStatus.getLength(), this.mDownloadStatus.getPercent());
					return;
				case 105:
					this.mCallBack.onCompleted();
					return;
				case 106:
					this.mCallBack.onDownloadPaused();
					return;
				case 107:
					this.mCallBack.onDownloadCanceled();
					return;
				case 108:
					this.mCallBack.onFailed(this.mDownloadStatus.getException());
					return;
				default:
					return;
			}
		}
	}

	public DownloadStatusDeliveryImpl(final Handler handler) {
		// Runs every delivered status on the handler's thread
		this.executor = new Executor() {
			@Override
			public void execute(Runnable runnable) {
				handler.post(runnable);
			}
		};
	}

	@Override
	public void post(DownloadStatus downloadStatus) {
		// Copying the fields keeps the queued update at its post-time values even if the caller
		// reuses or changes its object before the handler runs it. The exception and callback
		// references are shared, not copied.
		this.executor.execute(new DownloadStatusDeliveryRunnable(new DownloadStatus(downloadStatus.getStatus(), downloadStatus.getTime(), downloadStatus.getLength(), downloadStatus.getFinished(), downloadStatus.getPercent(), downloadStatus.isAcceptRanges(), downloadStatus.getException(), downloadStatus.getCallBack())));
	}
}
