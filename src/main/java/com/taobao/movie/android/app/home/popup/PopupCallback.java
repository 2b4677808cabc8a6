/*
 * Lets popup code ask its host about tab state and get an optional poster tips view, which may be
 * null.
 */
package com.taobao.movie.android.app.home.popup;

import cn.ixtanix.rank.view.WantSeePosterTips;

import org.jetbrains.annotations.Nullable;

public interface PopupCallback {

    /*
        是否为首页 Tab
     */
    boolean isHomePageTab();

    /*
        获取演出想看提示视图
     */
    @Nullable
    WantSeePosterTips getPerformWantView();
}
