package com.youku.uplayer;

import android.media.MediaPlayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$3
  implements MediaPlayer.OnErrorListener
{
  final MediaPlayerProxy proxy;

  MediaPlayerProxy$3(MediaPlayerProxy proxy)
  {
    this.proxy = proxy;
  }

  @Override
  public boolean onError(MediaPlayer player, int what, int extra)
  {
    CommentGuideBiz.logError("MediaPlayerProxy", "Bug fix: Error received in MediaPlayerProxy what=" + what + " extra=" + extra);
    // mark the player as failed when the outer listener did not handle the error
    if ((this.proxy.mOuterErrorListener != null) && (!this.proxy.mOuterErrorListener.onError(null, what, extra)))
      this.proxy.mMPState = -1;
    // Returning true tells MediaPlayer the error is handled, so its completion listener is not
    // called. With no outer listener, mMPState stays unchanged.
    return true;
  }
}
