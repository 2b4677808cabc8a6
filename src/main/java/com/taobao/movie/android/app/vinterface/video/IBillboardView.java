/*
 * Ranked video board contract: a FilmRankListVo for a type id, an empty result with a reason, or
 * an error carrying type title, request type, network status and type id.
 */
package com.taobao.movie.android.app.vinterface.video;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;

public interface IBillboardView extends ILceeView {

    void showVideoList(FilmRankListVo model, String typeId);

    void showVideoResponseEmpty(String missReason);

    void showError(String currentTypeTitle, int requestType, int networkStatus, String currentTypeId);

}
