/*
 * Profile page contract built from one FocusedUserModel, with separate calls adding the header,
 * title bar, want and watched sections or an empty state, then a comment header with its total and
 * comment lists. It also inherits every method of ICommentAddFavorView.
 */
package com.taobao.movie.android.app.vinterface.profile;

import com.taobao.movie.android.app.vinterface.filmcomment.ICommentAddFavorView;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.oscar.model.ShowCommentList;

public interface IPersonalView extends ICommentAddFavorView {

    void addEmptyStatus(FocusedUserModel focusedUserModel);

    void addWatchedPerformanceView(FocusedUserModel focusedUserModel);

    void addWatchedView(FocusedUserModel focusedUserModel);

    void addWantView(FocusedUserModel focusedUserModel);

    void updateTitleBar(FocusedUserModel focusedUserModel);

    void addHeaderView(FocusedUserModel focusedUserModel);

    void addCommentHeader(int total);

    void addCommentView(ShowCommentList showCommentList);

    /**
     * Takes no arguments, so the view must refresh from what the earlier add calls already handed
     * it.
     */
    void notifyData();

    void canLoadMore(boolean canLoadMore);

    void loadMoreFailed();

    void updateMarkName(String markName);

}
