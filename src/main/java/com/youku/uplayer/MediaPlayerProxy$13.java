/*
 * Network error listener whose error and loading-start callbacks ignore all their arguments; the
 * constructor keeps no reference to the proxy.
 */
package com.youku.uplayer;

import android.media.MediaPlayer;

class MediaPlayerProxy$13
  implements OnNetworkErrorListener
{
  MediaPlayerProxy$13(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onError(MediaPlayer player, int what, int arg1, int arg2, Object info)
  {
  }

  @Override
  public void onStartLoading(Object info)
  {
  }
}
