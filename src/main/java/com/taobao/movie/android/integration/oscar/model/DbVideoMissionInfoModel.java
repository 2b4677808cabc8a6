/*
 * Holds a nullable Long id and a primitive long time. They are read and written through accessors
 * that, like the feed model, first offer each call to $surgeonFlag.surgeon$dispatch under their
 * own key.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DbVideoMissionInfoModel {
    private static transient ISurgeon $surgeonFlag;

    private Long id;
    private long time;

    public DbVideoMissionInfoModel() {

    }

    public DbVideoMissionInfoModel(Long id, long time) {
        this.id = id;
        this.time = time;
    }


    public Long getId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (Long) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return id;
    }

    /**
     * setId(long) and setId(Long) both write id. A primitive argument picks this overload, which
     * can never clear id, while the Long overload accepts null.
     */
    public void setId(long id) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, id});
            return;
        }
        this.id = id;
    }

    public long getTime() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return ((Long) $surgeonFlag.surgeon$dispatch("3", new Object[]{this})).longValue();
        }
        return time;
    }

    public void setTime(long time) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, time});
            return;
        }
        this.time = time;
    }

    public void setId(Long id) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, id});
            return;
        }
        this.id = id;
    }
}
