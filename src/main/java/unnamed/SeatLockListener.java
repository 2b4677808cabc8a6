/*
 * Drives the seat lock request for a list of seat ids. Each success stores the returned apply key
 * on the fragment. A DOING status schedules another lock attempt through the fragment's handler,
 * and a SUCCESS status closes the progress dialog and opens the ordering page. On failure the key
 * is cleared and the error code selects an alert or a toast; the alert buttons call back through
 * this listener.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.seat.fragment.SelectSeatFragment;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;

import java.util.List;

public class SeatLockListener extends MtopResultSimpleListener
{
    /**
     * Kept so that a retry can resend the same ids.
     */
    final List seatIds;
    final SelectSeatFragment fragment;
    
    public SeatLockListener(SelectSeatFragment fragment, List list)
    {
        this.fragment = fragment;
        seatIds = list;
    }
    
    @Override
    public void onSuccess(Object object)
    {
        handleLockResult((SeatLockedMo)object);
    }
    
    public void handleLockResult(SeatLockedMo mo)
    {
        fragment.lockSeatApplyKey = mo.applyKey;
        // Status matching uses substring search, so a status containing both words would both
        // schedule a retry and open the order page.
        if(mo.status.indexOf("DOING") != -1)
        {
            // The retry runs after mo.interval milliseconds.
            fragment.mHandler.postDelayed(new LockSeatRetryTask(this), mo.interval);
        }
        if(mo.status.indexOf("SUCCESS") != -1)
        {
        	fragment.getBaseActivity().dismissProgressDialog();
            OrderPageHelper.openOrdering(fragment.getBaseActivity(), mo, fragment.scheduMo, fragment.marketingResponseMo, fragment.preSaleCode, fragment.cashCoupon, 2);
        }
    }
    
    @Override
    public void onFail(int status, int errorCode, String errorMessage)
    {
    	fragment.getBaseActivity().dismissProgressDialog();
        fragment.lockSeatApplyKey = null;
        switch(errorCode)
        {
        	// Both codes lead to the same reselect alert, whose button saves the selection and
        	// refreshes the seats.
        	case 55025: 
        	case 58009:
	            fragment.getBaseActivity().alert(null, "\u60A8\u9009\u62E9\u7684\u5EA7\u4F4D\u5DF2\u88AB\u62A2\uFF0C\u8D76\u7D27\u53E6\u5916\u9009\u4E2A\u5EA7\u4F4D\u4E0B\u5355\u5427", "\u91CD\u65B0\u9009\u5EA7", new ReselectClickListener(this), null, null);
	            break;
        	
        	case 58013: 
        	{
		        ToastUtils.show("\u8BF7\u9009\u62E9\u540C\u4E00\u4E2A\u533A\u57DF\u7684\u5EA7\u4F4D");
		        break;
        	}
        	case 55007: 
        	{
		        // The limit comes from the seat map's maxCanBuy; for example, 4 builds the message
		        // as prefix, then 4, then suffix.
		        ToastUtils.show((new StringBuilder()).append("\u6700\u591A\u53EF\u9009").append(fragment.marketingResponseMo.mtopSeatMap.maxCanBuy).append("\u4E2A\u5EA7\u4F4D").toString());
		        break;
        	}
        	default:
		        // Any other code shows a generic alert, and its button does the same
		        // save-and-refresh as the reselect case.
		        fragment.getBaseActivity().alert(null, "\u7531\u4E8E\u5F71\u9662\u7CFB\u7EDF\u7E41\u5FD9\uFF0C\u60A8\u7684\u5EA7\u4F4D\u9501\u5B9A\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5\u6216\u66F4\u6362\u573A\u6B21", "\u6211\u77E5\u9053\u4E86", new AcknowledgeClickListener(this), null, null);
		        break;
        }
    }
}
