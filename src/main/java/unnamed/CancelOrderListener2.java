/*
 * Handles a successful order cancellation for the seat page. When the result is true, it reloads
 * marketing tools and seat state. In every case it then shows a toast and sends a local refresh
 * broadcast.
 */
package unnamed;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;

public class CancelOrderListener2 extends MtopResultSimpleListener
{
    final SelectSeatFragment fragment;
    
    public CancelOrderListener2(SelectSeatFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onSuccess(Object object)
    {
        handleCancelResult((Boolean)object);
    }
    
    public void handleCancelResult(Boolean success)
    {
        if(success)
        {
            fragment.queryMarketingTools();
            fragment.refreshSeat();
        }
        ToastUtils.show("\u5DF2\u6210\u529F\u53D6\u6D88\u8BA2\u5355");
        LocalBroadcastHelper.sendRefreshBroadcast();
    }
}
