/*
 * Holds a single list, popData, of BusinessFeedVo entries as a serializable response value.
 */
package com.taobao.movie.android.integration.feed.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BusinessFeedResponseVo implements Serializable {
    public ArrayList<BusinessFeedVo> popData;
}
