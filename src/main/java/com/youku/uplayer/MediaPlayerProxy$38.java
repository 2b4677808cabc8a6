/*
 * Turns Alix player state changes into the proxy's listener callbacks. Prepared, video started and
 * video completed each post a runnable to the proxy's handler, so the outer listeners run on that
 * handler's thread and not inside this callback; any other state is ignored.
 */
package com.youku.uplayer;

import com.youku.alixplayer.IAlixPlayer;
import com.youku.alixplayer.OnStateChangeListener;

class MediaPlayerProxy$38
  implements OnStateChangeListener
{
  final MediaPlayerProxy proxy;

  MediaPlayerProxy$38(MediaPlayerProxy proxy)
  {
    this.proxy = proxy;
  }

  @Override
  public void onStateChange(IAlixPlayer.State oldState, IAlixPlayer.State newState)
  {
    if (newState == IAlixPlayer.State.STATE_PREPARED)
    {
      // The loop flag is applied before the prepared notice is posted, so the outer listener
      // already sees the loop setting; the null check covers the case where no Alix player is set.
      if (this.proxy.mAlixPlayer != null)
        this.proxy.mAlixPlayer.setIsLoopPlay(this.proxy.mIsLoopPlay);
      this.proxy.mHandler.post(new MediaPlayerProxy$38$1(this));
    }
    // a resume from pause is not reported as a new start
    if ((newState == IAlixPlayer.State.STATE_VIDEO_STARTED) && (oldState != IAlixPlayer.State.STATE_VIDEO_PAUSED))
      this.proxy.mHandler.post(new MediaPlayerProxy$38$2(this));
    if (newState == IAlixPlayer.State.STATE_VIDEO_COMPLETED)
      this.proxy.mHandler.post(new MediaPlayerProxy$38$3(this));
  }
}
