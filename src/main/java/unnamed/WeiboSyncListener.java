/*
 * Callback for a Weibo sync request made with a given auth token. On a true result it stores the
 * token in the fragment, checks the sync button and saves the sync status as true. A failure
 * unchecks the button and saves false.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentBaseFragment;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditFragment;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

public class WeiboSyncListener implements MtopResultListener{

    final FilmCommentEditFragment fragment;
    final AuthResult token;

    public WeiboSyncListener(FilmCommentEditFragment fragment,AuthResult token){
        this.fragment = fragment;
        this.token = token;
    }

    @Override
    public void hitCache(boolean cHit, Object output) {

    }

    @Override
    public void onSuccess(Object obj) {
        onWeiboSyncResult((Boolean) obj);
    }

    @Override
    public void onPreExecute() {

    }

    public void onWeiboSyncResult(Boolean obj) {
        // The profile refresh runs before the result is checked, so it happens for true and false
        // results alike.
        UserProfileManager.getInstance().updateUserProfile(null, true, false);
        // A false result leaves the button and saved status unchanged, unlike onFail.
        if (obj) {
            fragment.mWeiboToken = token;
            fragment.mSyncSinaBtn.setChecked(true);
            FilmCommentBaseFragment.setWeiboSyncStatus(fragment.getActivity(), true);
        }
    }

    @Override
    public void onFail(int errorCode, int errorType, String errorMessage) {
        fragment.mSyncSinaBtn.setChecked(false);
        FilmCommentBaseFragment.setWeiboSyncStatus(fragment.getActivity(), false);
    }
}
