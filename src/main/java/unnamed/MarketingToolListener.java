/*
 * Stores the marketing tool solution returned for the seat page on the fragment's page info. When
 * the result is null or the request fails, a new empty solution is stored instead. Its original
 * settle price is taken from the first partner of the schedule. Either callback therefore leaves
 * the field non-null.
 */
package unnamed;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.order.model.pay.MarketingToolSolution;

public class MarketingToolListener extends MtopResultSimpleListener
{
    final SelectSeatFragment fragment;
    
    public MarketingToolListener(SelectSeatFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onSuccess(Object object)
    {
        handleMarketingResult((MarketingToolSolution)object);
    }
    
    public void handleMarketingResult(MarketingToolSolution marketingToolSolution)
    {
    	fragment.seatPageInfo.marketingToolSolution = marketingToolSolution;
        // A null success payload is replaced the same way as a failure.
        if(fragment.seatPageInfo.marketingToolSolution == null)
        {
        	fragment.seatPageInfo.marketingToolSolution = new MarketingToolSolution();
            fragment.seatPageInfo.marketingToolSolution.oriSettlePrice = fragment.scheduleMo.partners[0].price;
        }
    }
    
    @Override
    public void onFail(int status, int errorCode, String errorMessage)
    {
    	fragment.seatPageInfo.marketingToolSolution = new MarketingToolSolution();
        fragment.seatPageInfo.marketingToolSolution.oriSettlePrice = fragment.scheduleMo.partners[0].price;
    }
}
