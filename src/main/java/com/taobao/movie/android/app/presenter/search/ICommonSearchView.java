/*
 * View contract for the common search screen, adding to ILceeView one callback that the search use
 * case invokes just before it starts a refresh.
 */
package com.taobao.movie.android.app.presenter.search;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface ICommonSearchView extends ILceeView {
    void updateOnRefreshStart();
}
