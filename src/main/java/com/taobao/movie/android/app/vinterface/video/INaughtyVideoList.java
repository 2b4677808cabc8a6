/*
 * Video list contract reporting results and empty results with an isRefresh flag, plus a URL
 * refresh for one SmartVideoMo and a category tab refresh request.
 */
package com.taobao.movie.android.app.vinterface.video;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.videos.model.NaughtyVideoVo;

public interface INaughtyVideoList extends ILceeView {


    void showVideoList( NaughtyVideoVo videoResult, boolean isRefresh);

    void showVideoResponseEmpty(boolean isRefresh);

    @Override
    void showError(boolean isLoadMore, int requestType, int status, String message);

    void refreshVideoUrl(SmartVideoMo mo);

    void requestCategoryTabRefresh();
}
