/*
 * Adds one call to ILceeView that builds the tabs from a FilmRankListVo.
 */
package com.taobao.movie.android.app.vinterface.video;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;

public interface IFilmRankDetailCategoryView extends ILceeView {
    void showTabs(FilmRankListVo model);
}
