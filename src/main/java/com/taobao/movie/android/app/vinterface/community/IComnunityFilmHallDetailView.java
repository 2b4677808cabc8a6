/*
 * Film hall detail view that can show an empty feed and reports which long-video type is current.
 */
package com.taobao.movie.android.app.vinterface.community;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface IComnunityFilmHallDetailView extends ILceeView {

    void showEmptyFeed();

    /**
     * 视频类型
     */
    int getCurrentLongVideoType();

}
