/*
 * Show ranking lists by box office, remark and want count, plus detail text and link.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class ShowRankMo implements Serializable {
    public List<ShowMo> boxOfficeList;
    public String detailText;
    public String detailUrl;
    public List<ShowMo> remarkList;
    public List<ShowMo> wantList;
}
