package com.taobao.movie.android.app.vinterface.feed;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import java.util.ArrayList;

/**
 * Both showFeedContentView overloads take four arguments. Java binds to the ArrayList one when
 * data's static type is ArrayList<FeedInfoModel> or a literal null, and to the Object one
 * otherwise.
 */
public interface IFeedView<D> extends MvpView {

    /**
     * 下拉刷新
     */
    public void onFeedRefresh(int errorCode, boolean isEmpty);

    /**
     * getActivity returns an Activity; a Context-only implementation cannot satisfy it.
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
    public void showFeedContentView(int errorCode, boolean isEmpty, ArrayList<FeedInfoModel> data, String errorString);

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
