package unnamed;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

/**
 * The "InteractVideoWVPlugin" bridge plugin of the video player's interactive layer. The
 * interactive layer (its controllers and timeline) is not in this build, so the plugin knows no
 * action: every call answers "not handled", as WindVane does for an unknown action.
 */
public class InteractVideoPlugin extends WVApiPlugin {

    @Override
    protected boolean execute(String action, String params, WVCallBackContext callback) {
        return false;
    }
}
