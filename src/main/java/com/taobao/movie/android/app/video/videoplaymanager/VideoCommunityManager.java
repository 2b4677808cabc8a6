/*
 * Video play manager built on VideoPlayBaseManager over a MuteYoukuViewController and able to act
 * as MyHeaderBehavior's nested-scroll change listener; its only declared state is the static
 * $surgeonFlag hook.
 */
package com.taobao.movie.android.app.video.videoplaymanager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.movie.android.app.oscar.ui.homepage.behavior.MyHeaderBehavior;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController;
import com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayBaseManager;

public class VideoCommunityManager extends VideoPlayBaseManager<MuteYoukuViewController>
    implements MyHeaderBehavior.OnNestScrollChangedListener {
  private static transient ISurgeon $surgeonFlag;
}
