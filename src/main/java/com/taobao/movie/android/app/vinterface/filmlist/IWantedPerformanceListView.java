/*
 * Declares the view side of a wanted-performance list. It covers deleting an entry, with separate
 * success and failure callbacks, and navigating from a PerformanceMo to its detail or cinema list.
 * It also covers confirming a delete through a dialog and showing or dismissing a progress dialog.
 */
package com.taobao.movie.android.app.vinterface.filmlist;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.PerformanceMo;

public interface IWantedPerformanceListView extends ILceeView {
    /**
     * PLAY_TIME and ADD_TIME are two distinct int constants, 0 and 1; no method in this interface
     * takes them as a parameter.
     */
    public static final int PLAY_TIME = 0;
    public static final int ADD_TIME = 1;

    void deleteWantedPerformanceSuccess(String showId, boolean hasWantedPerform);

    void deleteWantedPerformanceFail();

    void jumpToPerformanceDetail(PerformanceMo mo);

    void jumpToCinemaList(PerformanceMo mo);

    void showDeleteDialog(RecyclerExtDataItem recyclerExtDataItem);

    void showProgressDialog(String message);

    void dismissProgressDialog();
}
