/*
 * Handles the reply to a profile update for UserProfilePresenter. On success, it registers a new
 * profile listener to reload the profile and passes the reported result to the view; on failure,
 * the view shows an unsuccessful save.
 */
package unnamed;

import com.taobao.movie.android.app.profile.mvp.presenter.UserProfilePresenter;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

public class UpdateProfileListener implements MtopResultListener<Boolean> {
    final UserProfilePresenter presenter;

    public UpdateProfileListener(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hitCache(boolean isDataCache, Boolean data) {

    }

    @Override
    public void onSuccess(Boolean data) {
        handleResult(data);

    }

    @Override
    public void onPreExecute() {

    }

    /**
     * 处理更新用户信息的请求
     */
    public void handleResult(Boolean success) {
        // reload profile
        UserProfileManager.getInstance().registerListener(presenter.new MyProfileListener());
        UserProfilePresenter.getView(presenter).showSaveResult(success.booleanValue());
    }

    @Override
    public void onFail(int errorCode, int actionType, String msg) {
        // A failure reports false regardless of errorCode or msg.
        UserProfilePresenter.getCurrentView(presenter).showSaveResult(false);
    }
}
