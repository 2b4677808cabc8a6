/*
 * Generic event that carries an int flag and an optional payload, and can publish itself on the
 * default greenrobot EventBus. Callers either set the fields and call post, or hand a payload to
 * postWithPacakge, which stores it and then posts. Subscribers receive this same instance and read
 * its state through the getters.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import de.greenrobot.event.EventBus;

public class BaseEvent<T> {
    private static transient ISurgeon $surgeonFlag;
    private T packageData;
    /**
     * Stays -1 until setFlag is called, so subscribers can tell an unset flag from a real value,
     * provided -1 is not used as one.
     */
    private int flag = -1;

    public int getFlag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.flag;
    }

    public T getPackageData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (T) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return this.packageData;
    }

    public void post() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Posts this instance itself, not a copy, so later changes to the fields are visible to
        // any subscriber still holding it.
        EventBus.getDefault().post(this);
    }

    public void postWithPacakge(T t) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, t});
            return;
        }
        // A null payload posts nothing and leaves any earlier payload in place.
        if (t == null) {
            return;
        }
        // The payload is stored before posting, because subscribers may run inside post and read
        // getPackageData.
        setExtPackage(t);
        EventBus.getDefault().post(this);
    }

    public void setExtPackage(T t) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, t});
            return;
        }
        this.packageData = t;
    }

    public void setFlag(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, i});
            return;
        }
        this.flag = i;
    }
}
