// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the host's play-alarm reporter.
package com.taobao.avplayer.common;

import android.content.Context;

import unnamed.DWAlarmData;

public interface IDWAlarmAdapter {
    void report(Context context, String module, String point, boolean success, DWAlarmData data);
}
