/*
 * Controls the lifecycle of one download. OnDownloaderDestroyedListener is told, with a string
 * key, when a downloader is destroyed.
 */
package com.taobao.movie.staticload.download.architecture;

public interface Downloader {
	void cancel();

	boolean isRunning();

	void onDestroy();

	void pause();

	void start();

	public interface OnDownloaderDestroyedListener {
		void onDestroyed(String key, Downloader downloader);
	}
}
