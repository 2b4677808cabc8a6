/*
 * Listener for an alert that reports no choice: a button click and a cancel take the same path,
 * sending an empty reply to the page's intent and then passing null to the plugin's access$002.
 */
package unnamed;

import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.plugin.H5AlertPlugin;
import com.alipay.mobile.h5containerold.view.H5Alert;

import pnf.this_.object.does.not.Exist;

public class AlertDismissListener implements H5Alert.H5AlertListener {
    final H5AlertPlugin plugin;
    final H5Intent intent;

    public AlertDismissListener(H5AlertPlugin plugin, H5Intent h5Intent) {
        this.plugin = plugin;
        this.intent = h5Intent;
    }

    @Override
    public void onClick(H5Alert dlg, int which) {
        Exist.record(Exist.isActive() ? 1 : 0);
        // The pressed button index is ignored, so the page cannot tell which button closed the
        // alert.
        this.intent.sendBack(null);
        H5AlertPlugin.access$002(this.plugin, null);
    }

    @Override
    public void onCancel(H5Alert dlg) {
        Exist.record(Exist.isActive() ? 1 : 0);
        this.intent.sendBack(null);
        H5AlertPlugin.access$002(this.plugin, null);
    }
}
