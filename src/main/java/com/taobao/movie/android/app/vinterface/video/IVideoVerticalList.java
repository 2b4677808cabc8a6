/*
 * Vertical video list contract: results and empty results carry isRefresh, showError redeclares
 * ILceeView's form via @Override, and a tab refresh can be requested.
 */
package com.taobao.movie.android.app.vinterface.video;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.videos.model.SmartVideoVo;

public interface IVideoVerticalList extends ILceeView {

    void showVideoList(SmartVideoVo videoResult, boolean isRefresh);

    void showVideoResponseEmpty(boolean isRefresh);

    @Override
    void showError(boolean isLoadMore, int requestType, int status, String message);

    void requestCategoryTabRefresh();
}
