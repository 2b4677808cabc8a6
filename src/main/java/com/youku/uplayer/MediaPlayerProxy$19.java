/*
 * Ad count listener that writes each received count to the debug log and forwards it nowhere.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$19
  implements OnADCountListener
{
  MediaPlayerProxy$19(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onCountUpdate(int count)
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onCountUpdate-->" + count);
  }
}
