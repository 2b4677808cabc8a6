/*
 * Callback that passes an item-expansion listener on to be notified.
 */
package com.taobao.movie.android.app.product.ui.listener;

public interface OnExpandNotifyListener {
    void onExpandNotify(OnItemExpandListener onItemExpandListener);
}
