/*
 * A monitoring plugin that, when executed, posts a MessageLooper to the main thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.taobao.monitor.olympic.plugins.BasePlugin;
import com.taobao.monitor.olympic.plugins.block.MessageLooper;

public class LooperMonitorPlugin extends BasePlugin {
    @Override
    protected void onExecute() {
        // Posting rather than running inline means it runs on the main thread, whatever thread
        // calls onExecute.
        new Handler(Looper.getMainLooper()).post(new MessageLooper());
    }
}
