/*
 * Carries the visible flag and the text that DiverseFavorHelper reads to decide whether to show
 * its view and what to show in it.
 */
package com.taobao.movie.android.app.ui.filmcomment.favor;

/**
 * 评论点击事件
 */
public class OnCommentTapEvent {
    public boolean visible;
    public String text;

    public OnCommentTapEvent(boolean visible, String text) {
        this.visible = visible;
        this.text = text;
    }
}
