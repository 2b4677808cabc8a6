/*
 * Mutable holder for location settings: a request interval, a timeout, an on/off switch and a
 * plain boolean flag. Each getter and setter pair reads or writes one private field. Before doing
 * so, it hands the call to the static hook when InstrumentAPI.support accepts its id (1/2
 * interval, 3/4 timeout, 5/6 enabled, 7/8 flag). Setters assign the given value directly, so any
 * long, including zero or a negative number, is stored as is.
 */
package com.alibaba.pictures.piclocation;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * Desc: Location 配置
 */
public final class LocationConfig {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Starts as false, the Java default, since nothing assigns it before setFlag.
     */
    private boolean flag;

    /**
     * 1000 × 5 × 60 = 300,000 ms, or five minutes; the int product fits easily before widening to
     * long.
     */
    private long intervalMillis = 1000 * 5 * 60;

    /**
     * 1000 × 15 = 15,000 ms, or fifteen seconds.
     */
    private long timeoutMillis = 1000 * 15;

    /**
     * Starts as true, so getEnabled reports the config as on until setEnabled(false) is called.
     */
    private boolean enabled = true;

    /**
     * 获取定位间隔
     *
     * @return 毫秒
     */
    public final long getIntervalMillis() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Long) iSurgeon.surgeon$dispatch("1", new Object[]{this})).longValue();
        }
        return this.intervalMillis;
    }

    /**
     * 配置是否打开
     *
     * @return true 打开
     */
    public final boolean getEnabled() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue();
        }
        return this.enabled;
    }

    /**
     * 获取定位超时
     *
     * @return 毫秒
     */
    public final long getTimeoutMillis() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Long) iSurgeon.surgeon$dispatch("3", new Object[]{this})).longValue();
        }
        return this.timeoutMillis;
    }

    public final boolean getFlag() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("7", new Object[]{this})).booleanValue();
        }
        return this.flag;
    }

    /**
     * Takes milliseconds, the same unit getIntervalMillis returns.
     */
    public final void setIntervalMillis(long intervalMillis) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Long.valueOf(intervalMillis)});
            return;
        }
        this.intervalMillis = intervalMillis;
    }

    public final void setEnabled(boolean enabled) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(enabled)});
            return;
        }
        this.enabled = enabled;
    }

    public final void setTimeoutMillis(long timeoutMillis) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, Long.valueOf(timeoutMillis)});
            return;
        }
        this.timeoutMillis = timeoutMillis;
    }

    public final void setFlag(boolean flag) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, Boolean.valueOf(flag)});
            return;
        }
        this.flag = flag;
    }
}
