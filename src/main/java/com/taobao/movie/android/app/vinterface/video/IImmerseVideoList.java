/*
 * Adds one callback to ILceeView that receives a recommended SmartVideoMo with its FeedInfoModel,
 * plus an isRefresh flag.
 */
package com.taobao.movie.android.app.vinterface.video;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public interface IImmerseVideoList extends ILceeView {


    void onDynamicRecommendVideoReceived(boolean isRefresh, SmartVideoMo smartVideoMo, FeedInfoModel feedInfo);
}
