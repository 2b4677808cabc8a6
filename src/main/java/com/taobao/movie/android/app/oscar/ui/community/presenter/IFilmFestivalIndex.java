/*
 * Adds two operations to ILceeView: removing a loading item and switching whether more items can
 * be loaded.
 */
package com.taobao.movie.android.app.oscar.ui.community.presenter;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface IFilmFestivalIndex extends ILceeView {
    void removeLoadingItem();

    void setCanLoadMore(boolean z);
}
