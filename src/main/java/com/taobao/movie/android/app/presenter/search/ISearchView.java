/*
 * View contract driven by SearchHistoryPresenter: it supplies the typed word, runs searches, shows
 * the saved history, toggles the clean control and hides the soft keyboard, alongside the
 * ILceeView states.
 */
package com.taobao.movie.android.app.presenter.search;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

import java.util.List;

public interface ISearchView extends ILceeView {
    void doSearch(String str);

    String getEditorWord();

    void hideSoftInput();

    void setSearchKey(String str);

    void showClean(boolean z);

    void showHistory(List<String> list);
}
