/*
 * Serializable bean holding share text and links for several channels, bound from JSON by
 * fastjson.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ShareContentModel implements Serializable {
    public String alipayContent;
    public String content;
    /**
     * The JSON key "remarkTitle" fills this field.
     */
    @JSONField(name = "remarkTitle")
    public String title;
    public String url;
    public String weChatContent;
    public String weChatFriendContent;
    public String weChatUrl;
    public String weiboContent;
    public String weiboNameTitle;
}
