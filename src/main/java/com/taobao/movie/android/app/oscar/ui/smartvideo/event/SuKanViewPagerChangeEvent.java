/*
 * Event carrying the newly selected pager position, passed as nowSelect.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.event;

public class SuKanViewPagerChangeEvent {
    public int position;

    public SuKanViewPagerChangeEvent(int nowSelect) {
        this.position = nowSelect;
    }
}
