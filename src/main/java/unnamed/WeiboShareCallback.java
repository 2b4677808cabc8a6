/*
 * Listener for a WeiboShareTask's share request. Its completion, error and cancel handlers have
 * empty bodies, so none of these outcomes leads to any action.
 */
package unnamed;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

class WeiboShareCallback implements WeiboShareListener {
	final WeiboShareTask owner;

	WeiboShareCallback(WeiboShareTask task) {
		owner = task;
	}

	@Override
	public void onComplete(Bundle bundle) {
		
	}

	@Override
	public void onWeiboException(WeiboException exception) {
		
	}
 
	@Override
	public void onCancel() {
		
	}
}
