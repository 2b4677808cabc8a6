/*
 * Result listener for an ordering request on its activity: a success only sends a refresh
 * broadcast through LocalBroadcastHelper, and the callbacks it does not override keep the base
 * listener's behavior.
 */
package unnamed;

import com.taobao.movie.android.app.order.ui.activity.OrderingWandaActivity;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;

public class WandaOrderingResultListener extends MtopResultSimpleListener {
    final OrderingWandaActivity activity;

    public WandaOrderingResultListener(OrderingWandaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        handleResult((Boolean) o);
    }

    public void handleResult(Boolean o) {
        LocalBroadcastHelper.sendRefreshBroadcast();
    }
}
