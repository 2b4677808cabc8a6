/*
 * Plain record of playback debug values (load time, video size, volume, URL and MIME type), which
 * toString joins into one comma-separated key:value line.
 */
package com.taobao.avplayer.debug;

import com.pnf.dex2jar2;

public class DWDebugInfo {

	public long loadTime;

	public int videoWidth;

	public int videoHeight;

	public float volume;

	public String videoUrl;

	public String mimeType;

	@Override
	public String toString() {
		dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
		return "loadTime:" + loadTime + "," + "videoWidth:" + videoWidth + ","
				+ "videoHeight:" + videoHeight + "," + "volumn:" + volume + ","
				+ "videoUrl:" + videoUrl + "," + "mimeType:" + mimeType;
	}
}
