/*
 * Listener for a two-choice alert that reports the answer to the page as a JSON object with a
 * boolean "ok". Button index 0 yields true; any other index, and a cancel, yield false. After each
 * reply, null is passed to the plugin's access$002.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.plugin.H5AlertPlugin;
import com.alipay.mobile.h5containerold.view.H5Alert;

import pnf.this_.object.does.not.Exist;

public class AlertResultListener implements H5Alert.H5AlertListener {
    final H5AlertPlugin plugin;
    final H5Intent intent;

    public AlertResultListener(H5AlertPlugin plugin, H5Intent h5Intent) {
        this.plugin = plugin;
        this.intent = h5Intent;
    }

    @Override
    public void onClick(H5Alert dlg, int which) {
        JSONObject ret;
        Exist.record(Exist.isActive() ? 1 : 0);
        // Example: which 0 sends {"ok":true}, while which 1 or -1 sends {"ok":false}.
        boolean hasClickOK = which == 0;
        if (hasClickOK) {
            ret = new JSONObject();
            ret.put("ok", Boolean.valueOf(true));
        } else {
            ret = new JSONObject();
            ret.put("ok", Boolean.valueOf(false));
        }
        this.intent.sendBack(ret);
        H5AlertPlugin.access$002(this.plugin, null);
    }

    @Override
    public void onCancel(H5Alert dlg) {
        Exist.record(Exist.isActive() ? 1 : 0);
        // A cancel counts as a refusal and sends the same reply as a non-zero button.
        JSONObject ret = new JSONObject();
        ret.put("ok", Boolean.valueOf(false));
        this.intent.sendBack(ret);
        H5AlertPlugin.access$002(this.plugin, null);
    }
}
