/*
 * Runnable that reports a post-ad end with its captured index; the listener's boolean result is
 * discarded, and a null listener is skipped.
 */
package com.youku.uplayer;

class MediaPlayerProxy$39$6
  implements Runnable
{
  final MediaPlayerProxy$39 parent;
  final int index;

  MediaPlayerProxy$39$6(MediaPlayerProxy$39 parent, int index)
  {
    this.parent = parent;
    this.index = index;
  }

  @Override
  public void run()
  {
    if (this.parent.proxy.mOnPostADPlayListener != null)
      this.parent.proxy.mOnPostADPlayListener.onEndPlayPostAD(this.index);
  }
}
