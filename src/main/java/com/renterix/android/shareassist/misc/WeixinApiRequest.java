/*
 * Trades an authorization code for an access token, then fetches the user's profile image URL, in
 * two chained GET requests. getTokenAndUserPic sends the code with the app credentials. Its
 * success callback reads the token and open id and calls requestUserInfo, whose callback reads
 * "headimgurl" and passes it to the listener. An empty input, a request exception or a parse error
 * ends in notifyFailure.
 */
package com.renterix.android.shareassist.misc;

import android.text.TextUtils;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.renterix.android.shareassist.api.WeiboApi;
import com.renterix.android.shareassist.api.WeixinApi;
import com.renterix.mobile.common.share.GetWeixinUserPicListener;
import com.tencent.mm.sdk.platformtools.Log;

import org.json.JSONObject;

public class WeixinApiRequest
{
  public static final String TAG = "WeixinApiRequest";
  private String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token";

  private String userInfoUrl = "https://api.weixin.qq.com/sns/userinfo";

  /**
   * Set by the constructor and read only by getTokenAndUserPic.
   */
  private String code = null;
  /**
   * May be null; every use checks it first.
   */
  GetWeixinUserPicListener l = null;

  public WeixinApiRequest(String code, GetWeixinUserPicListener listener) {
    this.code = code;
    this.l = listener;
  }

  public void getTokenAndUserPic()
  {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    // An empty code fails at once, before any request is made.
    if (TextUtils.isEmpty(this.code)) {
      notifyFailure();
      return;
    }
    WeiboParameters params = new WeiboParameters();
    params.add("appid", WeixinApi.APP_ID);
    params.add("secret", WeixinApi.APP_SECRET);
    params.add("code", this.code);
    params.add("grant_type", "authorization_code");
    // Results arrive in the callbacks below, not through this method's return.
    AsyncWeiboRunner.request(this.accessTokenUrl, params, "GET", new WeiboApi.RequestListener()
    {
      public void onComplete(String response) {
          H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        try {
          // Any exception while building the token object is reported as a failure.
          Oauth2AccessToken mAccessToken = new Oauth2AccessToken(response);
          if (mAccessToken != null) {
            String accessToken = mAccessToken.getToken();
            String openid = mAccessToken.getOpenId();
            Log.w("WeixinApiRequest", "Success");
            // A missing token or open id is caught by the empty check at the start of
            // requestUserInfo, which then reports failure.
            WeixinApiRequest.this.requestUserInfo(accessToken, openid);
          }
          else {
            Log.w("WeixinApiRequest", "Failed to receive access token");
          }
        }
        catch (Exception e) {
          WeixinApiRequest.this.notifyFailure();
        }
      }

      public void onException(Exception e) {
          H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        WeixinApiRequest.this.notifyFailure();
      }
    });
  }

  final void requestUserInfo(String access_token, String openId) {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    if ((TextUtils.isEmpty(access_token)) || (TextUtils.isEmpty(openId))) {
      notifyFailure();
      return;
    }
    WeiboParameters params = new WeiboParameters();
    params.add("access_token", access_token);
    params.add("openid", openId);
    AsyncWeiboRunner.request(this.userInfoUrl, params, "GET", new WeiboApi.RequestListener()
    {
      public void onComplete(String response) {
          H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        try {
          Log.w("WeixinApiRequest", "Response: ");
          JSONObject object = new JSONObject(response);
          // getString throws JSONException when "headimgurl" is absent, and the catch turns that
          // into a failure. A present but empty value takes the else branch.
          String imgUrl = object.getString("headimgurl");

          if (!TextUtils.isEmpty(imgUrl)) {
            Log.w("WeixinApiRequest", "Success! " + imgUrl);
            // With no listener, a found URL is only logged.
            if (WeixinApiRequest.this.l != null)
              WeixinApiRequest.this.l.onSuccess(imgUrl);
          }
          else
          {
            Log.w("WeixinApiRequest", "Failed to receive access token");
            WeixinApiRequest.this.notifyFailure();
          }
        }
        catch (Exception e) {
          WeixinApiRequest.this.notifyFailure();
        }
      }

      public void onException(Exception e) {
          H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        WeixinApiRequest.this.notifyFailure();
      }
    });
  }

  /**
   * Shared failure exit for every path. Without a listener, failures are silent.
   */
  final void notifyFailure() {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    if (this.l != null)
      this.l.onFail();
  }
}
