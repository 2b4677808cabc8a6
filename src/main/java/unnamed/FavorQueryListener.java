/*
 * Handles the reply to a query for the user's favorite cinemas and sets the fragment's favorite
 * flag by looking for its cinemaId among them. After a login, a cinema not yet marked gets the
 * favorite action at once; in every other case the fragment just shows the found state.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListBaseFragment;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class FavorQueryListener implements MtopResultListener {
    final ScheduleListBaseFragment fragment;
    
    public FavorQueryListener(ScheduleListBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hitCache(boolean isFromCache, Object cacheData) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onSuccess(Object dataObj) {
        Exist.b(Exist.a() ? 1 : 0);
        ArrayList<CinemaMo> mCinemaMos = (ArrayList<CinemaMo>) dataObj;
        applyFavorCinemas(mCinemaMos);
    }

    @Override
    public void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onFail(int errorType, int errorCode, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        // A failed query clears the login marker so a later query will not run the favorite action
        // by itself.
        fragment.isLoginAction = false;
    }

    public void applyFavorCinemas(ArrayList<CinemaMo> cinemaMos) {
        Exist.b(Exist.a() ? 1 : 0);
        // Skips the reply when the activity is gone or finishing or the fragment is detached,
        // leaving the flags as they were.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.isDetached()) {
            return;
        }
        // Starts from false so a cinema missing from the list reads as not favored; a match sets
        // it true.
        fragment.isCinemaAddedToFavor = false;
        for (CinemaMo cm : cinemaMos) {
            if (TextUtils.equals(fragment.cinemaId, cm.id)) {
                fragment.isCinemaAddedToFavor = true;
            }
        }

        // The marker is cleared after the action so it runs only once per login.
        if(fragment.isLoginAction && !fragment.isCinemaAddedToFavor) { //如果是登录到收藏之前，直接执行收藏操作
            fragment.doChangeFavorCinemaAction();
            fragment.isLoginAction = false;
        }else {
            fragment.updateFavorStatus(fragment.isCinemaAddedToFavor);
        }
    }
}
