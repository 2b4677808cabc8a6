/*
 * Serializable result holding a list of upcoming shows, a long total count, and view objects for
 * the soon-show and hot-preview modules.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.taobao.movie.android.integration.oscar.uiInfo.HotPreviewModuleVO;
import com.taobao.movie.android.integration.oscar.uiInfo.SoonShowModuleVO;

import java.io.Serializable;
import java.util.List;

public class UpcomingFilmList implements Serializable {

    public List<ShowMo> soonShows;
    public long count;
    public SoonShowModuleVO soonShowModule;
    public HotPreviewModuleVO hotPreviewModule;


}
