/*
 * Serializable response value holding one list of FeedPositionTab entries under tabs.
 */
package com.taobao.movie.android.integration.feed.model;

import com.taobao.movie.android.integration.oscar.model.FeedPositionTab;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedTabListResponseVo implements Serializable {
    public ArrayList<FeedPositionTab> tabs;
}
