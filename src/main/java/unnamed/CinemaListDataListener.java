/*
 * Receives the result of a cinema list request for a CinemaListAmapActivity and rebuilds the
 * activity's data holder from it. On success, allItems is replaced with cinemaMap.mtopCinemas and
 * notifyDataChanged is called with code 0 and an empty message. On failure, allItems is only
 * cleared.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaListAmapActivity;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaListInfo;

import pnf.this_.object.does.not.Exist;

public class CinemaListDataListener extends MtopResultSimpleListener {
    final CinemaListAmapActivity activity;

    public CinemaListDataListener(CinemaListAmapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        handleCinemaList((CinemaListInfo) data);
    }

    public void handleCinemaList(CinemaListInfo cinemaListInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.dismissProgressDialog();
        // A null reply, null cinemaMap or null mtopCinemas leaves allItems empty rather than
        // keeping the previous list, and the activity is still notified.
        if (cinemaListInfo == null || cinemaListInfo.cinemaMap == null || cinemaListInfo.cinemaMap.mtopCinemas == null) {
            CinemaListAmapActivity.getDataHolder(this.activity).allItems.clear();
        } else {
            CinemaListAmapActivity.getDataHolder(this.activity).allItems.clear();
            CinemaListAmapActivity.getDataHolder(this.activity).allItems.addAll(cinemaListInfo.cinemaMap.mtopCinemas);
        }
        this.activity.notifyDataChanged(0, "", CinemaListAmapActivity.getDataHolder(this.activity));
    }

    @Override
    public void onFail(int what, int errorCode, String errorInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.dismissProgressDialog();
        // No notifyDataChanged call follows the clear on this path, unlike the success path.
        CinemaListAmapActivity.getDataHolder(this.activity).allItems.clear();
    }
}
