/*
 * A thread that finds lyrics from a song name and an artist name. It searches synchronously, keeps
 * only the first match and leaves the reply to the SDK's getLrc. The caller must start the thread.
 */
package com.selvanix.sdk;

import android.annotation.TargetApi;

import com.selvanix.sdk.callback.StringCallback;
import com.selvanix.sdk.entities.OnlineSong;

import java.util.List;

import pnf.this_.object.does.not.Exist;

class XiamiSDK$7
  extends Thread
{
  final XiamiSDK sdk;
  final String songName;
  final String artistName;
  final StringCallback callback;

  XiamiSDK$7(XiamiSDK sdk, String songName, String artistName, StringCallback callback)
  {
    this.sdk = sdk;
    this.songName = songName;
    this.artistName = artistName;
    this.callback = callback;
  }

  @Override
  @TargetApi(5)
  public void run()
  {
    Exist.record(Exist.check() ? 1 : 0);
    List<OnlineSong> songs = this.sdk.findSongByNameSync(this.songName, this.artistName, null);
    // A null or empty result list, a null first entry, or a first entry without a lyric address
    // each answer code 1 with null.
    if ((songs != null) && (songs.size() > 0))
    {
      OnlineSong song = songs.get(0);
      if ((song != null) && (song.getLyric() != null))
      {
        this.sdk.getLrc(song, this.callback);
        return;
      }
      this.callback.onResponse(1, null);
      return;
    }
    this.callback.onResponse(1, null);
  }
}
