// Stand-in for the interactive-video player SDK's host adapters (the shell's default adapters, absent from the tree): the play-alarm reporter; nothing is reported.
package unnamed;

import android.content.Context;

import com.taobao.avplayer.common.IDWAlarmAdapter;

public class DWAlarmAdapter implements IDWAlarmAdapter {
    @Override
    public void report(Context context, String module, String point, boolean success, DWAlarmData data) {
    }
}
