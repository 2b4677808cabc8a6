/*
 * Serializable data for a film ranking: the current rank type, its ShowMo items, the
 * RankTypesCategoryMo tabs, display texts and images, counts, a jump link and SmartVideoMo entries
 * in previewRankItems.
 */
package com.taobao.movie.android.integration.videos.model;

import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.io.Serializable;
import java.util.ArrayList;

public class FilmRankListVo implements Serializable{

    public String currentRankType;
    public String rankListDescription;
    public Integer versionCount;
    public Integer totalCount;
    public ArrayList<ShowMo> rankItems;
    public ArrayList<RankTypesCategoryMo> rankTypes;
    public String rankLogo;
    public String rankTitle;
    public String rankBackgroundUrl;
    public String updateModifyDate;
    public String jumpUrl;
    public ArrayList<SmartVideoMo> previewRankItems; //预告片榜单数据
}
