/*
 * Callback that receives a tapped hot preview's id and list position.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

public interface HotPreviewItem$OnHotPreviewItemClickListener {
    void onHotPreviewItemClick(String previewId, int position);
}
