/*
 * Preload listener whose only callback ignores the message; the proxy argument is not kept.
 */
package com.youku.uplayer;

class MediaPlayerProxy$11
  implements OnPreLoadPlayListener
{
  MediaPlayerProxy$11(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onReceivePlayByPreload(String message)
  {
  }
}
