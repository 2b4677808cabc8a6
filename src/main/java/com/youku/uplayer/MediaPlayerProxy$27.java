/*
 * CDN switch listener that writes a fixed debug line on every switch notification.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$27
  implements OnCdnSwitchListener
{
  MediaPlayerProxy$27(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onCdnSwitch()
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onCdnSwitch--> ");
  }
}
