/*
 * Serializable titled ShowMo list with a jump URL and a long totalCount held apart from the list's
 * size.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.io.Serializable;
import java.util.List;

public class ShowRankModuleVO implements Serializable {
    public String jumpUrl;
    public List<ShowMo> showList;
    public String title;
    public long totalCount;
}
