/*
 * Delivers a linkage message to the order screen's data manager. notifyLinkage does it at once;
 * postLinkage queues a LinkageRunnable on a view's message queue for later. Delivery happens only
 * when the context is a live DmOrderActivity whose presenter and data manager exist.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.ixtanix.ultron.view.activity.DmOrderActivity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class OrderLinkageHelper {
    private static transient ISurgeon $surgeonFlag;

    public static void notifyLinkage(Context context, LinkageMessage message) {
        ISurgeon surgeon = $surgeonFlag;
        // Starts as valid and is cleared by any failed check: a null or non-DmOrderActivity
        // context, a destroyed or finishing activity, or a missing presenter or data manager.
        boolean valid = true;
        if (InstrumentAPI.support(surgeon, "2")) {
            valid = ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{context})).booleanValue();
        } else if (context == null || !(context instanceof DmOrderActivity)) {
            valid = false;
        } else {
            DmOrderActivity dmOrderActivity = (DmOrderActivity) context;
            if (!(!dmOrderActivity.isDestroyed() && !dmOrderActivity.isFinishing() && dmOrderActivity.getPresenter() != null && dmOrderActivity.getPresenter().getDataManager() != null)) {
                valid = false;
            }
        }
        if (valid && message != null) {
            ((DmOrderActivity) context).getPresenter().getDataManager().respondToLinkage(message.getComponent());
            ISurgeon surgeon2 = $surgeonFlag;
            // Hook 3 replaces only the debug logging below; the linkage above has already been
            // delivered.
            if (InstrumentAPI.support(surgeon2, "3")) {
                surgeon2.surgeon$dispatch("3", new Object[]{context, message});
                return;
            }
            if (message.getComponent() != null && message.getComponent().getFields() != null) {
                // Reads selectedNum from the component's fields only for the debug log; it has no
                // effect on delivery.
                int intValue = message.getComponent().getFields().getIntValue("selectedNum");
                LouHelper.getInstance().debug(context, "adapter selectedNum:" + intValue);
            }
        }
    }

    public static void postLinkage(View view, Context context, LinkageMessage message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{view, context, message});
        } else if (view != null) {
            // A null view means nothing happens; otherwise the message is handled later on the
            // view's thread, not during this call.
            view.post(new LinkageRunnable(context, message));
        }
    }
}
