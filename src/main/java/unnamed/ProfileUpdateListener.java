/*
 * Wraps the caller's listener for a profile update. Results and failures are forwarded unchanged,
 * and a successful update also starts a fresh profile fetch so the cached profile and its
 * listeners see the change.
 */
package unnamed;

import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;

import pnf.this_.object.does.not.Exist;

class ProfileUpdateListener extends MtopResultSimpleListener<Boolean> {

    final UserProfileManager manager;
    final MtopResultListener listener;

    ProfileUpdateListener(UserProfileManager manager, MtopResultListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Boolean result) {
        Exist.b(Exist.a() ? 1 : 0);
        handleResult(result);
    }

    public void handleResult(Boolean result) {
        Exist.b(Exist.a() ? 1 : 0);
        // The caller hears the result before the refetch starts; a false result starts no refetch.
        listener.onSuccess(result);
        if (result) {
            manager.requestProfile(null, true, true);
        }
    }

    @Override
    public void onFail(int errorCode, int bizErrorCode, String msg) {
        Exist.b(Exist.a() ? 1 : 0);
        listener.onFail(errorCode, bizErrorCode, msg);
    }
}
