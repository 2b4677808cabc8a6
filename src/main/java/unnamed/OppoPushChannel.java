/*
 * Push channel link for devices whose brand is oppo, realme or oneplus. It counts as available
 * only when HeytapPushManager initialises and reports push support, and it yields a ChainResult
 * tagged "oppo" with an OppoOperator.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

import com.heytap.msp.push.HeytapPushManager;

public class OppoPushChannel extends ChainedHandler {

    @Override
    protected boolean canHandleDirect() {
        return "oppo".equals(ChainedHandler.brand) || "realme".equals(ChainedHandler.brand) || "oneplus".equals(ChainedHandler.brand);
    }

    @Override
    protected boolean isAvailable() {
        try {
            // The SDK's debug flag follows the app's FLAG_DEBUGGABLE bit. Any Throwable from init
            // or the support check is printed and treated as unavailable.
            HeytapPushManager.init(context, (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            return HeytapPushManager.isSupportPush(context);
        }catch (Throwable e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected ChainResult buildResult() {
        return new ChainResult("oppo", "OPPO_TOKEN", new OppoOperator());
    }
}
