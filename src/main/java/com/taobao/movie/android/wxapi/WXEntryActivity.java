/*
 * Receives the Weixin SDK's callback after a share or auth request and passes the outcome to the
 * app's share callbacks. onCreate builds the API object before the first handleIntent, and
 * onNewIntent reuses the same path, so each delivered intent goes through api.handleIntent, which
 * calls onReq or onResp on this activity. onResp sends auth responses to the user-picture flow and
 * all other responses to the share result mapping, then finishes the activity.
 */
package com.taobao.movie.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renterix.android.shareassist.api.ShareAuthInfo;
import com.renterix.android.shareassist.utils.CallBackUtils;
import com.renterix.mobile.common.share.GetWeixinUserPicListener;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.framework.service.ShareService;
import com.renterix.mobile.framework.service.impl.ShareServiceImpl;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.Logger;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXEntryActivity";
	private IWXAPI api;
	private GetWeixinUserPicListener picListener = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, ShareAuthInfo.getWeixinAppId(), false);
		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest intent, not
		// the one that first created the activity.
		setIntent(intent);
		handleIntent(intent);
	}

	private void handleIntent(Intent intent) {
		try {
			api.registerApp(ShareAuthInfo.getWeixinAppId());
			api.handleIntent(intent, this);
		} catch (Exception e) {
			Logger.logException(TAG, e);
			// If registration or dispatch throws, the activity closes itself; finish is wrapped
			// again so a second failure is only logged.
			try {
				super.finish();
			} catch (Exception ex) {
				Logger.logException(TAG, ex);
			}
		}
	}

	@Override
	public void onReq(BaseReq req) {
		Logger.d(TAG, "onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
		String result = "";
		if (resp != null) {
			result = "resp = " + resp.errCode;
		}
		// The auth type is checked first because auth responses are also BaseResp instances; a
		// null resp skips both handlers but still finishes.
		if (resp != null && resp instanceof SendAuth.Resp) {
			handleGetUserPicResp(resp);
		} else if(resp != null){
			handleShareResp(resp);
		}
		finish();
	}

	private void handleShareResp(BaseResp resp) {
		String message = "handleShare resp = " + resp.toString();
		// Every outcome is reported for the WEIXIN channel. The second argument tells failures
		// apart: 1001 cancel, 1002 auth denied, 1003 anything else.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			CallBackUtils.onSuccess(ShareChannel.WEIXIN);
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			CallBackUtils.onException(ShareChannel.WEIXIN, 1001);
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			CallBackUtils.onException(ShareChannel.WEIXIN, 1002);
			break;
		default:
			CallBackUtils.onException(ShareChannel.WEIXIN, 1003);
			break;
		}
	}

	private void handleGetUserPicResp(BaseResp resp) {
		String message = "handleGetUserPic resp = " + resp.toString();
		SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
		String code = null;
		if (sendAuthResp != null) {
			code = sendAuthResp.token;
		}
		// The listener is fetched again for each response, so it reflects whatever the share
		// service holds at that moment.
		ShareService shareService = ShareServiceImpl.getInstance();
		if (shareService != null) {
			picListener = shareService.getWeixinUserPicListener();
		}
		// A fetch needs a non-empty token and ERR_OK; for example, an auth cancelled with
		// ERR_USER_CANCEL goes to onFail, if a listener is present.
		if (resp != null && !TextUtils.isEmpty(code)
				&& resp.errCode == BaseResp.ErrCode.ERR_OK && shareService != null) {
			shareService.getWeixinUserPic(code);
		} else {
			if (picListener != null) {
				picListener.onFail();
			}
		}

	}

}
