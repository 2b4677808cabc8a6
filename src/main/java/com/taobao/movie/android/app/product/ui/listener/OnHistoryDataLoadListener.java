/*
 * Callback with no arguments, fired once history data has loaded.
 */
package com.taobao.movie.android.app.product.ui.listener;

public interface OnHistoryDataLoadListener {
    void onHistoryLoad();
}
