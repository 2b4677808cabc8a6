/*
 * Standalone callback outside ILceeView that pairs the current video with its recommended video.
 */
package com.taobao.movie.android.app.vinterface.video;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public interface IRecommendSmartVideo {

    void onDynamicRecommendVideoReceived(boolean isRefresh, SmartVideoMo currentVideoMo, SmartVideoMo recommendVideoMo);
}
