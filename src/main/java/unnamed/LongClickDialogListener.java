/*
 * Choice handler for the long-press dialog: option 0 passes the hit result's extra value to the
 * plugin's access$000, and every choice then closes the dialog when that is still possible.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.alipay.mobile.h5containerold.plugin.H5LongClickPlugin;
import com.alipay.mobile.h5containerold.util.H5Log;

import pnf.this_.object.does.not.Exist;

public class LongClickDialogListener implements DialogInterface.OnClickListener {
    final H5LongClickPlugin plugin;
    final WebView.HitTestResult result;

    public LongClickDialogListener(H5LongClickPlugin plugin, WebView.HitTestResult hitTestResult) {
        this.plugin = plugin;
        this.result = hitTestResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (which == 0) {
            H5LongClickPlugin.access$000(this.plugin, this.result.getExtra());
        }
        // Dismissal is skipped when the dialog is null, or when the object from access$100 is null
        // or finishing; any throw from dismiss is logged and not passed on.
        if (dialog != null && H5LongClickPlugin.access$100(this.plugin) != null && !H5LongClickPlugin.access$100(this.plugin).isFinishing()) {
            try {
                dialog.dismiss();
            } catch (Throwable tr) {
                H5Log.e("H5LongClickPlugin", "dismiss exception.");
            }
        }
    }
}
