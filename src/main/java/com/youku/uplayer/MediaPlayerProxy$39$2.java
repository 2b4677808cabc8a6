/*
 * Runnable that reports a mid-ad start with its captured index; the boolean the listener returns
 * is discarded.
 */
package com.youku.uplayer;

class MediaPlayerProxy$39$2
  implements Runnable
{
  final MediaPlayerProxy$39 parent;
  final int index;

  MediaPlayerProxy$39$2(MediaPlayerProxy$39 parent, int index)
  {
    this.parent = parent;
    this.index = index;
  }

  @Override
  public void run()
  {
    if (this.parent.proxy.mMidADPlayListener != null)
      this.parent.proxy.mMidADPlayListener.onStartPlayMidAD(this.index);
  }
}
