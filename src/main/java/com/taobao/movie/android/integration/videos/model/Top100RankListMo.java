/*
 * Plain holder for a ranking's SmartVideoMo list; unlike the neighbouring models, it is not
 * Serializable.
 */
package com.taobao.movie.android.integration.videos.model;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.util.List;

public class Top100RankListMo {

    public List<SmartVideoMo> mtopTinyVideoList;
}
