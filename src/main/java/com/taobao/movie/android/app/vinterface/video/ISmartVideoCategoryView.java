/*
 * Contract for video category tabs, where tabs, errors and empty results each carry the current
 * type title.
 */
package com.taobao.movie.android.app.vinterface.video;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.videos.model.SmartVideoVo;

public interface ISmartVideoCategoryView extends ILceeView {

    void showSmartVideoTabs(SmartVideoVo model, String currentTypeTitle);

    void showError(String message, int requestType, int networkStatus, String currentTypeTitle);

    void showVideoResponseEmpty(String currentTypeTitle);
}
