/*
 * Pages through focus-media results ten at a time, tagging each request with this presenter's hash
 * code.
 */
package unnamed;

import com.taobao.movie.android.app.presenter.friend.FollowedMediaPresenter;

public class FollowedMediaListPresenter extends FollowedMediaPresenter {
    @Override
    protected void onLoadData(int page) {
        friendService.getFocusMediasByPage(hashCode(), 10, page, pageLoader);
    }
}
