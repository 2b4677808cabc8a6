/*
 * Runnable that reports an ad end to the proxy's ad listener, using the index captured at
 * construction; it does nothing if no listener is set.
 */
package com.youku.uplayer;

class MediaPlayerProxy$39$4
  implements Runnable
{
  final MediaPlayerProxy$39 parent;
  final int index;

  MediaPlayerProxy$39$4(MediaPlayerProxy$39 parent, int index)
  {
    this.parent = parent;
    this.index = index;
  }

  @Override
  public void run()
  {
    if (this.parent.proxy.mADPlayListener != null)
      this.parent.proxy.mADPlayListener.onEndPlayAD(this.index);
  }
}
