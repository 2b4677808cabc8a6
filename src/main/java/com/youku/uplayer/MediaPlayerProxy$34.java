/*
 * Quality change listener whose failure and success callbacks both do nothing.
 */
package com.youku.uplayer;

class MediaPlayerProxy$34
  implements OnQualityChangeListener
{
  MediaPlayerProxy$34(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onQualitySmoothChangeFail()
  {
  }

  @Override
  public void onQualityChangeSuccess()
  {
  }
}
