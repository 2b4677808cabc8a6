/*
 * Slice listener whose start and end callbacks ignore both integer arguments and do nothing.
 */
package com.youku.uplayer;

class MediaPlayerProxy$18
  implements OnSliceUpdateListener
{
  MediaPlayerProxy$18(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onVideoSliceStart(int arg1, int arg2)
  {
  }

  @Override
  public void onVideoSliceEnd(int arg1, int arg2)
  {
  }
}
