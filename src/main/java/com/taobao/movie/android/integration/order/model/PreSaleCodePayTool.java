/*
 * Describes one pre-sale code pay tool. isDisable and hasBeingSelected read Integer flags, where
 * only the value 1 counts as true. getExpireDate parses expireDate once and caches the result.
 * getTargetDes turns target into a label. Each method first offers the call to the static
 * $surgeonFlag handler through InstrumentAPI.support.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.product.model.FCodeLabel;
import com.taobao.movie.android.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;

public class PreSaleCodePayTool implements Serializable{
    private static transient ISurgeon $surgeonFlag;
    public Integer disabledStatus;
    public Integer selectFlag;
    public String disableDesc;
    public Integer applyDimension;
    public String fcode;
    public String fromSource;
    public String title;
    public String tagDesc;
    public String expireDate;
    /**
     * Cache for getExpireDate. Once it is filled, expireDate is not parsed again, so later changes
     * to expireDate are not seen.
     */
    private Date expireDate_Local;
    public FCodeLabel fCodeLabel;
    // 0-无，1-影城卡券，2-小食券
    public int target;
    public int qualificationType;
    public int type;

    public boolean isDisable(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // The null check stops a null disabledStatus from throwing when it is unboxed. For
        // example, null, 0 or 2 all give false.
        return disabledStatus != null && disabledStatus == 1;
    }

    public boolean hasBeingSelected(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return selectFlag != null && selectFlag == 1;
    }

    public Date getExpireDate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Date) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        if(expireDate_Local != null) {
            return expireDate_Local;
        }
        // If DateUtils.parseDateTime throws, the current time is returned and the cache stays
        // empty, so every later call tries to parse again.
        try {
            return expireDate_Local = DateUtils.parseDateTime(expireDate);
        } catch (Exception e) {
            // 解析失败时不缓存
            return new Date();
        }
    }

    public String getTargetDes() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Any target other than 1 or 2, including 0 and negative values, gives an empty string.
        if (target == 0) {
            return "";
        }
        if (target == 1) {
             return "影城卡券";

        }
        if (target == 2) {
            return "小食券";
        }
        return "";
    }
}
