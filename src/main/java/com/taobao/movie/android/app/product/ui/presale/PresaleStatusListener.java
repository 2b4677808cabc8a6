/*
 * Callback interface that receives a presale status string whenever that status changes.
 */
package com.taobao.movie.android.app.product.ui.presale;

public interface PresaleStatusListener {
    void onPresaleStatusChanged(String status);
}
