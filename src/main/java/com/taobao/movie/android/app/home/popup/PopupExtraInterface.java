/*
 * Hooks a popup implements for tracking and exposure; the two int constants declared here, 1 and
 * 2, are the named values for showNext's argument.
 */
package com.taobao.movie.android.app.home.popup;

import android.view.View;

public interface PopupExtraInterface {
    int POPUP_SHOW_NEXT = 1;
    int POPUP_NOT_SHOW_NEXT = 2;

    /*
        上报 UT 等操作
     */
    void report();

    /*
        点击上报
     */
    void videoClick();

    /*
         曝光操作，跟内容相关
     */
    void showExpose(View curView);

    /*
        某些弹窗需要判断是否要显示优先级更低的弹窗
     */
    void showNext(int showNextType);

    /*
        埋点是否有效
     */
    boolean isUtValid();
}
