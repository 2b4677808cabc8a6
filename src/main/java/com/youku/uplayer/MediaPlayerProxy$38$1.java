/*
 * Runnable that delivers the prepared event to the proxy's outer prepared listener, passing the
 * proxy itself as the player.
 */
package com.youku.uplayer;

class MediaPlayerProxy$38$1
  implements Runnable
{
  final MediaPlayerProxy$38 parent;

  MediaPlayerProxy$38$1(MediaPlayerProxy$38 parent)
  {
    this.parent = parent;
  }

  @Override
  public void run()
  {
    // The listener is checked when the runnable runs, not when it is created, so a listener
    // cleared in between is skipped.
    if (this.parent.proxy.mOuterPreparedListener != null)
      this.parent.proxy.mOuterPreparedListener.onPrepared(this.parent.proxy);
  }
}
