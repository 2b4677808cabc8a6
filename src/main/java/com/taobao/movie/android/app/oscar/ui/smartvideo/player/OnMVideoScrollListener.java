/*
 * Callback for scroll events that hands over the RecyclerView that scrolled.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player;

import androidx.recyclerview.widget.RecyclerView;

public interface OnMVideoScrollListener {
    void onScrolled(RecyclerView recyclerView);
}
