/*
 * Holds one movie card's data as public fields and implements Favorable and Serializable over
 * them. Every method first asks InstrumentAPI.support whether the shared static $surgeonFlag
 * handles that method's string key, and if so returns whatever surgeon$dispatch gives back instead
 * of running its own body. equals and hashCode look at id alone. modelEquals compares most content
 * fields, so two cards can be equal by id yet differ as models.
 */
package com.alibaba.pictures.bricks.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class MovieCardMo implements Favorable, Serializable {
    /**
     * Shared by every instance and read fresh at the start of each method, together with that
     * method's own key.
     */
    private static transient ISurgeon $surgeonFlag;

    public static final int USER_SHOW_STATUS_DEFAULT = 0;
    public static final int USER_SHOW_STATUS_WANT = 1;

    // keys
    public static final String KEY_SHOW_ID = "showId";

    public boolean isReopen;
    public String id;
    public String showName;
    public String showMark;
    public String poster;
    public String type; // 影片类型
    public short duration; // 影片时长
    public String openDay; // 上映日期
    public String description;
    public Boolean localIsShowing; // 显示状态 true：正在热映否则：即将上映
    public String openTimeDesc;
    public String promoInfo;
    public String soldType;
    public String spmShowDiscount;
    public boolean hasCoupon; // 是否有优惠券
    public String trackInfo;

    /**
     * 该参数已废弃，请使用 userShowStatus 判断
     */
    @Deprecated
    public boolean isWant;
    // 服务端返回的该场次状态，0：默认；1：想看
    public Integer userShowStatus;
    public List<Long> preScheduleDates; // 档期开始日期
    public int showLottery;
    public int hasLottery;

    /**
     * Cache filled by getOpenDay from openDay; once non-null it is returned without parsing
     * openDay again.
     */
    public Date openDayDate;

    public ScoreAndFavor scoreAndFavor;
    public String title;
    public int status;
    public FlashCouponMo flashCoupon;
    public List<RecommentTagVO> discountTags;
    public List<TrailerMo> trailerList;

    @Override
    public String getId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (String) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        return id;
    }

    /**
     * Returns null when openDay is empty, even if openDayDate was set directly. Otherwise it
     * parses openDay with DateUtils.parseDateTime on the first call and keeps the result. A parse
     * exception yields null and leaves the cache empty, so the next call tries again.
     */
    public Date getOpenDay() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Date) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (TextUtils.isEmpty(openDay)) {
            return null;
        }
        if (openDayDate != null) {
            return openDayDate;
        }
        try {
            openDayDate = DateUtils.parseDateTime(openDay);
            return openDayDate;
        } catch (Exception ignored) {
            return null;
        }
    }

    @Nullable
    @Override
    public ScoreAndFavor getScoreAndFavor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (ScoreAndFavor) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return scoreAndFavor;
    }

    @Override
    public int getWantCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // Without a dispatch the count is 0, and setWantCount stores nothing, so a set followed by
        // a get still returns 0.
        return 0;
    }

    /**
     * Acts only through surgeon$dispatch; when the key is not supported, the passed value is
     * dropped.
     */
    @Override
    public void setWantCount(int wantCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, wantCount});
        }
    }

    @Override
    public int getUserShowStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (Integer) surgeon.surgeon$dispatch("12", new Object[]{this});
        }
        // A set userShowStatus wins over the deprecated isWant. For example, null with isWant true
        // gives 1 (USER_SHOW_STATUS_WANT), null with false gives 0, and an explicit 0 gives 0 even
        // when isWant is true.
        return userShowStatus == null ? (isWant ? USER_SHOW_STATUS_WANT : USER_SHOW_STATUS_DEFAULT) : userShowStatus;
    }

    @Override
    public void setUserShowStatus(int status) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, status});
            return;
        }
        // Leaves isWant untouched, so isWant() can disagree with getUserShowStatus() after this
        // call.
        this.userShowStatus = status;
    }

    @Override
    public boolean isWant() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return isWant;
    }

    @Override
    public void setWant(boolean want) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, want});
            return;
        }
        // Changes only isWant; getUserShowStatus reflects it only while userShowStatus is null.
        isWant = want;
    }

    @Override
    public boolean equals(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, obj});
        }
        if (obj == null)
            return false;

        if (obj instanceof MovieCardMo) {
            // TextUtils.equals treats two null ids as equal, so two cards without an id compare
            // equal. Because instanceof is used, an instance of a subclass with the same id also
            // matches.
            return TextUtils.equals(((MovieCardMo) obj).id, id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // This hashes only the id, the same field that equals compares.
        return Objects.hashCode(id);
    }

    /**
     * Compares content fields rather than only id as equals does, and requires the exact same
     * runtime class. openTimeDesc, soldType, spmShowDiscount, showLottery and hasLottery are not
     * compared, so cards differing only there still match.
     */
    public boolean modelEquals(Object o) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, o});
        }
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        MovieCardMo movieMo = (MovieCardMo) o;
        // openDayDate is part of the comparison, so a card whose getOpenDay has already filled the
        // cache differs from an otherwise identical card where it has not.
        return duration == movieMo.duration &&
                isWant == movieMo.isWant && isReopen == movieMo.isReopen && hasCoupon == movieMo.hasCoupon
                && status == movieMo.status &&
                Objects.equals(id, movieMo.id) &&
                Objects.equals(showName, movieMo.showName) &&
                Objects.equals(showMark, movieMo.showMark) &&
                Objects.equals(poster, movieMo.poster) &&
                Objects.equals(type, movieMo.type) &&
                Objects.equals(openDay, movieMo.openDay) &&
                Objects.equals(description, movieMo.description) &&
                Objects.equals(userShowStatus, movieMo.userShowStatus) &&
                Objects.equals(openDayDate, movieMo.openDayDate) &&
                Objects.equals(preScheduleDates, movieMo.preScheduleDates) &&
                Objects.equals(scoreAndFavor, movieMo.scoreAndFavor) &&
                Objects.equals(trackInfo, movieMo.trackInfo) && Objects.equals(title, movieMo.title)
                && Objects.equals(localIsShowing, movieMo.localIsShowing) &&
                Objects.equals(discountTags, movieMo.discountTags) &&
                Objects.equals(flashCoupon, movieMo.flashCoupon) &&
                Objects.equals(promoInfo, movieMo.promoInfo) &&
                Objects.equals(trailerList, movieMo.trailerList);
    }
}
