/*
 * Holds the data for one calendar event or reminder as a serializable bean, with public fields
 * that can be read directly or through accessors. Every accessor and genUniKey first asks
 * InstrumentAPI whether $surgeonFlag supports that method's own string id, from "1" to "23". If
 * so, the call is handed to surgeon$dispatch with this instance and any arguments; otherwise the
 * plain field read or write runs. genUniKey derives an identity key from the title and begin time
 * alone. Constructors overwrite only the fields they take, so the rest keep their declared
 * defaults.
 */
package cn.ixtanix.commonbusiness.calendar.remind;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import unnamed.HashUtils;
import unnamed.StringConcatUtils;

/**
            * 业务描述：保存日历事件，实体类
 */
public class CalendarAction implements Serializable {
    /**
     * Static, so one dispatcher is shared by all instances; the support check each method makes
     * against it decides whether that method's local body runs at all.
     */
    private transient static ISurgeon $surgeonFlag;

    /**
                * 标题
     */
    public String remindTitle;
    /**
                * 开始时间
     */
    public long beginTime;
    /**
                * 描述
     */
    public String description = "";
    /**
                * 地点
     */
    public String location = "NULL_FLAG";

    /**
                * 结束时间
     */
    public long endTime = 0L;

    /**
                * 提前时间
     */
    public int offset = 0;

    /**
                * 事件的时区设置
     */
    public String timeZone = "GMT+08:00";


    /**
                * 重复的时间
     */
    public int recurrenceTimes = -1;
    /**
                * 频率
     */
    public String frequency;
    /**
                * 链接
     */
    public String link;
    /**
                * 是否提醒
     */
    public int remind;

    /**
     * Builds "Calendar_" followed by the hash of the title joined to the begin time, so events
     * that differ only in description, location, end time or any other field get the same key.
     */
    public String genUniKey(){
        // Id "23" belongs to this method alone; when supported, the dispatched result replaces the
        // locally built key entirely.
        if (InstrumentAPI.support($surgeonFlag, "23")) {
            return (String) $surgeonFlag.surgeon$dispatch("23", new Object[]{this});
        }
        // String concatenation turns beginTime into decimal text and a null title into "null". For
        // example, title "Meeting" with beginTime 1000 hashes "Meeting1000", and so does title
        // "Meeting100" with beginTime 0.
        return StringConcatUtils.concat("Calendar_", HashUtils.hash(remindTitle + beginTime));
    }

    /**
     * Leaves every field at its declared default: null title, frequency and link, begin time 0,
     * empty description, location "NULL_FLAG", end time 0, offset 0, time zone "GMT+08:00",
     * recurrenceTimes -1 and remind 0.
     */
    public CalendarAction(){
    }

    /**
     * Only title and begin time are set; the time zone stays "GMT+08:00" and the location stays
     * "NULL_FLAG".
     */
    public CalendarAction(String remindTitle,long beginTime){
        this.remindTitle = remindTitle;
        this.beginTime = beginTime;
    }

    /**
     * The passed description and location replace the defaults as given, so a null argument leaves
     * the field null rather than "" or "NULL_FLAG"; the time zone keeps its default.
     */
    public CalendarAction(String remindTitle, long beginTime, String description, String location, long endTime, int offset){
        this.remindTitle = remindTitle;
        this.beginTime = beginTime;
        this.description = description;
        this.location = location;
        this.endTime = endTime;
        this.offset = offset;
    }

    /**
     * Same as the six-argument form, except that the time zone also comes from the caller, null
     * included.
     */
    public CalendarAction(String remindTitle, long beginTime, String description, String location, long endTime, int offset, String timeZone){
        this.remindTitle = remindTitle;
        this.beginTime = beginTime;
        this.description = description;
        this.location = location;
        this.endTime = endTime;
        this.offset = offset;
        this.timeZone = timeZone;
    }

    /**
     * Description, location, endTime and offset keep their defaults here.
     */
    public CalendarAction(String remindTitle, long beginTime, String timeZone){
        this.remindTitle = remindTitle;
        this.beginTime = beginTime;
        this.timeZone = timeZone;
    }

    /**
     * Getter pattern: when id "1" is supported, the dispatched value is cast to String and
     * returned in place of the field.
     */
    public String getRemindTitle() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return remindTitle;
    }

    /**
     * Setter pattern: the field is written only when dispatch is not supported; otherwise the new
     * value goes to surgeon$dispatch and this method leaves the field untouched.
     */
    public void setRemindTitle(String remindTitle) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, remindTitle});
        } else {
            this.remindTitle = remindTitle;
        }
    }

    public long getBeginTime() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            // The dispatched result is cast to Long and unboxed, so a null result throws
            // NullPointerException and a non-Long result throws ClassCastException.
            return ((Long) $surgeonFlag.surgeon$dispatch("3", new Object[]{this})).longValue();
        }
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            // The primitive is boxed with Long.valueOf because dispatch arguments travel in an
            // Object array.
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, Long.valueOf(beginTime)});
        } else {
            this.beginTime = beginTime;
        }
    }

    public String getDescription() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (String) $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }
        return description;
    }

    public void setDescription(String description) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, description});
        } else {
            this.description = description;
        }
    }

    public String getLocation() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (String) $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
        }
        return location;
    }

    public void setLocation(String location) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, location});
        } else {
            this.location = location;
        }
    }

    public long getEndTime() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return ((Long) $surgeonFlag.surgeon$dispatch("9", new Object[]{this})).longValue();
        }
        return endTime;
    }

    public void setEndTime(long endTime) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, Long.valueOf(endTime)});
        } else {
            this.endTime = endTime;
        }
    }

    public int getOffset() {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            // Integer results are unboxed the same way here and in getRecurrenceTimes and
            // getRemind, with the same exceptions on null or wrong types.
            return ((Integer) $surgeonFlag.surgeon$dispatch("11", new Object[]{this})).intValue();
        }
        return offset;
    }

    public void setOffset(int offset) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, Integer.valueOf(offset)});
        } else {
            this.offset = offset;
        }
    }

    public String getTimeZone() {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            return (String) $surgeonFlag.surgeon$dispatch("13", new Object[]{this});
        }
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, timeZone});
        } else {
            this.timeZone = timeZone;
        }
    }

    public String getLink() {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return (String) $surgeonFlag.surgeon$dispatch("15", new Object[]{this});
        }
        return link;
    }

    public void setLink(String link) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            $surgeonFlag.surgeon$dispatch("16", new Object[]{this, link});
        } else {
            this.link = link;
        }
    }

    /**
     * Returns -1 unless a caller has set another value, since no constructor assigns this field.
     */
    public int getRecurrenceTimes() {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("17", new Object[]{this})).intValue();
        }
        return recurrenceTimes;
    }

    public void setRecurrenceTimes(int recurrenceTimes) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{this, Integer.valueOf(recurrenceTimes)});
        } else {
            this.recurrenceTimes = recurrenceTimes;
        }
    }

    public String getFrequency() {
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            return (String) $surgeonFlag.surgeon$dispatch("19", new Object[]{this});
        }
        return frequency;
    }

    public void setFrequency(String frequency) {
        if (InstrumentAPI.support($surgeonFlag, "20")) {
            $surgeonFlag.surgeon$dispatch("20", new Object[]{this, frequency});
        } else {
            this.frequency = frequency;
        }
    }

    /**
     * Returns 0 unless set, because the field has no initializer and no constructor assigns it.
     */
    public int getRemind() {
        if (InstrumentAPI.support($surgeonFlag, "21")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("21", new Object[]{this})).intValue();
        }
        return remind;
    }

    public void setRemind(int remind) {
        if (InstrumentAPI.support($surgeonFlag, "22")) {
            $surgeonFlag.surgeon$dispatch("22", new Object[]{this, Integer.valueOf(remind)});
        } else {
            this.remind = remind;
        }
    }
}
