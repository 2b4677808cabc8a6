/*
 * Loading-status listener that logs the start and end of loading at debug level and forwards
 * nothing to the proxy.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$15
  implements OnLoadingStatusListener
{
  MediaPlayerProxy$15(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onStartLoading()
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onStartLoading-->");
  }

  @Override
  public void onEndLoading(Object info)
  {
    // The info object is joined by string concatenation, so a null info prints as "null".
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onEndLoading-->" + info);
  }
}
