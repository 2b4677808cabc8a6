package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.taobao.tao.purchase.core.R;

/**
 * The purchase page's view: its progress layout, and the results that come back (a picked address, a page result).
 * With no purchase service in this build there is no order to update with them.
 */
public class PurchaseController {
    public final View progressView;

    public PurchaseController(Activity activity) {
        progressView = activity.findViewById(R.id.rl_progress);
    }

    public void handleIntent(Intent data) {
    }

    public void dispatchResult(String result) {
    }
}
