/*
 * Serializable wrapper holding a list of FeedPositionTab entries, declared as ArrayList rather
 * than List.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.FeedPositionTab;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedTabListInfo implements Serializable {
    public ArrayList<FeedPositionTab> tabs;
}
