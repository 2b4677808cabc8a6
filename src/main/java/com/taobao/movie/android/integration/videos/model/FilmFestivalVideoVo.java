/*
 * Serializable holder for a single list of ShowRecommendItem entries in showList.
 */
package com.taobao.movie.android.integration.videos.model;

import com.taobao.movie.android.integration.oscar.model.ShowRecommendItem;

import java.io.Serializable;
import java.util.List;

public class FilmFestivalVideoVo implements Serializable{

    public List<ShowRecommendItem> showList;

}
