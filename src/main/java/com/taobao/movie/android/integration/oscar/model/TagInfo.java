/*
 * Serializable pair of a tag string and its type string, plus the CommentTag enum that gives each
 * comment tag constant its display text.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class TagInfo implements Serializable {

    public String tag;//作者标签，例如：“关注”“主创”“点映”“已购票”“一日·壹评”
    public String type;//标签对应type类型

    /**
     * 评论标签
     *
     */
    public enum CommentTag {
        FRIEND("已关注"),
        CREATOR("主创"),
        PRESCHEDULE("点映"),
        BUYER("已购票"),
        MAGIC("一日·壹评"),
        MASTER("影评达人");

        /**
         * Display text set once per constant by the constructor; it is public and not final, so a
         * change is seen wherever that constant is used.
         */
        public String desc;

        CommentTag(String desc) {
            this.desc = desc;
        }
    }
}
