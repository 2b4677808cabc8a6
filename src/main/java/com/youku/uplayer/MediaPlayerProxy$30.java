/*
 * Timeout listener whose timeout and quality-change notices each write a fixed debug line; neither
 * one retries, switches quality or informs the proxy.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$30
  implements OnTimeoutListener
{
  MediaPlayerProxy$30(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onTimeOut()
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onTimeOut-->");
  }

  @Override
  public void onNotifyChangeVideoQuality()
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onNotifyChangeVideoQuality--> ");
  }
}
