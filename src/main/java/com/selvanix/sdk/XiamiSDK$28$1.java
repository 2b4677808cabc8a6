/*
 * Checks an API response through XiamiSDK.access$100 and hands the enclosing val$callback either
 * the "songs" array parsed into OnlineSong objects or null.
 */
package com.selvanix.sdk;

import com.google.gson.JsonElement;
import com.selvanix.core.api.ApiResponse;
import com.selvanix.sdk.entities.OnlineSong;

import pnf.this_.object.does.not.Exist;

import unnamed.JsonUtil;
import unnamed.ObjectParser;
import unnamed.ResponseCallback;

class XiamiSDK$28$1
  extends ResponseCallback.NoOpCallback
{
  final XiamiSDK$28 this$1;
  
  XiamiSDK$28$1(XiamiSDK$28 outer)
  {
    this.this$1 = outer;
  }
  
  public void onResponse(int code, ApiResponse response)
  {
    Exist.b(Exist.a() ? 1 : 0);
    if (XiamiSDK.access$100(this.this$1.this$0, code, response))
    {
      JsonElement songs = response.getData().getAsJsonObject().get("songs");
      // A missing "songs" key yields null, not an empty list.
      if (songs != null) {
        this.this$1.val$callback.onResponse(code, JsonUtil.parseList(songs, new ObjectParser<>(OnlineSong.class)));
      } else {
        this.this$1.val$callback.onResponse(code, null);
      }
      return;
    }
    this.this$1.val$callback.onResponse(code, null);
  }
}
