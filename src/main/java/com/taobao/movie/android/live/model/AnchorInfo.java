/*
 * Holds the settings a user enters to create a live broadcast and checks them. Each of the three
 * check methods tests its own set of fields in a fixed order. It returns the status code of the
 * first field that is missing, or zero (SUCCESS) when all of its fields are set. checkAnchor
 * covers the creation fields, checkShareAnchor covers what sharing needs, and checkStartAnchor
 * covers the stream fields.
 */
package com.taobao.movie.android.live.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 创建直播对应的信息，用户自定义输入
 */
public class AnchorInfo implements Serializable {
    /**
     * Status codes returned by the check methods; SUCCESS is zero and each failure has its own
     * positive value.
     */
    public static final int SUCCESS = 0;
    public static final int NO_TITLE = 1;               //没有设置标题
    public static final int NO_COVER_IMAGE = 2;         //没有设置封面
    public static final int NO_LOCATION = 3;            //没有设置位置
    public static final int NO_APPOINTMENT_TIME = 4;    //没有预约时间
    public static final int NO_TAG = 5;         //没有设置标签
    public static final int NO_CODE_LEVEL = 6;         //没有正版登记
    public static final int NO_VIDEO_ID = 7;         //没有设置videoId
    public static final int NO_STREAM_URL = 8;         //没有设置流地址
    public static final int NO_CHAT_NUM = 9;         //没有设置群聊群号

    public long totalJoinCount;
    public long parseCount;
    public Long appointmentTime;
    public String coverImage;
    public String inputStreamUrl;
    /**
     * Defaults to 2, so a fresh instance passes the code-level step of checkAnchor unless a caller
     * sets zero or below.
     */
    public int codeLevel = 2;
    public String location;
    public String longAndLat;
    public String[] tags;
    public String title;
    /**
     * Starts as an empty string rather than null.
     */
    public String sourceType = "";
    public String groupChatNum;
    public String videoId;
    public String popupWindowUrl;
    public List<ItemDo> itemList;

    /**
     * 调试使用
     */
    public static AnchorInfo getDebugInfo() {
        // Sets a title, a cover, one tag and codeLevel 1, so checkAnchor on this instance returns
        // SUCCESS.
        AnchorInfo anchorInfo = new AnchorInfo();
        anchorInfo.title = "test";
        anchorInfo.coverImage = "https://img.cdn.example/tps/TB13N_OHFXXXXaMapXXXXXXXXXX-520-280.jpg";
        anchorInfo.tags = new String[]{"test1"};
        anchorInfo.codeLevel = 1;
        anchorInfo.location = "\u676d\u5dde";
        anchorInfo.sourceType = "shop";

        return anchorInfo;
    }

    /**
     * Checks title, cover, tags, then codeLevel, in that order. A codeLevel of zero or less is
     * returned as NO_CODE_LEVEL.
     */
    public int checkAnchor() {
        // TextUtils.isEmpty treats null and "" alike, so either one fails the check.
        if (TextUtils.isEmpty(title)) {
            return NO_TITLE;
        } else if (TextUtils.isEmpty(coverImage)) {
            return NO_COVER_IMAGE;
        }
        // A null array and an empty array both give NO_TAG, but an array holding only empty
        // strings passes.
        if (tags == null || tags.length <= 0) {
            return NO_TAG;
        }
        if (codeLevel <= 0) {
            return NO_CODE_LEVEL;
        }
        return SUCCESS;
    }

    /**
     * Only the title and the cover are checked here; tags and codeLevel may be unset.
     */
    public int checkShareAnchor() {
        if (TextUtils.isEmpty(title)) {
            return NO_TITLE;
        } else if (TextUtils.isEmpty(coverImage)) {
            return NO_COVER_IMAGE;
        } else {
            return SUCCESS;
        }
    }

    /**
     * The first empty field wins, so missing both videoId and groupChatNum returns NO_VIDEO_ID.
     * The literal 0 at the end equals SUCCESS.
     */
    public int checkStartAnchor() {
        if (TextUtils.isEmpty(videoId)) {
            return NO_VIDEO_ID;
        }

        if (TextUtils.isEmpty(inputStreamUrl)) {
            return NO_STREAM_URL;
        }

        if (TextUtils.isEmpty(groupChatNum)) {
            return NO_CHAT_NUM;
        }
        return 0;
    }

    /**
     * Entry of itemList; it is Serializable so that serializing AnchorInfo can include its items.
     */
    public static class ItemDo implements Serializable {
        public String itemUrl;
        public String discountPrice;
        public long itemId;
        public String itemImg;
        public String itemTitle;
    }

}
