/*
 * Login-result listener that resumes a deferred navigation. On status 0 it opens the captured
 * action with the captured bundle, and any other status drops the navigation silently.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.common.service.LoginExtService;

final class ActivityLoginCallback implements LoginExtService.OnLoginResultInterface {
    final Context context;
    final String action;
    final Bundle bundle;

    ActivityLoginCallback(Context context, String action, Bundle bundle) {
        this.context = context;
        this.action = action;
        this.bundle = bundle;
    }

    @Override
    public void OnResultStatus(int result) {
        // 0 表示登录成功
        if (result == 0) {
            // Reuses the context, action and bundle captured at construction.
            MovieNavigator.gotoMovieAction(context, action, bundle);
        }
    }
}
