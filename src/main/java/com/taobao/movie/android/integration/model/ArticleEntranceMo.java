/*
 * Configures article tab entrances as a list of entries, each with an icon, name, type, color and
 * URL, plus three constants naming entry type values.
 */
package com.taobao.movie.android.integration.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类功能描述：文章tab入口配置
 */

public class ArticleEntranceMo implements Serializable {
    /**
     * Non-static inner class, so every EntranceMo holds a reference to an enclosing
     * ArticleEntranceMo instance.
     */
    public class EntranceMo implements Serializable{
        public String icon;
        public String name;
        public String type;
        /**
         * Stays black unless incoming data supplies another color.
         */
        public String color = "#000000";
        public String url;
    }
    public static final String ENTRANCE_TYPE_TOPIC = "topic";
    public static final String ENTRANCE_TYPE_POSTER = "dialogue";
    public static final String ENTRANCE_TYPE_JUMP_URL = "jumpUrl";
    public ArrayList<EntranceMo> articleEntrances;
}
