/*
 * Runnable that shows the object from the plugin's access$100, but only while the activity from
 * access$000 is not finishing, so a closing screen gets nothing new.
 */
package unnamed;

import com.alipay.mobile.h5containerold.plugin.H5LoadingPlugin;

import pnf.this_.object.does.not.Exist;

public class ShowLoadingRunnable implements Runnable {
    final H5LoadingPlugin plugin;

    public ShowLoadingRunnable(H5LoadingPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (!H5LoadingPlugin.access$000(this.plugin).isFinishing()) {
            H5LoadingPlugin.access$100(this.plugin).show();
        }
    }
}
