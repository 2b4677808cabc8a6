/*
 * Handles the "openRemote" JS bridge action. It parses a server and debug id from the JSON params,
 * opens a channel and sends "Dev.verify" with a random client token. RemoteAuthCallback then
 * reports success or failure back to the page through the WVCallBackContext. Any other action
 * returns false so the bridge treats it as unhandled.
 */
package com.taobao.android.riverlogger.remote;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;

import com.taobao.android.riverlogger.RVLRemoteConnectCallback;
import com.taobao.android.riverlogger.RVLRemoteInfo;

import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程连接相关jsapi
 */
public class RemoteApiPlugin extends WVApiPlugin {

  @Override
  public boolean execute(String action, String params, final WVCallBackContext context) {
    if (TextUtils.equals(action, "openRemote")) {
      // 解析出参数
      RVLRemoteInfo info = null;
      try {
        JSONObject json = new JSONObject(params);
        // "server" is checked first; if it is absent, "appWsUrl" is used together with "debugId".
        // info is built only when a debug id was found, so a missing id or malformed JSON leaves
        // it null.
        String server = json.optString("server", null);
        String debugId;
        if (server != null) {
          debugId = json.optString("", null);
        } else {
          server = json.optString("appWsUrl", null);
          if (server != null) {
            debugId = json.optString("debugId", null);
          } else {
            debugId = null;
          }
        }
        if (debugId != null) {
          info = new RVLRemoteInfo(server, debugId);
        }
      } catch (JSONException ignored) {
      }

      // 回调
      final RVLRemoteConnectCallback callback = new RVLRemoteConnectCallback() {
        @Override
        public void finish(boolean success, String reason) {
          // Success and failure go to different context methods, and only a failure carries a
          // "msg" field with the reason.
          WVResult result = new WVResult();
          if (success) {
            context.j(result);
          } else {
            result.b("msg", reason);
            context.c(result);
          }
        }
      };

      int flags = Remote.DEFAULT_FLAGS;

      // 检查是否有效参数
      if (info == null) {
        // Bad parameters fail at once through the callback, but the method still returns true
        // because the action itself was recognised.
        callback.finish(false, "Invalid parameter");
        return true;
      }

      // 服务器通道
      RemoteChannel channel = new RemoteChannel(info.getServer(), null);

      // 生成随机的clientToken
      final Random random = new SecureRandom();
      StringBuilder builder = new StringBuilder();
      for (int i = 0; i < 32; ++i) {
        // nextInt(95) yields 0 to 94, and adding 0x20 maps that onto printable ASCII 0x20 to 0x7e,
        // so 0 gives a space and 94 gives '~'. Thirty-two such characters form the token.
        builder.append((char) (random.nextInt(0x7e - 0x20 + 1) + 0x20));
      }
      String clientToken = builder.toString();

      final String finalKey = info.getDebugId();
      final String finalClientKey = clientToken;
      final RVLRemoteInfo finalConnectInfo = info;

      // 请求远程验证
      final RemoteChannel finalConnection = channel;
      JSONObject data = new JSONObject();
      try {
        data.put("clientToken", clientToken);
      } catch (JSONException ignored) {
      }
      // The channel is not installed in Remote yet; RemoteAuthCallback does that only after the
      // server's signature checks out.
      channel.sendCommand("Dev.verify", null, data, new RemoteAuthCallback(
          finalClientKey, finalKey, finalConnection, finalConnectInfo, callback));
      return true;
    }

    return false;
  }

}
