/*
 * Click handler for one action sheet entry: it reads the entry's position from the clicked view's
 * tag, sends it back to the page as "index", then dismisses the object returned by the plugin's
 * access$000.
 */
package unnamed;

import android.view.View;

import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.plugin.H5ActionSheetPlugin;

import pnf.this_.object.does.not.Exist;

public class ActionSheetItemListener implements View.OnClickListener {
    final H5ActionSheetPlugin plugin;
    final H5Intent intent;

    public ActionSheetItemListener(H5ActionSheetPlugin plugin, H5Intent h5Intent) {
        this.plugin = plugin;
        this.intent = h5Intent;
    }

    @Override
    public void onClick(View v) {
        Exist.record(Exist.isActive() ? 1 : 0);
        // The tag must hold an Integer: a missing tag makes the unboxing throw a
        // NullPointerException, and any other type throws a ClassCastException.
        int itemIndex = ((Integer) v.getTag()).intValue();
        this.intent.sendBack("index", Integer.valueOf(itemIndex));
        H5ActionSheetPlugin.access$000(this.plugin).dismiss();
    }
}
