/*
 * Switches a FloatActionButton between its normal and highlighted appearance in response to
 * messages posted to this Handler, on the looper of the thread that built it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.taobao.barrier.fab.FloatActionButton;

public class FloatButtonHandler extends Handler {

    final FloatActionButton button;

    public FloatButtonHandler(FloatActionButton button) {
        this.button = button;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message code 100 selects normal mode and 101 selects highlighted mode. Any other code is
        // ignored.
        switch (msg.what) {
            case 100:
                FloatActionButton.getSelf(button).setNormalMode();// 正常模式
                break;
            case 101:
                FloatActionButton.getSelf(button).setHighlightedMode();// 响应用户点击模式
                break;
        }
    }
}
