/*
 * Position listener that only writes each reported position to the debug log; the extra value is
 * dropped and nothing is forwarded.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$14
  implements OnCurrentPositionUpdateListener
{
  MediaPlayerProxy$14(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onCurrentPositionUpdate(int position, int extra)
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onCurrentPositionUpdate-->" + position);
  }
}
