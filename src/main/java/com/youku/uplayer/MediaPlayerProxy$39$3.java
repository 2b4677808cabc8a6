/*
 * Runnable that reports a post-ad start with its captured index; the return value is discarded,
 * and the call is skipped if no post-ad listener is set when it runs.
 */
package com.youku.uplayer;

class MediaPlayerProxy$39$3
  implements Runnable
{
  final MediaPlayerProxy$39 parent;
  final int index;

  MediaPlayerProxy$39$3(MediaPlayerProxy$39 parent, int index)
  {
    this.parent = parent;
    this.index = index;
  }

  @Override
  public void run()
  {
    if (this.parent.proxy.mOnPostADPlayListener != null)
      this.parent.proxy.mOnPostADPlayListener.onStartPlayPostAD(this.index);
  }
}
