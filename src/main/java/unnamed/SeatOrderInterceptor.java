/*
 * Post-processing step for the seat order response. When the response carries a seat map, the map
 * is converted, wrapped in a SeatsUtil, and that utility's seat data is stored on the fragment.
 * process returns true when the fragment then holds seat data, and false otherwise.
 */
package unnamed;

import com.taobao.movie.android.app.order.biz.mtop.OrderSeatsWithMarketingResponse;
import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;

public class SeatOrderInterceptor implements PostInterceptor
{
    final SelectSeatFragment fragment;
    
    public SeatOrderInterceptor(SelectSeatFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public boolean process(Object obj)
    {
        boolean flag = false;
        try
        {
            OrderSeatsWithMarketingResponse response = (OrderSeatsWithMarketingResponse)obj;
            if(response.returnValue != null && response.returnValue.mtopSeatMap != null)
            {
                fragment.seatsUtil = new SeatsUtil(SeatMapConverter.toSeatMapData(response.returnValue.mtopSeatMap), fragment.getActivity());
                fragment.seatData = fragment.seatsUtil.getSeatData();
            }
            // Seat data left over from an earlier response also yields true, even when this
            // response had no seat map.
            if(fragment.seatData != null)
                flag = true;
        }
        catch(Exception exception)
        {
            // Any exception, including a failed cast, shows the fragment's error tips and returns
            // false.
            exception.printStackTrace();
            SelectSeatFragment.showErrorTips(fragment);
        }
        return flag;
    }
}
