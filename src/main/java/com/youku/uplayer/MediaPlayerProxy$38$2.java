/*
 * Runnable that tells the proxy's real-video-start listener that playback has begun; a null check
 * at run time skips the call if no listener is set.
 */
package com.youku.uplayer;

class MediaPlayerProxy$38$2
  implements Runnable
{
  final MediaPlayerProxy$38 parent;

  MediaPlayerProxy$38$2(MediaPlayerProxy$38 parent)
  {
    this.parent = parent;
  }

  @Override
  public void run()
  {
    if (this.parent.proxy.mOnRealVideoStartListener != null)
      this.parent.proxy.mOnRealVideoStartListener.onRealVideoStart();
  }
}
