/*
 * Holds the parameters of the version 5.0 region lookup: API name, version, ecode and session
 * flags, and a longitude/latitude pair, each behind a getter and a setter. Before touching its
 * field, every accessor asks InstrumentAPI.support whether the static $surgeonFlag handles its
 * string key. If it does, the call goes to surgeon$dispatch and the field is skipped. Getters use
 * odd keys and their matching setters the next even key, from "1"/"2" for API_NAME up to "11"/"12"
 * for latitude. Unlike RegionRequest, it extends BaseRequest typed to RegionMo.
 */
package com.taobao.movie.android.common.location.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.model.RegionMo;

public class RegionNewRequest extends BaseRequest<RegionMo> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * These private fields belong to this class, and the accessors below read and write them
     * rather than same-named members that BaseRequest subclasses assign.
     */
    private String API_NAME = "mtop.film.MtopRegionAPI.getRegion";
    private String VERSION = "5.0";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;
    /**
     * Coordinates start at 0 and change only through setLongitude and setLatitude calls that are
     * not dispatched.
     */
    private double longitude = 0;
    private double latitude = 0;

    public String getAPI_NAME() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.API_NAME;
    }

    public String getVERSION() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return VERSION;
    }

    public boolean isNEED_ECODE() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return NEED_SESSION;
    }

    /**
     * The (Double) cast unboxes the dispatched result, so a null from surgeon$dispatch would throw
     * NullPointerException here.
     */
    public double getLongitude() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Double) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return longitude;
    }

    public double getLatitude() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Double) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return latitude;
    }

    /**
     * Setters return right after a dispatch, so a handled key never writes the field.
     */
    public void setAPI_NAME(String API_NAME) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, API_NAME});
            return;
        }
        this.API_NAME = API_NAME;
    }

    public void setVERSION(String VERSION) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, VERSION});
            return;
        }
        this.VERSION = VERSION;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, NEED_ECODE});
            return;
        }
        this.NEED_ECODE = NEED_ECODE;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, NEED_SESSION});
            return;
        }
        this.NEED_SESSION = NEED_SESSION;
    }

    /**
     * Worked case: if key "10" is supported, setLongitude(120.1) is dispatched and the field keeps
     * 0, so getLongitude still returns 0 unless key "9" is dispatched too.
     */
    public void setLongitude(double longitude) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, longitude});
            return;
        }
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, latitude});
            return;
        }
        this.latitude = latitude;
    }
}
