/*
 * Extends SyncableMsg to carry a quick-look ticket dialog: a style map, back logo URLs, the packet
 * type, tracking and rule ids, and a bizTag that names the video-session stage. It also carries an
 * extMap with a video id and the draw rewards to show.
 */
package com.taobao.movie.android.integration.order.model;

import com.taobao.movie.android.common.sync.model.SyncableMsg;
import com.taobao.movie.android.integration.profile.model.StyleMap;

import java.util.List;

public class QuickLookTicketDialogVo extends SyncableMsg {

    public StyleMap styleMap;

    public List<String> newBackLogoUrls;

    /**
     * 多彩：image
     * 品牌券：brand_coupon
     * 美食券：food_coupon
     */
    public String packetType;

    public String showId;
    public String trackId;
    public String taskId;
    public String ruleId;
    public String videoId;

    /**
     * 1. WONDER_VIDEO_PRE 幻影视频预热	3. WONDER_VIDEO_MIDDLE 幻影视频会话中
     * 2. WONDER_VIDEO_LEAVE 离开页面弹窗	4. WONDER_VIDEO_FINISH 幻影视频会话
     */
    public String bizTag;

    /**
     * This nested videoId sits beside the top-level videoId. The shown code does not link the two.
     */
    public QuickLookExtMapMo extMap;
    public List<DrawRewardVo> drawRewards;
}
