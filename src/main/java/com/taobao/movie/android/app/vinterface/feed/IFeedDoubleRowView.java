package com.taobao.movie.android.app.vinterface.feed;

import com.taobao.movie.android.app.oscar.biz.mtop.FeedDoubleRowListInfoResponseVo;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;

/**
 * Only one showFeedContentView exists here, typed to FeedDoubleRowListInfoResponseVo instead of
 * Object.
 */
public interface IFeedDoubleRowView extends ILceeView {

    /**
     * 获取数据成功
     *
     * @param errorCode   错误码
     * @param isEmpty     是否为空
     * @param data        数据
     * @param errorString 错误文案
     */
    public void showFeedContentView(int errorCode, boolean isEmpty, FeedDoubleRowListInfoResponseVo data, String errorString);

    /**
     * 获取到0条数据
     *
     * @param errorCode   错误码
     * @param errorString 错误文案
     */
    public void showFeedEmpty(int errorCode, String errorString);

    /**
     * 获取数据失败
     *
     * @param errorCode     错误码
     * @param errorString   错误文案
     */
    public void showFeedError(int errorCode, String errorString, int requestType, int pageIndex, String errorStatusCode);

    /**
     * 展示feed请求loading状态
     *
     * @param errorCode 错误码
     * @param isLoading 是否有loading
     */
    public void showFeedLoadingView(int errorCode, boolean isLoading);

}
