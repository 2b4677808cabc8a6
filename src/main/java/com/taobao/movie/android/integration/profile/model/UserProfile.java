/*
 * Collects a user's profile page data: identity, bound accounts, many counters, poster lists,
 * membership and level. Most counters start at -1, and canShowHeader tests only for positive
 * values, so an unset counter acts like zero there. getMemberLevel and getUserTag read the nested
 * membership object and the tag map, and return 0 or an empty string when that data is missing.
 */
package com.taobao.movie.android.integration.profile.model;

import android.text.TextUtils;

import com.taobao.movie.android.integration.seat.model.BannerTipVO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UserProfile implements Serializable {

    /**
     * A single release-notification entry kept in releaseNotifyList, tied to a show by id and
     * name.
     */
    public static class UserMovieTimeMessageMo{
        public String message;
        public String showId;
        public String showName;
        /**
         * MOVIE电影
         * MUSEUM展览
         */
        public String soldType;
    }

    public String mixUserId;
    public String maskNickName;
    public String userNick;
    public String userIcon;
    public String highlight;// 高亮字段；
    public String descUrl;

    public String alipayName;    //支付宝账号名  后台配合，如果有就是一个非空串，没有为null
    public String discountDesc;  //支付宝满减优惠短文案;有就是一个非空串，没有为null
    public String promotionDesc; //支付宝满减优惠长文案，有就是一个非空串，没有为null
    public String userPhone;     //手机
    public String tppCardDesc;   //天猫超市优惠平台等级信息文案
    public Boolean needVerified;//是否显示天猫超市等级
    public Boolean hasBindTppWeiboToken; //是否有天猫超市等级权限
    public String gender;
    public int syncYoukuFavor;
    public int masterTag;
    public boolean hasAlipayCoupon;
    public boolean isAuthorized;
    public boolean isNewUser;
    public String profitDesc;//退款金额描述字段
    public String profitDiscountNew;//待退款状态金额信息
    public ActorLines actorLines;//艺人信息
    public String chargeCardUrl;
    public String daMaiName;
    public String daMaiUrl;
    //各种数量
    public int usableVoucherCount = -1;// 优惠券
    /**
     * Counters initialised to -1 keep that value until the data sets them, which separates an
     * unset count from a real zero; fields without an initialiser start at 0.
     */
    public int notConsumeCount = -1;
    public int usablePerformOrderCount = -1;// 未消费的现场演出
    public int notConsumeSaleCount;// 未消费的拍电影
    public int availableSaleCount;
    public int myMcardCount = -1;
    public int followNum = -1;//关注； fansNum/focusNum/wantedNum/watchedNum
    public int fansNum = -1;//粉丝；
    public int focusNum = -1;// 关注
    public int commentNum;
    public int discussionNum;
    public int wantedNum = -1;//想看(默认展示影厅)
    public int wantedNumAll = -1;//所有想看数(包括观影和影厅)
    public int hotWantNum = -1;//hot想看数
    public int waitCommentNum;//待评价数
    public int watchedNum = -1;//看过
    public String weiboId;
    public String weiboToken;
    public String weiboStatus;
    public int holdDay;

    // 城市卡 start
    // 注意：name（下）/nick（上） 都是用户名，可能要通过maskNick取，需要有一个统一的判断方法
    public String userPageTip; //缺省是null，你对他人主页文案；
    public Boolean showChargeCard; //当前登录用户查看他人主页，是否发卡，如果：true就是发了；false/null 就是没发
    public BannerTipVO cityPassItem; //发卡成功后，需要显示的东西
    // 城市卡 end

    public int movieDateNum;
    public String movieDateRedPacketDesc;
    public List<UserMovieTimeMessageMo> releaseNotifyList;

    public String taobaoUserPhone;
    public String userPhoneSource;
    public String openId;

    public boolean boughtShowVideoSwitch; // 上面 我的影片 按钮
    public boolean playShowHistorySwitch; // 下面  点击影片入口 ，且 影片数量大于4
    public int boughtShowVideoNum = -1;

    public Integer accountAmount;         // 口碑账户余额 单位分

    public boolean grayUser;//如果为灰度用户，则为true

    public Boolean certified;
    // 头像框上方tag，可能为null
    public String activityTag;

    /*************My Fans start*****************/
    public List<String> watchedPosterList; //观看影片海报
    public List<String> wantPosterList; //想看影片海报
    public List<String> posterWall;//海报墙
    public FilmReport filmReport;//我的片单

    /**
     *********************我的新信息****************
     */
    public MemberIdentity pfMemberIdentity;// 会员信息
    public int pfMemberScore;
    public String youkuDisplayName;
    public UserLevelForMtopResult userLevelForMtopResult;//等级和积分


    /**
     * With the defaults (commentNum 0, wantedNum and watchedNum -1) this returns false; a single
     * comment, want or watched entry is enough to make it true.
     */
    public boolean canShowHeader() {

        return commentNum > 0 || wantedNum > 0 || watchedNum > 0;
    }

    /**
     * 判断是否是pf的会员，不是会员返回 0 ，是会员 返回memberFlag
     */
    public int getMemberLevel() {
        // Without a membership object the level is 0; otherwise memberFlag is returned as stored,
        // so a member whose flag is 0 looks the same as a non-member.
        if (pfMemberIdentity != null) {
            return pfMemberIdentity.memberFlag;
        }
        return 0;
    }


    /**
     * 基础标签
     * 使用方法
     * 当tag == ‘-1’ 为通用文案 当tag为其他淘片会员id 或userLevelCode：如 35 ，那么就匹配对应的文案
     */
    public Map<String, String> userTagMap;

    /**
     * Looks up the exact tag first, then the "-1" general entry, else returns an empty string;
     * with {"35":"A","-1":"B"}, tag "35" gives A and "40" gives B. A null map or empty tag gives
     * an empty string, while a key stored with a null value returns null.
     */
    public String getUserTag(String tag) {
        if (userTagMap != null && !TextUtils.isEmpty(tag)) {
            if (userTagMap.containsKey(tag)) {
                return userTagMap.get(tag);
            } else {
                if (userTagMap.containsKey("-1")) {
                    return userTagMap.get("-1");
                }
            }
        }
        return "";
    }


}
