/*
 * Callback for a user profile request. It calls the fragment's updateUserProfile on success and on
 * failure alike, as long as the fragment is still attached, so the same refresh runs whatever the
 * outcome.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditFragment;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.profile.model.UserProfile;

public class UserProfileListener extends MtopResultSimpleListener{

    final FilmCommentEditFragment fragment;

    public UserProfileListener(FilmCommentEditFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        onUserProfileLoaded((UserProfile) obj);
    }

    public void onUserProfileLoaded(UserProfile profile) {
        if (fragment.isAdded()) {
            fragment.updateUserProfile();
        }
    }

    @Override
    public void onFail(int errorCode, int errorType, String errorMessage) {
        if(fragment.isAdded()){
            fragment.updateUserProfile();
        }
    }
}
