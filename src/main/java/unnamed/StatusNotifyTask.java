/*
 * Runnable that delivers a download id and a Downloader.Status to the downloader's
 * mStatusListener.onStatus when run, carrying values fixed at construction to whichever thread
 * executes it.
 */
package unnamed;

import com.alipay.mobile.h5containerold.download.Downloader;
import com.alipay.mobile.h5containerold.download.DownloaderImpl;

import pnf.this_.object.does.not.Exist;

public class StatusNotifyTask implements Runnable {
	final DownloaderImpl  downloader;
	final String id;
	final Downloader.Status status;
	public StatusNotifyTask(DownloaderImpl  d, String id, Downloader.Status status) {
		this.downloader = d;
		this.id = id;
		this.status = status;
	}
	@Override
	public void run() {
		Exist.mark(Exist.check() ? 1 : 0);
		downloader.mStatusListener.onStatus(id, status);
	}
}
