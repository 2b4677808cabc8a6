package com.taobao.movie.android.app.presenter.friend;

/**
 * The people found by the contacts import, 10 a page: the followed-users list in the import page's
 * scene, paged by the lastId cursor.
 */
public class FriendImportListPresenter extends FollowedPresenter {

    @Override
    protected void onLoadData() {
        friendService.getFocusUsersByPage(hashCode(), FriendImportingPresenter.IMPORT_SOURCE, 10, null, pageLoader);
    }

    @Override
    protected void onLoadMore() {
        friendService.getFocusUsersByPage(hashCode(), FriendImportingPresenter.IMPORT_SOURCE, 10, lastId, moreLoader);
    }
}
