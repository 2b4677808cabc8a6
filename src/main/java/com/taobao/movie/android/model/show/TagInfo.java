/*
 * Serializable pair of tag text and tag type, with an enum of comment tag kinds that each carry a
 * display label.
 */
package com.taobao.movie.android.model.show;

import java.io.Serializable;

public class TagInfo implements Serializable {
    public String tag;
    public String type;

    public enum CommentTag {
        FRIEND("已关注"),
        CREATOR("主创"),
        PRESCHEDULE("点映"),
        BUYER("已购票"),
        MAGIC("一日·壹评"),
        MASTER("影评达人");

        public String desc;

        CommentTag(String desc) {
            this.desc = desc;
        }
    }
}
