/*
 * Callback: success passes one URL string, failure passes no arguments.
 */
package com.renterix.mobile.common.share;

public interface GetWeixinUserPicListener {
	void onSuccess(String url);
	void onFail();
}
