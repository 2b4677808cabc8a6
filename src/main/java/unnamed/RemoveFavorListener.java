/*
 * Handles the replies to a request that removes the shown cinema from the user's favorites.
 * onPreExecute opens a progress dialog and onSuccess hands the reply to onRemoveFavorResult.
 * onFail and an unsuccessful result both close the dialog and show the same failure toast; only
 * success clears the fragment's favorite flag and refreshes its display.
 */
package unnamed;

import android.widget.Toast;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListBaseFragment;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.oscar.uiInfo.UpdateUserCinemaInfo;

import pnf.this_.object.does.not.Exist;

public class RemoveFavorListener implements MtopResultListener {
    final ScheduleListBaseFragment fragment;
    
    public RemoveFavorListener(ScheduleListBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hitCache(boolean isFromCache, Object cacheData) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onSuccess(Object dataObj) {
        Exist.b(Exist.a() ? 1 : 0);
        // The cast is unchecked, so any reply of another type throws ClassCastException here.
        UpdateUserCinemaInfo updateUserCinemaInfo = (UpdateUserCinemaInfo) dataObj;
        onRemoveFavorResult(updateUserCinemaInfo);
    }

    @Override
    public void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
        fragment.getBaseActivity().showProgressDialog("");
    }

    @Override
    public void onFail(int errorType, int errorCode, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        fragment.getBaseActivity().dismissProgressDialog();
        fragment.getBaseActivity().toast(fragment.getString(R.string.remove_favor_cinema_fail), Toast.LENGTH_SHORT);
    }

    public void onRemoveFavorResult(UpdateUserCinemaInfo updateUserCinemaInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        // Both branches close the dialog opened in onPreExecute; the favorite state changes only
        // on success.
        if (updateUserCinemaInfo.success) {
            fragment.getBaseActivity().dismissProgressDialog();
            fragment.getBaseActivity().toast(fragment.getString(R.string.remove_favor_cinema_success), Toast.LENGTH_SHORT);
            // FavorQueryListener also reads and writes this flag.
            fragment.isCinemaAddedToFavor = false;
            fragment.updateFavorStatus(true);
        } else {
            fragment.getBaseActivity().dismissProgressDialog();
            fragment.getBaseActivity().toast(fragment.getString(R.string.remove_favor_cinema_fail), Toast.LENGTH_SHORT);
        }
    }
}
