/*
 * Holds one show project's card data in public fields filled by outside code. Its getters turn raw
 * values into ready-to-use ones: a follow flag defaulting to true, a countdown from the listing
 * time, a non-null follow tip and a numeric score. Each getter first offers its string key to the
 * static $surgeonFlag through InstrumentAPI.support, and returns the dispatched result instead
 * when the key is supported.
 */
package com.alibaba.pictures.bricks.channel.bean;

import android.text.TextUtils;

import cn.ixtanix.commonbusiness.search.bean.MarketTabBase;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DMProjectShowBean extends MarketTabBase {
    private static transient ISurgeon $surgeonFlag;

    public static final String REQUEST_FINISH_TIME = "requestFinishTime";
    public static final String SERVER_TIME = "serverTime";

    public static final int STATUS_SALE_SOON = 1; // 即将开售；

    public static final int STATUS_IN_SALE = 2;    // 在售；

    public static final int STATUS_SALE_OUT = 3;   // 售罄；

    public String categoryName;   //项目类别名称

    public Integer canFollow;  //是否支持关注

    public String cityName;     //城市名称

    public String schema;      //点击项目的链接

    public String venueName;   //场馆名称

    //自定义票档
    public String priceCustom;

    //0：不可购买
    //1：即将开售（可登记）
    //2：在售
    //3：已售罄
    public int status;

    /**
     * -1 marks an unset listing time; getCountdownTime uses upTime only when it is above zero, so
     * 0 and negative values fall back to countdownTime.
     */
    public long upTime = -1L;     //上架时间

    public int postColor = -1;      //文字颜色

    public boolean isFollow;  //是否已关注

    public String followStatusTip;  //已关注/想看状态

    public long requestFinishTime = -1L;     //存储使用

    /**
     * 插页卡的特殊字段,无需set和get
     */
    //商家推荐标签
    public String guideSubCategoryName;

    //海报大图
    public String verticalPic;

    //评分
    public String itemScore;

    public String itemStar;

    public String itemId;

    //距离开售的时间
    public String onSaleTime;

    public String ipvuv;

    public Integer ipvuvNum;

    public String showTime;

    public String title;

    //项目名称
    public String name;

    //最新开售的倒计时时间
    public long countdownTime;

    public long serverTime = -1L;

    public Boolean getCanFollow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // A missing value counts as followable; otherwise only 0 gives false, so 1 or any other
        // number, such as 2, gives true.
        if (canFollow == null) {
            return true;
        }
        return canFollow == 0 ? false : true;
    }


    public long getCountdownTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Long) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        long ctime = countdownTime;
        // Example: upTime 5000 and TimeSyncer.h.i() returning 3000 give 2000; the result goes
        // negative once i() exceeds upTime, and no clamping is done.
        if (upTime > 0) {
            ctime = (upTime - TimeSyncer.h.i());
        }

        return ctime;
    }

    public String getFollowStatusTip() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Null and empty tips both come back as "", so callers can use the result without a null
        // check.
        return TextUtils.isEmpty(followStatusTip) ? "" : followStatusTip;
    }

    public double getItemScoreValue() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Double) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Null or empty scores, and text that Double.parseDouble rejects such as "abc", all yield
        // -1.0, while "4.5" yields 4.5; a parse failure only prints its stack trace.
        if (!TextUtils.isEmpty(itemScore)) {
            try {
                return Double.parseDouble(itemScore);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1.0;
    }
}
