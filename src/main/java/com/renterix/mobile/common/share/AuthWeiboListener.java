/*
 * Authorization callback: success receives uid and token; failure carries no details.
 */
package com.renterix.mobile.common.share;

public interface AuthWeiboListener {
	void onSuccess(String uid, String token);
	void onFail();
}
