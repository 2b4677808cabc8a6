/*
 * Handles the callbacks of a request that adds a cinema to the user's favorites on a
 * CinemaDetailActivity. onPreExecute shows a progress dialog. onSuccess passes the
 * UpdateUserCinemaInfo to handleAddResult, and onFail shows the failure toast. A successful result
 * sets alwaysGO to true on the object returned by access$300, then calls access$700 and access$800
 * on the activity. Every completed path dismisses the progress dialog before it shows a toast.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaDetailActivity;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.uiInfo.UpdateUserCinemaInfo;

import pnf.this_.object.does.not.Exist;

public class CinemaAddFavoriteListener implements MtopResultListener {
    final CinemaDetailActivity activity;

    public CinemaAddFavoriteListener(CinemaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hitCache(boolean isCache, Object data) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.showProgressDialog("");
    }

    public void handleAddResult(UpdateUserCinemaInfo updateUserCinemaInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        // A reply whose success flag is false is handled like onFail: the dialog is dismissed and
        // the same failure toast is shown.
        if (updateUserCinemaInfo.success) {
            this.activity.dismissProgressDialog();
            this.activity.toast("已成功添加到常去影院", 0);
            // The flag is set before access$700 and access$800 are called on the activity.
            CinemaDetailActivity.access$300(this.activity).alwaysGO = true;
            CinemaDetailActivity.access$700(this.activity);
            CinemaDetailActivity.access$800(this.activity);
            return;
        }
        this.activity.dismissProgressDialog();
        this.activity.toast("添加失败，请稍后再试", 0);
    }

    @Override
    public void onSuccess(Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        handleAddResult((UpdateUserCinemaInfo) data);
    }

    @Override
    public void onFail(int what, int errorCode, String errorInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.dismissProgressDialog();
        this.activity.toast("添加失败，请稍后再试", 0);
    }
}
