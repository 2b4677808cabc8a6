/*
 * Card data for one booking-list entry that may be an actor, a movie or a project, plus helpers
 * that turn its raw server strings into display and timing values. nodeTypeLocal decides both
 * getCategory and getUtCardType, the status string drives the four state checks, and the string
 * getters replace null or empty fields with "". getWantSeeCount scales large counts into 万 or 亿
 * units. The timing helpers compare a sale time with the synced server clock, and getCountDown
 * chooses between two countdown estimates. Every method first offers its call to the static
 * surgeon hook under its own key.
 */
package com.alibaba.pictures.bricks.bean;

import android.text.TextUtils;

import com.alibaba.pictures.bricks.component.reservation.ReservationBean;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import unnamed.AppEntry;
import unnamed.FansCountFormatter;
import unnamed.Logger4;

public class BookingListBean implements Serializable {
    /**
     * Shared by all instances: a method whose key this hook supports returns the hook's dispatch
     * result instead of running its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Category codes returned by getCategory, which returns 0 when nodeTypeLocal matches none of
     * the node types.
     */
    public static final int ACTOR_TYPE = 1;
    public static final int MOVIE_TYPE = 2;
    public static final int PROJECT_TYPE = 3;

    /**
     * Values of nodeTypeLocal checked by getCategory and getUtCardType; the int field defaults to
     * 0, which matches none of them.
     */
    public static final int ACTOR_NODE_TYPE = 7890;
    public static final int MOVIE_NODE_TYPE = 7889;
    public static final int PROJECT_NODE_TYPE = 7888;

    public String artistName;
    public String poster;
    public String categoryName;
    public String ipvuv;
    public String wantCount;
    public String saleTime;
    public String showDate;
    public String showTime;
    public String status;
    public String tag;
    public String type;
    public String background;

    public String priceLow;
    public String priceCustom;
    public String buttonText;
    public String brandName;
    public String itemId;
    public String discount;
    public String buttonTag;
    public String saleStatus;
    public String title;
    public String score;
    public String scoreType;
    public String venueName;
    public String rank;
    public String schema;
    public String movieType;
    public String subTitle;
    public int nodeTypeLocal;
    public String movieCustomTag;
    public String pricePrefix;
    public String priceSuffix;
    public String movieStatus;
    public boolean snatch; //抢票


    /**
     * Joined into one string by getBizIdString.
     */
    public List<String> artisteIds;
    public String artistNames;
    public String artistePoster;
    public boolean hasReserved;
    public List<ReservationBean> preserveItems;

    public List<RecommentTagVO> discountTags;

    public int getCategory() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (int) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // 7890 gives 1 (actor), 7889 gives 2 (movie), 7888 gives 3 (project), and anything else
        // gives 0.
        if (nodeTypeLocal == ACTOR_NODE_TYPE) {
            return ACTOR_TYPE;
        }
        if (nodeTypeLocal == MOVIE_NODE_TYPE) {
            return MOVIE_TYPE;
        }
        if (nodeTypeLocal == PROJECT_NODE_TYPE) {
            return PROJECT_TYPE;
        }
        return 0;
    }

    public String getUtCardType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // These tracking codes run in a different order from the categories: actor and unmatched
        // types give "0", project gives "1", movie gives "2".
        if (nodeTypeLocal == ACTOR_NODE_TYPE) {
            return "0";//"演出";
        }
        if (nodeTypeLocal == MOVIE_NODE_TYPE) {
            return "2";//电影
        }
        if (nodeTypeLocal == PROJECT_NODE_TYPE) {
            return "1";//"演唱会";
        }
        return "0";
    }

    public String getWantSeeCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        float count = FansCountFormatter.parseFloat(wantCount, 0f);
        // Large counts are scaled and rounded half-up to one decimal: 123456 gives "12.3万",
        // 150000000 gives "1.5亿", 100000 gives "10.0万".
        if (count >= 100000000) {
            return BigDecimal.valueOf(count / 100000000).setScale(1, RoundingMode.HALF_UP).doubleValue() + "亿";
        }
        // Reached only below 100000000, so counts from 100000 up to that limit are shown in 万,
        // e.g. 50000000 gives "5000.0万".
        if (count >= 100000) {
            return BigDecimal.valueOf(count / 10000).setScale(1, RoundingMode.HALF_UP).doubleValue() + "万";
        }
        // Smaller counts such as 99999 come back as the original string, with no unit and no
        // rounding.
        return wantCount;
    }

    public String getBizIdString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // A single id is returned as is, while several ids each get a trailing comma, so ["a",
        // "b"] gives "a,b,"; a null or empty list gives "".
        if (this.artisteIds != null && this.artisteIds.size() > 0) {
            if (this.artisteIds.size() == 1)
                return artisteIds.get(0);
            StringBuilder builder = new StringBuilder();
            for (String id : this.artisteIds) {
                builder.append(id).append(",");
            }
            return builder.toString();
        } else {
            return "";
        }
    }

    /**
     * 预热中
     */
    public boolean isPreheatingProject() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return (boolean) surgeon.surgeon$dispatch("18", new Object[]{this});
        }
        // The status checks compare strings: "1" is preheating, "2" counting down, "3" buyable and
        // "4" waiting for tickets. A null status makes all four false.
        return "1".equals(status);
    }

    /**
     * 倒计时中
     */
    public boolean isDownCounting() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (boolean) surgeon.surgeon$dispatch("19", new Object[]{this});
        }
        return "2".equals(status);
    }

    /**
     * 购买可用
     */
    public boolean isBuyEnaAble() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            return (boolean) surgeon.surgeon$dispatch("20", new Object[]{this});
        }
        return "3".equals(status);
    }

    /**
     * 等待出票
     */
    public boolean isWaitingEnaAble() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (boolean) surgeon.surgeon$dispatch("21", new Object[]{this});
        }
        return "4".equals(status);
    }

    public String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (String) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // This getter and the string getters below return "" rather than null or an empty value,
        // so callers can use the result directly.
        return !TextUtils.isEmpty(title) ? title : "";
    }

    public String getSubTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return !TextUtils.isEmpty(subTitle) ? subTitle : "";
    }

    public String getPoster() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (String) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return !TextUtils.isEmpty(poster) ? poster : "";
    }

    public String getType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return !TextUtils.isEmpty(type) ? type : "";
    }

    public String getTag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (String) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        return !TextUtils.isEmpty(tag) ? tag : "";
    }

    public String getButtonTag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (String) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return !TextUtils.isEmpty(buttonTag) ? buttonTag : "";
    }

    public String getButtonText() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (String) surgeon.surgeon$dispatch("12", new Object[]{this});
        }
        return !TextUtils.isEmpty(buttonText) ? buttonText : "";
    }

    public String getItemId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return !TextUtils.isEmpty(itemId) ? itemId : "";
    }

    public String getBackground() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return (String) surgeon.surgeon$dispatch("16", new Object[]{this});
        }
        return !TextUtils.isEmpty(background) ? background : "";
    }

    public String getSchema() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (String) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return !TextUtils.isEmpty(schema) ? schema : "";
    }

    public String getIpvuv() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (String) surgeon.surgeon$dispatch("14", new Object[]{this});
        }
        return !TextUtils.isEmpty(ipvuv) ? ipvuv : "";
    }

    public String getSaleTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (String) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return !TextUtils.isEmpty(saleTime) ? saleTime : "";
    }

    public String getSaleStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (String) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return !TextUtils.isEmpty(saleStatus) ? saleStatus : "";
    }

    /**
     * 传递时间为秒，不作特殊处理
     */
    public long[] formatSecondToStringArray(long time) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            return (long[]) surgeon.surgeon$dispatch("25", new Object[]{this, time});
        }
        // Splits whole seconds into days, hours of the day, minutes and seconds, so 90061 gives
        // {1, 1, 1, 1}. A negative time gives negative parts because Java's / and % keep the sign.
        long day = time / (60 * 60 * 24);
        long hour = (time / (60 * 60)) % 24;
        long minute = (time / 60) % 60;
        long second = time % 60;
        return new long[]{day, hour, minute, second};
    }

    private static final int COUNTDOWN_LIMIT = 48;//小时

    public int computeTimer4SellState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            return (int) surgeon.surgeon$dispatch("22", new Object[]{this});
        }
        // Returns 0 when saleTime is empty or does not parse to a value above 0. It returns 1
        // while saleTime is later than the synced server time, and 2 once the server time has
        // reached or passed it.
        if (TextUtils.isEmpty(saleTime)) {
            return 0;//不是时间售卖类型
        }
        long saleTimeNum = FansCountFormatter.parseLong(saleTime, -1L);
        if (saleTimeNum <= 0) {
            return 0;//不是时间售卖类型
        }
        if (saleTimeNum > TimeSyncer.INSTANCE.getServerTime()) {
            return 1;//时间售卖，时间还没到
        } else {
            return 2;//时间售卖，时间已经过了
        }
    }

    public long getCountDown(String time) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            return (long) surgeon.surgeon$dispatch("23", new Object[]{this, time});
        }
        // Chooses one of two millisecond countdowns to the sale time. The first uses the local
        // clock corrected by a configured server offset, and the second uses TimeSyncer's server
        // time. The second is used only if the clock was synced, the sale time is positive and the
        // two estimates differ by under 2000 ms; a null or empty time gives 0.
        if (TextUtils.isEmpty(time)) {
            return 0L;
        }
        long systemTime = System.currentTimeMillis();
        // The offset arrives as text; an empty value counts as 0, and non-numeric text throws and
        // ends in the catch below.
        String diffSystemTime = AppEntry.getAbGroups().getString("serverTimeDiff", "");
        try {
            long saleTimeNum = Long.parseLong(time);
            Logger4.e("TimeSyncer", "saleTimeNum=" + saleTimeNum);
            // For example, sale time 10000, local clock 4000 and offset "500" give 10000 - 4000 +
            // 500 = 6500.
            long fistTime = (long) saleTimeNum - systemTime + (TextUtils.isEmpty(diffSystemTime) ? 0L : Long.parseLong(diffSystemTime));
            Logger4.e("TimeSyncer", "firstCountdownMillis=" + fistTime);
            //2：预售时间 减去服务器时间
            TimeSyncer timeSyncer = TimeSyncer.INSTANCE;
            // With server time 3600 this gives 6400, which is -100 away from the first estimate.
            long secondTime = (long) saleTimeNum - timeSyncer.getServerTime();
            boolean isSyncSuccess = timeSyncer.isSynced();
            long absValue = secondTime - fistTime;
            Logger4.e("TimeSyncer", "secondCountdownMillis=" + secondTime + "  gap2=" + absValue);
            if (saleTimeNum > 0) { //预售时间大于0
                if (isSyncSuccess) {   //未同步失败
                    // Here |-100| < 2000, so 6400 is returned. With server time 1000 the second
                    // estimate is 9000 and the gap is 2500, so the first estimate, 6500, is
                    // returned instead.
                    if (Math.abs(absValue) < 2000) {
                        Logger4.e("TimeSyncer", "最终使用=>方案2：倒计时剩余毫秒数:" + secondTime);
                        return (long) secondTime;
                    }
                }
            }
            Logger4.e("TimeSyncer", "最终使用=>方案1：倒计时剩余毫秒数:" + secondTime);
            // The result turns negative once the sale time has passed; nothing here clamps it to
            // 0.
            return (long) fistTime;
        } catch (Exception e) {
            // A non-numeric time or offset makes Long.parseLong throw, and the countdown falls
            // back to 0.
            return 0;
        }
    }

    /**
     * 获取48小时的毫秒数（2天）
     */
    public long hour48Limit() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            return (long) surgeon.surgeon$dispatch("24", new Object[]{this});
        }
        // 48 * 60 * 60 * 1000 = 172800000 ms, and the long literal makes the last multiplication
        // long.
        return COUNTDOWN_LIMIT * 60 * 60 * 1000L;
    }
}
