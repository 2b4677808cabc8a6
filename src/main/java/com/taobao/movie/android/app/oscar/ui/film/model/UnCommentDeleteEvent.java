/*
 * Plain event that pairs a show with an int position. The constructor sets both public fields
 * without checks, and callers may reassign them afterwards.
 */
package com.taobao.movie.android.app.oscar.ui.film.model;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

public class UnCommentDeleteEvent {
    public int position;
    public ShowMo show;

    public UnCommentDeleteEvent(ShowMo show, int position) {
        this.show = show;
        this.position = position;
    }
}
