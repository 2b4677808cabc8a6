/*
 * Downloads the lyric text for an already known song. It trims the address held in the lyric field
 * and fetches it over HTTP, then reports code 0 with the text. It reports code 1 with null when
 * the address is null or blank, or when the download throws.
 */
package com.selvanix.sdk;

import android.text.TextUtils;

import com.selvanix.sdk.callback.StringCallback;
import com.selvanix.sdk.entities.OnlineSong;

import java.io.IOException;
import java.net.URL;

import pnf.this_.object.does.not.Exist;

import unnamed.HttpHelper;

class XiamiSDK$6
  implements Runnable
{
  final XiamiSDK sdk;
  final OnlineSong song;
  final StringCallback callback;

  XiamiSDK$6(XiamiSDK sdk, OnlineSong song, StringCallback callback)
  {
    this.sdk = sdk;
    this.song = song;
    this.callback = callback;
  }

  @Override
  public void run()
  {
    Exist.record(Exist.check() ? 1 : 0);
    // the song's lyric field holds the address of the lyric file
    String str = this.song.getLyric();
    if (str != null) {
      str = str.trim();
    }
    // An address made only of whitespace is empty after trimming, so no request is made for it.
    if (!TextUtils.isEmpty(str)) {
      try
      {
        str = HttpHelper.fetch(new URL(str));
        this.callback.onResponse(0, str);
        return;
      }
      catch (IOException ioException)
      {
        ioException.printStackTrace();
      }
      catch (ArrayIndexOutOfBoundsException indexException)
      {
        indexException.printStackTrace();
      }
    }
    this.callback.onResponse(1, null);
  }
}
