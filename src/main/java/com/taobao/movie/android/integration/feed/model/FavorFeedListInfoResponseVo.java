/*
 * Serializable response value grouping recommended MediaMo entries, two FeedInfoModel lists
 * (topData and feedData) and adData, which maps Integer keys to further FeedInfoModel entries.
 */
package com.taobao.movie.android.integration.feed.model;

import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class FavorFeedListInfoResponseVo implements Serializable {
    public ArrayList<MediaMo> recMedias;
    public ArrayList<FeedInfoModel> topData;
    public Map<Integer, FeedInfoModel> adData;
    public ArrayList<FeedInfoModel> feedData;

}
