/*
 * Titled list of recommendation items for a show topic.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class ShowTopicRecommend implements Serializable {
    public List<ShowRecommendItem> recommendItemList;
    public String title;
}
