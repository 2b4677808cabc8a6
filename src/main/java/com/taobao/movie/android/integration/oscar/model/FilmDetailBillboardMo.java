/*
 * Describes a film's ranking entry on its detail page: rank, title, value and ranking type, with
 * icon and H5 link variants for local and dark display plus alternative titles.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class FilmDetailBillboardMo implements Serializable {
    public String showId;
    public int rank;
    public String title;
    public String value;
    public int rankType;//排行榜单类型
    public String rankListIconUrl;//排行榜小图标
    public String titleForReplace;//替代标题
    public String prefix;//用在票房数值的prefix前面，如预售额xxx
    public String localRankListH5Url;
    public String localRankListIconUrl;
    public String darkRankListIconUrl;
    public String rankListH5Url;
    public String titleForLocalLife;

}
