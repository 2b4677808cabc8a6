package com.taobao.movie.android.app.vinterface.feed;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import java.util.ArrayList;

/**
 * Both showFeedContentView overloads are abstract, and either may be called, so an implementer
 * must fill in both.
 */
public interface IFeedBusinessView extends MvpView {



    /**
     * This returns an Activity; IMediaRecommendView declares getActivity with the Context type
     * instead.
     */
    public Activity getActivity();

    /**
     * 展示feed内容
     *
     * @param errorCode   错误码
     * @param isEmpty     是否为空
     * @param data        数据
     * @param errorString 错误文案
     */
    public void showFeedContentView(int errorCode, boolean isEmpty, Object data, String errorString);

    /**
     * 展示feed内容
     *
     * @param errorCode   错误码
     * @param isEmpty     是否为空
     * @param data        数据
     * @param errorString 错误文案
     */
    public void showFeedContentView(int errorCode, boolean isEmpty, ArrayList<FeedInfoModel> data, ArrayList<FeedInfoModel> tabTopCardList, String errorString);

    /**
     * 展示feed空页面
     *
     * @param errorCode   错误码
     * @param errorString 错误文案
     */
    public void showFeedEmpty(int errorCode, String errorString);

    /**
     * 展示feed错误内容
     *
     * @param errorCode     错误码
     * @param errorString   错误文案
     * @param requestType   请求类型
     * @param pageIndex     页码
     */
    public void showFeedError(int errorCode, String errorString, int requestType, int pageIndex, String errorStatusCode);

    /**
     * 展示feed请求loading状态
     *
     * @param errorCode 错误码
     * @param isLoading 是否有loading
     */
    public void showFeedLoadingView(int errorCode, boolean isLoading);

    /**
     * 推荐达人展示
     */
    public void showRecommendMedia(int errorCode, String errorMessage, ArrayList<MediaMo> mediaMos);

}
