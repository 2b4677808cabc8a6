/*
 * Event holding one FeedInfoModel, passed to the constructor and kept in a public field.
 */
package com.taobao.movie.android.app.video.event;

import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

public class FeedVideoRecommendEvent {


    public FeedInfoModel feedInfo;

    public FeedVideoRecommendEvent(FeedInfoModel feedInfo) {
        this.feedInfo = feedInfo;
    }
}
