/*
 * Connects the presenter's ViewStateCallbackSecond to FollowedPresenter. Requests go to its
 * onLoadData, and content updates the presenter's lastId and its view.
 */
package com.taobao.movie.android.app.presenter.friend;

import android.content.Context;

import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.profile.IFollowedView;
import com.taobao.movie.android.integration.friend.model.SnsUserPageModel;

import unnamed.CollectionUtils6;

public class UserPageLoader extends AbstractLceePresenter<IFollowedView>.ViewStateCallbackSecond<SnsUserPageModel> {
    final FollowedPresenter presenter;

    UserPageLoader(FollowedPresenter presenter, Context context) {
        presenter.super(context);
        this.presenter = presenter;
    }

    @Override
    protected void doRequest() {
        presenter.onLoadData();
    }

    @Override
    protected boolean isDataEmpty(SnsUserPageModel data) {
        // Data counts as present only when the model is non-null and holds at least one followed
        // user.
        if (data != null && !CollectionUtils6.isEmpty(data.focusUsers)) {
            return false;
        }
        return true;
    }

    @Override
    protected void onContent(boolean refresh, SnsUserPageModel data) {
        super.onContent(refresh, data);
        // Stored before the attach check, so the cursor moves even with no view attached.
        presenter.lastId = data.lastId;
        if (presenter.isViewAttached()) {
            // More loading is allowed when the list is empty or shorter than data.count. For
            // example, 20 users out of a count of 35 keeps it on, and 35 of 35 turns it off.
            if (CollectionUtils6.isEmpty(data.focusUsers) || data.focusUsers.size() < data.count) {
                presenter.getView().canLoadMore(true);
            } else {
                presenter.getView().canLoadMore(false);
            }
            presenter.getView().onDataRecv(data);
        }
    }
}
