/*
 * Holds one download request: URL, target folder, download type stored as an enum ordinal, and a
 * long pointer value.
 */
package com.youku.android.downloader;

import androidx.annotation.Keep;

@Keep
public class OPRDownloaderData {
	public long mDataPointer = 0;
	public String mUrl = "";
	public String mFolder = "";
	/**
	 * Stays at the UNKONWN ordinal unless the constructor replaces it.
	 */
	public int mDownloadType = OPRDownloaderType.OPR_DOWNLOADER_TYPE_UNKONWN.ordinal();
	
	OPRDownloaderData(String url, String folder, int downloadType, long dataPointer) {
		mDataPointer = dataPointer;
		mUrl = url;
		mFolder = folder;
		mDownloadType = downloadType;
	}

}
