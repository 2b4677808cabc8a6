/*
 * Listener for HTTP 302 redirect delays that logs video and ad delays under distinct prefixes at
 * debug level and changes nothing.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$33
  implements OnHttp302DelayListener
{
  MediaPlayerProxy$33(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onVideo302Delay(int delay)
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onVideo302Delay-->" + delay);
  }

  @Override
  public void onAd302Delay(int delay)
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onAd302Delay-->" + delay);
  }
}
