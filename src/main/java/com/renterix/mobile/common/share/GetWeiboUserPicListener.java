/*
 * Callback delivering a picture URL on success; failure passes nothing.
 */
package com.renterix.mobile.common.share;

public interface GetWeiboUserPicListener {
	void onSuccess(String url);
	void onFail();
}
