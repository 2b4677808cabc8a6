/*
 * Post-ad listener whose start and end callbacks do nothing and return false for any index; the
 * constructor keeps no reference to the proxy.
 */
package com.youku.uplayer;

class MediaPlayerProxy$10
  implements OnPostADPlayListener
{
  MediaPlayerProxy$10(MediaPlayerProxy proxy)
  {
  }

  @Override
  public boolean onStartPlayPostAD(int index)
  {
    return false;
  }

  @Override
  public boolean onEndPlayPostAD(int index)
  {
    return false;
  }
}
