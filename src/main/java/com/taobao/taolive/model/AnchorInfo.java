/*
 * Holds the setup data of a live broadcast, plus the numeric codes its check methods return. Each
 * check tests fields in a fixed order and returns the code of the first failure, or SUCCESS (0)
 * when all pass, so callers only ever learn about one problem at a time.
 */
package com.taobao.taolive.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class AnchorInfo implements Serializable {

    public static final int SUCCESS = 0;

    /**
     * 标题为空
     */
    public static final int NO_TITLE = 1;

    /**
     * 封面为空
     */
    public static final int NO_COVER_IMAGE = 2;

    /**
     * 不支持定位
     */
    public static final int NO_LOCATION = 3;

    public static final int NO_APPOINTMENT_TIME= 4;

    /**
     * 没有填写主题标签
     */
    public static final int NO_TAG = 5;

    /**
     * 小于最小建议档位
     */
    public static final int NO_CODE_LEVEL = 6;

    /**
     * 没有videoid
     */
    public static final int NO_VIDEO_ID = 7;

    /**
     * push流不可用
     */
    public static final int NO_STREAM_URL = 8;

    /**
     * 没有聊天群ID
     */
    public static final int NO_CHAT_NUM = 9;

    public String title;
    public String coverImage;
    public String[] tags;
    /**
     * Defaults to 2, which already passes the positive-level test in checkAnchor.
     */
    public int codeLevel = 2;
    public List<ItemDo> itemList;
    public Long appointmentTime;
    public String inputStreamUrl;
    public String location;
    public String longAndLat;
    public String sourceType = "";
    public String groupChatNum;//聊天群ID
    public String videoId;//上传后的videoId
    public String popupWindowUrl;//弹窗Url
    public long totalJoinCount;//总参与人数（累计）
    public long parseCount;//点赞总数（累计）

    /**
     * One product entry in itemList; plain data with no checks of its own.
     */
    public static class ItemDo implements Serializable {

        public String itemTitle;
        public String itemImg;
        public String discountPrice;
        public String itemUrl;
        public long itemId;

    }

    /**
     * Fills title, cover, one tag, a location, a source type and codeLevel 1, so checkAnchor
     * returns SUCCESS on the result.
     */
    public static AnchorInfo getDebugInfo() {
        AnchorInfo info = new AnchorInfo();
        info.title = "test";
        info.coverImage = "https://img.alicdn.com/tps/TB13N_OHFXXXXaMapXXXXXXXXXX-520-280.jpg";
        info.tags = new String[]{"test1"};
        info.codeLevel = 1;
        info.location = "杭州";
        info.sourceType = "shop";
        return info;
    }

    /**
     * 校验用户输入是否合法，SUCCESS不成功则返回失败原因
     */
    public int checkAnchor() {
        // Order matters: with both title and tags empty, NO_TITLE is returned rather than NO_TAG.
        if (TextUtils.isEmpty(this.title)) {
            return NO_TITLE;
        }

        if (TextUtils.isEmpty(this.coverImage)) {
            return NO_COVER_IMAGE;
        }
        // A null or zero-length array fails; the tag strings themselves are not tested for
        // emptiness, so a single empty tag passes.
        if (this.tags == null || this.tags.length <= 0) {
            return NO_TAG;
        }

        // With a positive codeLevel the method returns SUCCESS. Otherwise it returns
        // NO_CODE_LEVEL.
        if(this.codeLevel>0){
            return SUCCESS;
        }else{
            return NO_CODE_LEVEL;
        }
    }

    /**
     * 校验分享页面输入是否合法，SUCCESS不成功则返回失败原因
     */
    public int checkShareAnchor() {
        // Only title and cover are required here; tags and codeLevel are not checked.
        if (TextUtils.isEmpty(this.title)) {
            return NO_TITLE;
        }

        if (TextUtils.isEmpty(this.coverImage)) {
            return NO_COVER_IMAGE;
        }

        return SUCCESS;
    }

    /**
     * 校验服务端返回的pushSteam是否合理
     */
    public int checkStartAnchor() {
        // Tests fields the server fills in rather than user input; a missing videoId is reported
        // first and hides a missing stream URL or chat group ID.
        if (TextUtils.isEmpty(this.videoId)) {
            return NO_VIDEO_ID;
        }

        if(TextUtils.isEmpty(this.inputStreamUrl)) {
            return NO_STREAM_URL;
        }

        if(TextUtils.isEmpty(this.groupChatNum)) {
            return NO_CHAT_NUM;
        }

        return SUCCESS;
    }
}
