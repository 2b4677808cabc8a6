/*
 * Serializable reward record whose fields are filled from a response. setExpireTime then derives a
 * millisecond expiry from gmtExpire and rewrites gmtExpire into a display string. RewardType holds
 * the known rewardType string codes.
 */
package com.taobao.movie.android.integration.profile.model;

import android.text.TextUtils;

import com.taobao.movie.android.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

import unnamed.Logger4;
import unnamed.StringBuilderUtil2;

public class RewardModel implements Serializable{
    //rewardCode
    public String code;
    public String gmtExpire;
    public String gmtModified;
    //rewardCost
    public int costPrice=-1;

    public int rewardCount;
    public String rewardDesc;
    public String rewardId;
    public String lotteryId;
    public String rewardLogo;
    public Map<String, String> rewardExt;
    public String rewardUnit;
    public String rewardType;
    public int codeType;
    public int validDay;
    public Boolean supportActivity;

    public String addrExpireTime;
    public List<ExtResult> extResults;
    public int shareDrawType;
    public String shareDrawNick;

    /**
     * Boxed Long that stays null until setExpireTime parses gmtExpire successfully.
     */
    public Long expireMillisecond;

    /**
     * Does nothing when gmtExpire is null or empty. Otherwise it parses the value with the pattern
     * yyyy-MM-dd HH:mm:ss; on any exception it logs the message and leaves expireMillisecond
     * unchanged. Because gmtExpire is overwritten afterwards, a second call finds the prefixed
     * text, fails to parse it, and adds the prefix again, so call it once per value.
     */
    public void setExpireTime() {
        if (!TextUtils.isEmpty(gmtExpire)) {
            try {
                Date date = DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(gmtExpire);
                expireMillisecond = date.getTime();
            }catch (Exception e){
                Logger4.logError("Exception",e.getMessage());
            }
            // Keeps only the text before the first space, which is the date part of the pattern,
            // and puts the prefix before it; a value with no space is kept whole after the prefix.
            gmtExpire = StringBuilderUtil2.createBuilder("有效期至 ").append(gmtExpire.split(" ")[0]).toString();
        }
    }

    /**
     * Like RedPacketCodeType, this annotation only holds constants, but these are Strings meant to
     * be compared with the String rewardType field.
     */
    public @interface RewardType {
        String PRESALE = "1";
        String COUPON = "2";
        String REDUCE_TO = "5";

        String MEMBERPOINT = "14";

        String CODE_IMPORT = "6";

    }


}
