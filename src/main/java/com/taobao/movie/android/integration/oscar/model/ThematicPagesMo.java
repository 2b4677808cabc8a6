/*
 * Serializable thematic page result: a list of feed items, one trending card and a related show.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class ThematicPagesMo implements Serializable {
    public List<FeedInfoModel> feedData;
    public ShowMo relatedShow;
    public FeedInfoModel trendingCard;
}
