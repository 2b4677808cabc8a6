/*
 * Feed list page view that hands out the business view it currently shows and is told when the
 * login state changes.
 */
package com.taobao.movie.android.app.vinterface.feed;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface IFeedListView extends ILceeView {


    /**
     * 获取Feed页面当前业务展示view
     */
    public IFeedBusinessView getIFeedBusinessView();

    /**
     * 登陆成功后回调
     */
    public void onLoginStatusChanged();


}
