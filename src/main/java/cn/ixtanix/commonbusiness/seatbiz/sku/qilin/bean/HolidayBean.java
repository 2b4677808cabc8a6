/*
 * Serializable record for one day, holding int flags for holiday and required work day plus a date
 * string and a description; its two methods turn the int flags into booleans.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

/**
 * 休息日（非/周末节假日）
 */
public class HolidayBean implements Serializable {
    /**
     * Static, so one dispatcher is shared by every instance and decides whether each method runs
     * its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    private static final long serialVersionUID = 4648665742827969616L;

    public int isHoliday; // 1-是节假日, 0-非节假日

    public int isWorkDay; // 1-是节假日-必须上班, 0-非节假日-不需要上班（周末不算作节假日）

    public String dateStr;// 2022-01-31

    public String desc;// 元旦

    // 是否有节假
    public boolean hasHoliday(){
        ISurgeon surgeon = $surgeonFlag;
        // When the dispatcher reports support for id "1", its result replaces the local check;
        // otherwise only exactly 1 counts as a holiday, so 0 or 2 both give false.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.isHoliday == 1;
    }

    // 是否有需上班节假日
    public boolean hasWorkDay(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Same rule as hasHoliday: only 1 counts as true, and any other stored value gives false.
        return this.isWorkDay == 1;
    }
}
