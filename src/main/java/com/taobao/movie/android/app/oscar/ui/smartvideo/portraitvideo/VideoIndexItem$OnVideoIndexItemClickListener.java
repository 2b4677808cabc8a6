/*
 * Callback receiving a tapped index entry's video ID and position.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo;

public interface VideoIndexItem$OnVideoIndexItemClickListener {
    void onVideoIndexItemClick(String videoId, int index);
}
