/*
 * Runnable that reports an ad start to the proxy's ad listener; the index is captured at
 * construction, so the value is fixed before the runnable runs.
 */
package com.youku.uplayer;

class MediaPlayerProxy$39$1
  implements Runnable
{
  final MediaPlayerProxy$39 parent;
  final int index;

  MediaPlayerProxy$39$1(MediaPlayerProxy$39 parent, int index)
  {
    this.parent = parent;
    this.index = index;
  }

  @Override
  public void run()
  {
    if (this.parent.proxy.mADPlayListener != null)
      this.parent.proxy.mADPlayListener.onStartPlayAD(this.index);
  }
}
