/*
 * Runnable that reports a mid-ad end with its captured index; the listener's boolean result is
 * discarded, and a null listener is skipped.
 */
package com.youku.uplayer;

class MediaPlayerProxy$39$5
  implements Runnable
{
  final MediaPlayerProxy$39 parent;
  final int index;

  MediaPlayerProxy$39$5(MediaPlayerProxy$39 parent, int index)
  {
    this.parent = parent;
    this.index = index;
  }

  @Override
  public void run()
  {
    if (this.parent.proxy.mMidADPlayListener != null)
      this.parent.proxy.mMidADPlayListener.onEndPlayMidAD(this.index);
  }
}
