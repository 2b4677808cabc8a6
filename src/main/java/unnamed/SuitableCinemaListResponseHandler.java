/*
 * Post interceptor that wraps the returnValue of a SuitableCinemaListResponse in a new
 * SuitableCinemaListInfo. It hands that info to the data holder of its
 * SuitableCinemaListDataProvider for parsing.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.SuitableCinemaListResponse;
import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.SuitableCinemaListDataProvider;
import com.taobao.movie.android.integration.oscar.uiInfo.SuitableCinemaListInfo;

import pnf.this_.object.does.not.Exist;

public class SuitableCinemaListResponseHandler implements PostInterceptor {
    final SuitableCinemaListDataProvider dataProvider;

    public SuitableCinemaListResponseHandler(SuitableCinemaListDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public boolean process(Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        // Any exception, such as a ClassCastException from another response type, is printed and
        // swallowed.
        try {
            SuitableCinemaListResponse suitableCinemaListResponse = (SuitableCinemaListResponse) data;
            SuitableCinemaListInfo suitableCinemaListInfo = new SuitableCinemaListInfo();
            // Only returnValue is carried over; this code sets no other field on the new info.
            suitableCinemaListInfo.cinemaMap = suitableCinemaListResponse.returnValue;
            SuitableCinemaListDataProvider.getDataHolderFor(this.dataProvider).parseData(suitableCinemaListInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true whether or not parsing succeeded.
        return true;
    }
}
