/*
 * View side of collecting and uncollecting content: a Mosby MvpView with one success and one
 * failure callback for each direction, each carrying the text to display.
 */
package com.taobao.movie.android.app.vinterface.collect;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface IContentCollectView extends MvpView {

    /**
     * 收藏成功
     */
    public void onCollectSucess(String tips);

    /**
     * 收藏失败
     */
    public void onCollectFail(String msg);

    /**
     * 取消收藏成功
     */
    public void onUnCollectSucess(String tips);

    /**
     * 取消收藏失败
     */
    public void onUnCollectFail(String errorMsg);

}
