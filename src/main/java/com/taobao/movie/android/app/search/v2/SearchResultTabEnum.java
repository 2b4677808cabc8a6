/*
 * Maps search result tabs to an index and a display title, with a lookup from title back to tab
 * that is built once at class load.
 */
package com.taobao.movie.android.app.search.v2;

import java.util.HashMap;
import java.util.Map;

public enum SearchResultTabEnum {
    ALL(0, "全部"),
    FILM(1, "影片"),
    FILM2(2, "电影"),
    CINEMA(2, "影院"),
    CINEMA5(5, "影院"),
    ARTIST(3, "艺人"),
    INFORMATION(4, "资讯");

    public static final Map<String, SearchResultTabEnum> TABS = new HashMap();

    public int index;

    public String content;

    private SearchResultTabEnum(int index, String content) {
        this.index = index;
        this.content = content;
    }

    public static SearchResultTabEnum valueOfContent(String content) {
        return (SearchResultTabEnum) TABS.get(content);
    }

    /**
     * Titles are the map keys, so CINEMA5 replaces CINEMA under their shared title. Unknown titles
     * make valueOfContent return null.
     */
    static
    {
        SearchResultTabEnum[] tabs = values();
        int count = tabs.length;
        for (int i = 0; i < count; i++) {
            SearchResultTabEnum tmp = tabs[i];
            TABS.put(tmp.content, tmp);
        }
    }
}
