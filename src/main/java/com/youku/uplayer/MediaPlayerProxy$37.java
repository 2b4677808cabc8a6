/*
 * Info listener that logs part of each info event under the player tag, including the info object
 * and native start time, and forwards nothing.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$37
  implements OnInfoListener
{
  MediaPlayerProxy$37(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onInfo(int what, int arg1, int arg2, Object info, long nativeStartTime)
  {
    CommentGuideBiz.logDebug(LogTag.TAG_PLAYER, "onInfo what: arg1: arg2:" + arg2 + " object:" + info + " nativeStartTime:" + nativeStartTime);
  }
}
