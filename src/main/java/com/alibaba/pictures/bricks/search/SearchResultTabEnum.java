/*
 * Defines the search result tabs, each pairing a numeric index with its display label, and builds
 * a label-to-tab lookup once at class initialization.
 */
package com.alibaba.pictures.bricks.search;

import java.util.HashMap;
import java.util.Map;

public enum SearchResultTabEnum {
    ALL(0,"全部"),
    PERFORMANCE(1,"演出"),
    SCRIPT(2,"剧本杀"),
    ARTIST(3,"艺人"),
    BRAND(4,"厂牌"),
    SCENIC(6,"景点") ,
    VENUE(7,"场馆"),
    INFORMATION(8,"资讯");

    public static final Map<String, SearchResultTabEnum> MAP = new HashMap<>();
    static {
        for (SearchResultTabEnum value : values()) {
            // Labels are keys here, so they must stay unique; a repeated label would overwrite the
            // earlier tab.
            MAP.put(value.content, value);
        }
    }

    /**
     * Returns null for any label not in the table.
     */
    public static SearchResultTabEnum valueOfContent(String content){
        return MAP.get(content);
    }

    public int index;
    public String content;
    SearchResultTabEnum(int index , String s){
        this.index = index;
        this.content = s;
    }
}
