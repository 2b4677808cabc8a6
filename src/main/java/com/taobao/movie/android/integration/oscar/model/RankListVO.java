/*
 * One ranking list: its current type, description, total count, item rows, the selectable rank
 * types and a page link. The RANK_MODULE_TYPE constants give two values for rankModuleType.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class RankListVO implements Serializable {
    public static final int RANK_MODULE_TYPE_MOVIE = 1;
    public static final int RANK_MODULE_TYPE_HOT = 4;

    public int currentRankType;
    public String rankListDescription;
    public long totalCount;
    public List<RankListItemVO> simpleRankListItems;
    public List<RankTypeVO> rankTypes;
    public int rankModuleType;
    public String rankPageUrl;

    public class RankTypeVO implements Serializable {
        public String rankName;
        public int type;
    }
}
