/*
 * Click handler for an action sheet's cancel control: it dismisses the object returned by the
 * plugin's access$000, then replies to the page's intent with index -1 so the page can tell a
 * cancel apart from a chosen entry.
 */
package unnamed;

import android.view.View;

import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.plugin.H5ActionSheetPlugin;

import pnf.this_.object.does.not.Exist;

public class ActionSheetCancelListener implements View.OnClickListener {
    final H5ActionSheetPlugin plugin;
    final H5Intent intent;

    public ActionSheetCancelListener(H5ActionSheetPlugin plugin, H5Intent h5Intent) {
        this.plugin = plugin;
        this.intent = h5Intent;
    }

    @Override
    public void onClick(View v) {
        Exist.record(Exist.isActive() ? 1 : 0);
        H5ActionSheetPlugin.access$000(this.plugin).dismiss();
        this.intent.sendBack("index", Integer.valueOf(-1));
    }
}
