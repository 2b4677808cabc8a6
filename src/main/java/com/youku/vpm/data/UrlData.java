/*
 * Extracts the stream type, psid and a video id from a URL, choosing how to find the id by which
 * marker the URL contains. Fields stay null when not found, and any exception yields null.
 */
package com.youku.vpm.data;

import android.net.Uri;

import com.youku.vpm.utils.TrackUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlData {
	private String mPsId;
	private String mVid;
	private String mStreamType;

	private UrlData() {
	}

	public static UrlData create(String url) {
		if (url == null)
			return null;
		try {
			UrlData data = new UrlData();
			Uri uri = Uri.parse(url);
			data.mStreamType = uri.getQueryParameter("type");
			data.mPsId = uri.getQueryParameter("psid");

			String vid;
			if (url.contains("offlinedata")) {
				// The lazy match takes text from advid= up to the first ], so "advid=123]x" gives
				// "123".
				Pattern p = Pattern.compile("advid=(.*?)]");
				Matcher m = p.matcher(url);
				if (!m.find())
					return data;
				vid = m.group(1);
			} else if (url.contains("/ad/")) {
				vid = url.split("/ad/")[1].split("/")[0];
			} else if (url.contains("ccode=0902")) {
				vid = uri.getQueryParameter("vid");
				vid = TrackUtil.decode(vid);
			} else {
				// A URL matching no pattern still returns its type and psid, with a null vid.
				return data;
			}
			data.mVid = vid;
			return data;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getPsId() {
		return mPsId;
	}

	public String getStreamType() {
		return mStreamType;
	}

	public String getVid() {
		return mVid;
	}
}
