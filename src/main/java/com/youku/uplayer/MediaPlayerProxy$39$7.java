/*
 * Runnable that passes a captured ad count to the proxy's ad count listener, checking for null
 * only when it runs.
 */
package com.youku.uplayer;

class MediaPlayerProxy$39$7
  implements Runnable
{
  final MediaPlayerProxy$39 parent;
  final int count;

  MediaPlayerProxy$39$7(MediaPlayerProxy$39 parent, int count)
  {
    this.parent = parent;
    this.count = count;
  }

  @Override
  public void run()
  {
    if (this.parent.proxy.mOnADCountListener != null)
      this.parent.proxy.mOnADCountListener.onCountUpdate(this.count);
  }
}
