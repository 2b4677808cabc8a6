/*
 * Callback for a clicked item that passes the clicked view, an id string and an int support flag.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.listener;

import android.view.View;

public interface OnItemClickedListener {
    void onItemClick(View v, String id, int supportFlag);
}
