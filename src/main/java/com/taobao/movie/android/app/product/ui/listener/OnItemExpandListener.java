/*
 * Callback pair for an item switching between expanded and collapsed.
 */
package com.taobao.movie.android.app.product.ui.listener;

public interface OnItemExpandListener {
    void expanded();

    void unexpanded();
}
