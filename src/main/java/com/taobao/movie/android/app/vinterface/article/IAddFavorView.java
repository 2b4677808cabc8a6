/*
 * MVP view contract for favoriting content: the presenter reports login changes, an item's favor
 * state at a list position, whether the change came from the user, and add-favor failures with
 * their result codes.
 */
package com.taobao.movie.android.app.vinterface.article;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.integration.oscar.model.FavorAndCommentMo;

public interface IAddFavorView<D extends FavorAndCommentMo> extends MvpView {

    void onLoginStatusChanged();

    void updateFavorStatus(boolean isFavor, D favorMo, boolean fromUser, int position);

    void showAddFavorError(boolean isFavor, int type, int resultCode, String message);

    Activity getActivity();
}
