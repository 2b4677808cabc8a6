/*
 * Runnable that works only through $surgeonFlag: when index "1" is supported, run dispatches
 * itself there, and otherwise Objects.requireNonNull(null) throws a NullPointerException.
 */
package com.taobao.movie.android.app.video.videoplaymanager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Objects;

public class VideoCommunityManager$1 implements Runnable {
  private static transient ISurgeon $surgeonFlag;
  VideoCommunityManager manager;

  VideoCommunityManager$1(VideoCommunityManager manager) {}

  @Override
  public void run() {
    ISurgeon surgeon = $surgeonFlag;
    if (!InstrumentAPI.support(surgeon, "1")) {
      Objects.requireNonNull(null);
      throw null;
    }
    surgeon.surgeon$dispatch("1", new Object[] {this});
  }
}
