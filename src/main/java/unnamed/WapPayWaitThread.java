/*
 * Opens a web page in MiniWebActivity from the action's f() entries and marks the launch with
 * from_mcashier. It then blocks on MiniPayWindowManager.sLock until another thread calls notify,
 * and shows the pay view with the result read from WapPayResult. The wait happens even when no
 * page was started, such as with no context or no entries.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.ui.quickpay.window.MiniWebActivity;

class WapPayWaitThread extends Thread {


    final MiniPayWindowManager owner;
    final FlybirdActionType action;

    WapPayWaitThread(MiniPayWindowManager owner, FlybirdActionType action) {
        this.owner = owner;
        this.action = action;
    }

    public void run() {
        //调wap页面
        String[] jsMethods = action.f();
        LogUtil2.debug(" MiniEventHandlerHelper wappay  start ");
        if (owner.getContext() != null && jsMethods != null && jsMethods.length > 0) {
            Intent it = new Intent(owner.getContext(), MiniWebActivity.class);
            Bundle params = new Bundle();
            params.putString("url", jsMethods[0]);
            // A cookie is passed only with exactly two entries; with three or more, only the url
            // is sent.
            if (jsMethods.length == 2) {
                params.putString("cookie", jsMethods[1]);
            }
            params.putBoolean("from_mcashier", true);

            it.putExtras(params);
            owner.getPayService().startActivity(it);
        }

        synchronized (MiniPayWindowManager.sLock) {
            try {
                LogUtil2.debug(" MiniEventHandlerHelper wappay  wait ");
                // An interrupt is logged, and the result is still read and shown as if notify had
                // been called.
                MiniPayWindowManager.sLock.wait();
            } catch (InterruptedException e) {
                LogUtil2.printException(e);
            }
        }

        LogUtil2.debug(" MiniEventHandlerHelper wappay  notify ");
        String result = WapPayResult.getResult();
        if (!TextUtils.isEmpty(result)) {
        }
        // Called even when the result is null or empty.
        owner.showPayView(result);
    }

}
