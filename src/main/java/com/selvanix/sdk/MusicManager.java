/*
 * MusicManager is a thin facade that forwards queries, response streams, JSON strings and device,
 * version and token settings to a single feu instance created in the constructor. The key and
 * secret are written into static fields of fes before that instance is built, so they are shared
 * by every MusicManager in the process. The only work done here directly is fetching a URL's text
 * through HttpUtils.
 */
package com.selvanix.sdk;

import android.content.Context;

import com.selvanix.core.api.ApiResponse;
import com.selvanix.core.exceptions.AuthExpiredException;
import com.selvanix.core.exceptions.ResponseErrorException;
import com.selvanix.core.util.HttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import unnamed.fes;
import unnamed.fet;
import unnamed.feu;

public class MusicManager {
	feu musicLibraryManager;

	public MusicManager(Context context, String key, String secret) {
		// Both credentials must be non-null to be stored; if either is null, whatever the static
		// fields already hold is kept. A later call with a non-null pair overwrites the values for
		// all instances.
		if (key != null && secret != null) {
			fes.b = key;
			fes.c = secret;
		}
		this.musicLibraryManager = new feu(context);
	}

	protected InputStream getResponseStream(String method,
			Map<String, Object> p) {
		return this.musicLibraryManager.c(method, p);
	}

	protected ApiResponse queryMusic(String method, Map<String, Object> p) {
		return this.musicLibraryManager.a(method, p);
	}

	protected void queryMusic(String method, Map<String, Object> p,
			fet requestListener) {
		this.musicLibraryManager.a(method, p, requestListener);
	}

	protected String queryMusicJsonString(String method, Map<String, Object> p)
			throws NoSuchAlgorithmException, IOException, AuthExpiredException,
			ResponseErrorException {
		return this.musicLibraryManager.b(method, p);
	}

	/**
	 * Downloads the text at url (a lyric file named by the service).
	 */
	public String visitURL(String url) throws IOException {
		// A malformed url string makes the URL constructor throw MalformedURLException, which is
		// an IOException and so matches the declared throws clause.
		return HttpUtils.fetch(new URL(url));
	}

	public void setAppVersion(int appVersion) {
		this.musicLibraryManager.a(appVersion);
	}

	public void setAppVersionName(String appVersionName) {
		this.musicLibraryManager.b(appVersionName);
	}

	public void setDeviceId(String deviceId) {
		this.musicLibraryManager.a(deviceId);
	}

	public void setIPCheck(Boolean isCheck) {
		this.musicLibraryManager.a(isCheck);
	}

	/**
	 * The context is passed on to the delegate along with the user id, token, expiry and url; this
	 * class keeps none of them itself.
	 */
	public void storeToken(Context context, String userId,
			String userAccessToken, long userAccessExpiresIn, String url) {
		this.musicLibraryManager.a(context, userId, userAccessToken,
				userAccessExpiresIn, url);
	}
}
