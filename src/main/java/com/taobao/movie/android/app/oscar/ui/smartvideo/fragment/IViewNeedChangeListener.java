/*
 * Callbacks reporting window-style and view-style changes as flag/value pairs.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment;

public interface IViewNeedChangeListener {

    void onWindowStyleChange(int flag, int value);

    void onViewStyleChange(int flag, boolean value);
}
