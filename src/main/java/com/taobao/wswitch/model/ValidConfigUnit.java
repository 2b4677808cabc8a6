/*
 * One configuration entry: a key, a primary value, a restoreValue and optional start and stop
 * times in milliseconds. selectValidValue returns value while the clock is inside the window and
 * restoreValue outside it. A missing bound disables the window, so value is always returned.
 * stopTime has boxed and primitive setter overloads.
 */
package com.taobao.wswitch.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class ValidConfigUnit {

    private String key;

    private String value;

    private String restoreValue;

    /**
     * startTime and stopTime are compared with System.currentTimeMillis, so both are epoch
     * milliseconds.
     */
    private Long startTime;

    private Long stopTime;

    public ValidConfigUnit() {
    }

    public ValidConfigUnit(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return key;
    }

    public void setKey(String key) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.key = key;
    }

    public String getValue() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return value;
    }

    public void setValue(String value) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.value = value;
    }

    public String getRestoreValue() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return restoreValue;
    }

    public void setRestoreValue(String restoreValue) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.restoreValue = restoreValue;
    }

    public Long getStartTime() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return startTime;
    }

    public void setStartTime(Long startTime) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.startTime = startTime;
    }

    public Long getStopTime() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return stopTime;
    }

    public void setStopTime(Long stopTime) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.stopTime = stopTime;
    }

    /**
     * A primitive long argument binds to this overload and is autoboxed. Clearing the stop time
     * with null only works through the Long overload.
     */
    public void setStopTime(long stopTime) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.stopTime = stopTime;
    }

    /**
     * <p>
     * 選擇當前有效的值
     * </p>
     */
    public String selectValidValue() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // 為空
        if (startTime == null || stopTime == null) {
            return value;
        }

        Long now = System.currentTimeMillis();
        // Both ends are inclusive. With start=1000 and stop=2000, now=2000 returns value and
        // now=2001 returns restoreValue. If start is greater than stop, no time falls inside, so
        // restoreValue is always returned.
        if (now >= startTime && now <= stopTime) {
            return this.value;
        } else {
            return this.restoreValue;
        }
    }

    @Override
    public String toString() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return "ValidConfigUnit [key=" + key + ", value=" + value
                + ", rValue=" + restoreValue + ", startTime=" + startTime
                + ", stopTime=" + stopTime + "]";
    }

}
