/*
 * Shows an art film calendar from one value object; the isRefresh flag tells a refresh apart from
 * other loads.
 */
package com.taobao.movie.android.app.vinterface.community;

import com.taobao.movie.android.app.presenter.community.ArtShowCalendarVO;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface ICommunityFilmCalendarView extends ILceeView {

    void showFilmList(ArtShowCalendarVO artShowCalendarVO, boolean isRefresh);

}
