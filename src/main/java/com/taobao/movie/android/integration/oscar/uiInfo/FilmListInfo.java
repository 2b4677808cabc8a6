/*
 * Serializable film-list result: a list of ShowMo entries with a long total, optional
 * upcoming-show and hot-preview modules, and two int fields about sold items.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.io.Serializable;
import java.util.List;

public class FilmListInfo implements Serializable {
    public List<ShowMo> filmList;
    public long count;
    public SoonShowModuleVO soonShowModule;
    public HotPreviewModuleVO hotPreviewModule;
    public int filterSold;// 是否过滤售卖
    public int soldCount;// 售卖总数量
}
