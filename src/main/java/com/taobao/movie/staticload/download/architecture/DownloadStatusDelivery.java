/*
 * Hands a DownloadStatus to a delivery mechanism that reports it.
 */
package com.taobao.movie.staticload.download.architecture;

public interface DownloadStatusDelivery {
	void post(DownloadStatus downloadStatus);
}
