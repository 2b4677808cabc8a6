/*
 * Serializable holder of a titled ShowMo list plus one URL string in showListAndRankIndexH5Url.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.io.Serializable;
import java.util.List;

public class ShowListModuleVO implements Serializable {
    public List<ShowMo> showList;
    public String showListAndRankIndexH5Url;
    public String title;
}
