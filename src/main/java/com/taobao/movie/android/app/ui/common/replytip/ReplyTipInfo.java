package com.taobao.movie.android.app.ui.common.replytip;

/**
 * What the reply tip above the comment input shows: the avatar and the text of the comment being
 * replied to.
 */
public class ReplyTipInfo {
    public String avatarUrl;
    public String content;

    public ReplyTipInfo(String avatarUrl, String content) {
        this.avatarUrl = avatarUrl;
        this.content = content;
    }
}
