/*
 * Mid-ad listener that does nothing: loading start is ignored, and both the start and end
 * callbacks return false for any index.
 */
package com.youku.uplayer;

class MediaPlayerProxy$12
  implements OnMidADPlayListener
{
  MediaPlayerProxy$12(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onLoadingMidADStart()
  {
  }

  @Override
  public boolean onStartPlayMidAD(int index)
  {
    return false;
  }

  @Override
  public boolean onEndPlayMidAD(int index)
  {
    return false;
  }
}
