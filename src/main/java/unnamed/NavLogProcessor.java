/*
 * A navigation processor that inspects each intent's data URI. It returns true when there is no
 * URI or when the URI text lacks the marker nav_log_by_report. It returns false when the marker
 * appears anywhere in the URI, and skip always returns false.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.taobao.android.nav.NavProcessor;

public class NavLogProcessor implements NavProcessor {
    @Override // com.taobao.android.nav.NavProcessor
    public String name() {
        return "NavLogProcessor";
    }

    @Override // com.taobao.android.nav.NavProcessor
    public boolean process(Intent intent, NavContext navContext) {
        Uri data = intent.getData();
        if (data == null) {
            return true;
        }
        if (!data.toString().contains("nav_log_by_report")) {
            return true;
        }
        data.getQueryParameter("ip");
        data.getQueryParameter("port");
        data.getQueryParameter("id");
        return false;
    }

    @Override // com.taobao.android.nav.NavProcessor
    public boolean skip() {
        return false;
    }
}
