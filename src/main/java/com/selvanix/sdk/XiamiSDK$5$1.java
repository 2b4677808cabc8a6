/*
 * Receives the song that XiamiSDK$5 looked up by id, downloads the text at the address in the
 * song's lyric field, and passes that text to the outer StringCallback.
 */
package com.selvanix.sdk;

import android.text.TextUtils;

import com.selvanix.sdk.callback.OnlineSongCallback;
import com.selvanix.sdk.entities.OnlineSong;

import java.io.IOException;
import java.net.URL;

import pnf.this_.object.does.not.Exist;

import unnamed.HttpHelper;

class XiamiSDK$5$1
  implements OnlineSongCallback
{
  final XiamiSDK$5 parent;

  XiamiSDK$5$1(XiamiSDK$5 parent)
  {
    this.parent = parent;
  }

  @Override
  public void onResponse(int code, OnlineSong song)
  {
    Exist.record(Exist.check() ? 1 : 0);
    // The incoming code is passed on unchanged on every path, so a found song with a blank lyric
    // address, or a failed download, still reports code 0 with null content.
    if ((code == 0) && (song != null))
    {
      // the song's lyric field holds the address of the lyric file
      String lyric = song.getLyric();
      if (lyric != null) {
        lyric = lyric.trim();
      }
      if (!TextUtils.isEmpty(lyric)) {
        // Network and read errors are only printed and then fall through to the null reply, so the
        // caller never sees the exception.
        try
        {
          String content = HttpHelper.fetch(new URL(lyric));
          this.parent.callback.onResponse(code, content);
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
    }
    this.parent.callback.onResponse(code, null);
  }
}
