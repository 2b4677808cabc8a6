/*
 * Relays buffering progress from an Android MediaPlayer to the proxy's outer buffering listener,
 * writing each percentage to the debug log first.
 */
package com.youku.uplayer;

import android.media.MediaPlayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$1
  implements MediaPlayer.OnBufferingUpdateListener
{
  final MediaPlayerProxy proxy;

  MediaPlayerProxy$1(MediaPlayerProxy proxy)
  {
    this.proxy = proxy;
  }

  @Override
  public void onBufferingUpdate(MediaPlayer player, int percent)
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onBufferingUpdate, " + percent + "% bufferred.");
    // Skipped when no outer listener is set; the player argument passed on is null, so the
    // receiver gets only the percent.
    if (this.proxy.mOuterBufferingUpdateListener != null)
      this.proxy.mOuterBufferingUpdateListener.onBufferingUpdate(null, percent);
  }
}
