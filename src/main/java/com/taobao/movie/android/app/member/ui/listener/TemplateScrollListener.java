/*
 * Two callbacks signalling when template scrolling starts and ends.
 */
package com.taobao.movie.android.app.member.ui.listener;

public interface TemplateScrollListener {
    void templateOnScrollStart();

    void templateOnScrollEnd();
}
