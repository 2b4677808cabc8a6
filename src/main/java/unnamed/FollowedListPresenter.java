package unnamed;

import com.taobao.movie.android.app.presenter.friend.FollowedPresenter;

/**
 * Presenter of the followed-users list: pages through the users the current user follows, 10 at
 * a time.
 */
public class FollowedListPresenter extends FollowedPresenter {

    @Override
    protected void onLoadData() {
        // The first page passes a null cursor to pageLoader. Later pages resume from lastId into
        // moreLoader.
        this.friendService.getFocusUsersByPage(hashCode(), 2, 10, null, this.pageLoader);
    }

    @Override
    protected void onLoadMore() {
        this.friendService.getFocusUsersByPage(hashCode(), 2, 10, this.lastId, this.moreLoader);
    }
}
