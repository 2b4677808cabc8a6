/*
 * Callback receiving a clicked ShowMo along with the View that was clicked.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.view.View;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

public interface onItemClickInterface {
    void onItemClickImpl(ShowMo showMo, View view);
}
