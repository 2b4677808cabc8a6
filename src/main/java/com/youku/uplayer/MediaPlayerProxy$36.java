/*
 * CPU usage listener that writes each usage value to the debug log and forwards it nowhere.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$36
  implements OnCpuUsageListener
{
  MediaPlayerProxy$36(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onCpuUsage(int usage)
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onCpuUsage-->" + usage);
  }
}
