/*
 * Sets up a BaseRequest for a fixed mtop API, version 1.0, whose response is typed as a map of
 * string keys to string values.
 */
package com.taobao.movie.android.app.ui.common;

import com.alibaba.pictures.request.BaseRequest;

import java.util.Map;

/**
 * 想看抽奖动画的url
 */
public final class LoadWantShowLotteryAnimationUrlRequest extends BaseRequest<Map<String, ? extends String>> {

    public LoadWantShowLotteryAnimationUrlRequest() {
        API_NAME = "mtop.film.mtopmindapi.loadWantShowLotteryAnimationUrl";
        VERSION = "1.0";
    }
}
