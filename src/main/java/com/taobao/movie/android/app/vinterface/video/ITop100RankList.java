/*
 * Ranked list contract taking a plain List of SmartVideoMo per type id. Errors carry title,
 * request type, network status and id, while empty results carry only the id.
 */
package com.taobao.movie.android.app.vinterface.video;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.util.List;

public interface ITop100RankList extends ILceeView {

    void showVideoList(List<SmartVideoMo> videoList, String typeId);

    void showError(String currentTypeTitle, int requestType, int networkStatus, String currentTypeId);

    void showVideoResponseEmpty(String currentTypeId);

}
