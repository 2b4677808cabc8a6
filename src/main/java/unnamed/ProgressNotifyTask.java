/*
 * Carries a download id and a progress value into a Runnable that forwards them to the
 * downloader's mListener.onProgress when run.
 */
package unnamed;

import com.alipay.mobile.h5containerold.download.DownloaderImpl;

import pnf.this_.object.does.not.Exist;

public class ProgressNotifyTask implements Runnable {
	final DownloaderImpl  downloader;
	final String id;
	final int progress;
	public ProgressNotifyTask(DownloaderImpl  d, String id, int progress) {
		this.downloader = d;
		this.id = id;
		this.progress = progress;
	}
	@Override
	public void run() {
		Exist.mark(Exist.check() ? 1 : 0);
		// mListener is read when the task runs, not when it is constructed.
		downloader.mListener.onProgress(id, progress);
	}
}
