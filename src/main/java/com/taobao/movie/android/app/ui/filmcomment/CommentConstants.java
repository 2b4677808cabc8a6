/*
 * Shared integer constants for the comment screens: a 500 cap on comment text and a run of event
 * ids from 0 to 28. The ids name user actions, exposures and state changes. Each id is distinct
 * and the run has no gaps.
 */
package com.taobao.movie.android.app.ui.filmcomment;

public interface CommentConstants {
    /**
     * Length cap of 500 for comment text.
     */
    public static final int TEXT_MAX_LENGTH = 500;

    // 进入评论页操作
    public static final int EVENT_ID_ENTRANCE = 0;
    /**
     * Action ids count up one by one from EVENT_ID_ENTRANCE; a new id must not reuse a taken
     * value.
     */
    public static final int EVENT_ID_COMMENT_ADD_FAVOR = 1;
    public static final int EVENT_ID_COMMENT_ADD_REPLY = 2;
    public static final int EVENT_ID_REPLY_ADD_FAVOR = 3;
    public static final int EVENT_ID_REPLY_CLICK = 4;
    public static final int EVENT_ID_COMMENT_CLICK = 5;
    public static final int EVENT_ID_COMMENT_SHARE = 6;
    public static final int EVENT_ID_COMMENT_REPORT = 7;
    public static final int EVENT_ID_COMMENT_MASTER = 8;
    public static final int EVENT_ID_MAGIC_CLICK = 9;
    public static final int EVENT_ID_COMMENT_REPLY_DELETE = 10;
    public static final int EVENT_ID_KEY_WORD_CLICK = 11;
    public static final int EVENT_ID_KEY_USER_ICON_CLICK = 12;
    public static final int EVENT_ID_HOT_MORE_COMMENT_CLICK = 13;
    public static final int EVENT_ID_COMMENT_SUB_REPLY_MORE_CLICK = 14;
    public static final int EVENT_ID_COMMENT_SUB_REPLY_COLLAPSE = 15;
    public static final int EVENT_ID_COMMENT_SUB_REPLY_MORE_CLICK_NETWORK_REPLY = 16;
    public static final int EVENT_ID_DELETE_COMMENT = 17;

    // 展示/曝光
    public static final int EVENT_ID_HOT_MORE_COMMENT_EXPOSE = 18;
    public static final int EVENT_ID_HOT_COMMENT_EXPOSE = 19;
    public static final int EVENT_ID_COMMENT_FOLD_BTN_SHOW = 20;
    public static final int EVENT_ID_COMMENT_ITEM_EXPOSE = 21;
    public static final int EVENT_ID_FILM_COMMENT_MODULE_EXPOSE = 22;
    public static final int EVENT_ID_FILM_COMMENT_ITEM_EXPOSE = 23;
    public static final int EVENT_ID_YOUKU_VIP_DIALOG = 24;

    // 想看
    public static final int EVENT_ID_COMMENT_WANT_SEE = 25;

    /**
     * Ids 26 to 28 follow the want-see id in the same sequence, keeping every event id in this
     * interface unique.
     */
    public static final int EVENT_ID_COMMENT_HELP = 26;

    public static final int EVENT_ID_FOCUSED_CHANGE = 27;
    public static final int EVENT_ID_GOTO_FILM_DETAIL = 28;
}
