/*
 * Holds seventeen public boolean flags, all false by default, that mark which parts of a user
 * profile are wanted, and can be serialized. Callers either set flags one by one or apply one of
 * two presets. Each preset first offers its key to InstrumentAPI, and when that key is supported
 * it delegates to surgeon$dispatch without changing any flag.
 */
package com.taobao.movie.android.app.profile.biz.motp.request.control;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class UserProfileControl implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public boolean needAlipay = false;
    public boolean needChargeCardInfo = false;
    public boolean needDamai = false;
    public boolean needDiscussionNum = false;
    public boolean needFcode = false;
    public boolean needFollowNum = false;
    public boolean needGrayUser = false;
    public boolean needLevel = false;
    public boolean needLottery = false;
    public boolean needMasterTag = false;
    public boolean needMovieDateNum = false;
    public boolean needOpenId = false;
    public boolean needShowNum = false;
    public boolean needSns = false;
    public boolean needTicket = false;
    public boolean needVTag = false;
    public boolean needWeibo = false;

    /**
     * Writes twelve flags: ticket, showNum, fcode, damai, masterTag and level become true, while
     * lottery, vTag, alipay, openId, sns and weibo become false. grayUser, followNum,
     * discussionNum, movieDateNum and chargeCardInfo keep their current values. So calling
     * setAllTrue and then setAlipay leaves those five true rather than resetting them.
     */
    public void setAlipay() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        this.needLottery = false;
        this.needVTag = false;
        this.needAlipay = false;
        this.needTicket = true;
        this.needOpenId = false;
        this.needShowNum = true;
        this.needSns = false;
        this.needWeibo = false;
        this.needFcode = true;
        this.needDamai = true;
        this.needMasterTag = true;
        this.needLevel = true;
    }

    /**
     * Sets all seventeen flags to true; a later setAlipay overrides only the twelve flags it
     * writes.
     */
    public void setAllTrue() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        this.needLottery = true;
        this.needVTag = true;
        this.needAlipay = true;
        this.needTicket = true;
        this.needOpenId = true;
        this.needShowNum = true;
        this.needSns = true;
        this.needWeibo = true;
        this.needFcode = true;
        this.needDamai = true;
        this.needGrayUser = true;
        this.needFollowNum = true;
        this.needMasterTag = true;
        this.needDiscussionNum = true;
        this.needMovieDateNum = true;
        this.needChargeCardInfo = true;
        this.needLevel = true;
    }
}
