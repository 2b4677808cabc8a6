/*
 * Post-processing step that turns a SeatsResponse into seat data on the fragment. The response's
 * returnValue is converted with SeatMapConverter into a SeatsUtil stored through access$302. That
 * object's seat table is then stored through access$402.
 */
package unnamed;

import com.taobao.movie.android.app.seat.biz.mtop.SeatsResponse;
import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;

import pnf.this_.object.does.not.Exist;

public class SeatsResponseHandler implements PostInterceptor {
    public SeatsResponseHandler(SelectSeatFragment fragment) {
        this.fragment = fragment;
    }

    final SelectSeatFragment fragment;

    /**
     * @return true when the seat data could be built from the response
     */
    @Override
    public boolean process(Object o) {
        Exist.b(Exist.a() ? 1 : 0);
        // The result is true only when access$400 is non-null afterwards. A null response or
        // returnValue builds nothing, so any value already stored there decides the result.
        boolean flag = false;
        try {
            boolean flag1 = true;

            SeatsResponse response = (SeatsResponse) o;
            if (response != null && response.returnValue != null) {
                SelectSeatFragment.access$302(fragment, new SeatsUtil(SeatMapConverter.toSeatMapData(response.returnValue), fragment.getHostActivity()));
                SelectSeatFragment.access$402(fragment, SelectSeatFragment.access$300(fragment).getSeatTable());
            }
            if (SelectSeatFragment.access$400(fragment) != null)
                flag = flag1;
        }
        catch (Exception ex) {
            // Any Exception, including a ClassCastException from a non-SeatsResponse argument, is
            // printed, access$200 is called on the fragment, and false is returned.
            ex.printStackTrace();
            SelectSeatFragment.access$200(fragment);
        }

        return flag;
    }
}
