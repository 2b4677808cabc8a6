/*
 * Runnable that reports completion to the proxy's outer completion listener with a null player
 * argument, and does nothing if no listener is set.
 */
package com.youku.uplayer;

class MediaPlayerProxy$38$3
  implements Runnable
{
  final MediaPlayerProxy$38 parent;

  MediaPlayerProxy$38$3(MediaPlayerProxy$38 parent)
  {
    this.parent = parent;
  }

  @Override
  public void run()
  {
    if (this.parent.proxy.mOuterCompletionListener != null)
      this.parent.proxy.mOuterCompletionListener.onCompletion(null);
  }
}
