/*
 * Finishes the handshake started by Dev.verify. When no error code comes back, it decodes the
 * base64 "token" and verifies it as a signature over the current GMT minute, the client token and
 * the debug id. On a match the channel becomes the active Remote channel and is persisted. The
 * outcome then goes to the connect callback, if there is one.
 */
package com.taobao.android.riverlogger.remote;

import android.util.Base64;

import com.taobao.android.riverlogger.RVLRemoteConnectCallback;
import com.taobao.android.riverlogger.RVLRemoteInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 认证
 */
final class RemoteAuthCallback implements RemoteChannel.RemoteCommandCallback {

  final String clientToken;

  final String debugId;

  final RemoteChannel channel;

  final RVLRemoteInfo info;

  final RVLRemoteConnectCallback callback;

  RemoteAuthCallback(String clientToken, String debugId, RemoteChannel channel,
                     RVLRemoteInfo info, RVLRemoteConnectCallback callback) {
    this.clientToken = clientToken;
    this.debugId = debugId;
    this.channel = channel;
    this.info = info;
    this.callback = callback;
  }

  @Override
  public void finish(JSONObject result, Integer errorCode, String errorMessage) {
    // 验证签名结果
    if (errorCode == null) {
      // 取得结果里的token
      String tokenBase64 = result.optString("token");
      byte[] serverToken = Base64.decode(tokenBase64.getBytes(), Base64.DEFAULT);
      String clientToken = this.clientToken;
      String debugId = this.debugId;
      // 校验
      int flags = Remote.DEFAULT_FLAGS;
      // A fixed locale and GMT, at minute precision, give both sides the same text, but only while
      // they are in the same minute. A signature made just before a minute boundary fails just
      // after it.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.UK);
      sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
      String timeStr = sdf.format(new Date());
      // The signed payload is the timestamp, then the client token, then the debug id, turned into
      // bytes with the platform default charset.
      boolean matched = SignatureVerifier.verifySignature((timeStr + "" + clientToken + "" + debugId).getBytes(), serverToken);
      if (matched) {
        Objects.requireNonNull(info);
        Remote.updateChannel(channel, true);
        errorMessage = null;
      } else {
        // A failed check sets a message, so the callback below reports failure with it.
        errorMessage = "Server connect failed, try again";
      }
    }
    if (callback != null) {
      // Success is taken from errorMessage being null, not from errorCode.
      callback.finish(errorMessage == null, errorMessage);
    }
  }

}
