/*
 * Hardware decode listener that only logs: a decode error goes to the debug log, while a hardware
 * play error goes to the error log.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$31
  implements OnHwDecodeErrorListener
{
  MediaPlayerProxy$31(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void OnHwDecodeError()
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "OnHwDecodeError-->");
  }

  @Override
  public void onHwPlayError()
  {
    CommentGuideBiz.logError("MediaPlayerProxy", "onHwPlayError-->");
  }
}
