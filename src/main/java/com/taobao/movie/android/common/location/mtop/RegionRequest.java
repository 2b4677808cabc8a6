/*
 * Plain IMTOPDataObject carrying the version 4.0 region lookup parameters: API name, version,
 * ecode and session flags, and a longitude/latitude pair. It mirrors RegionNewRequest field for
 * field and key for key, but it has no request base class and its version string is "4.0". Each
 * accessor checks InstrumentAPI.support with the static $surgeonFlag and its own string key. A
 * supported key sends the call, with this and any argument, to surgeon$dispatch and bypasses the
 * field.
 */
package com.taobao.movie.android.common.location.mtop;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class RegionRequest implements IMTOPDataObject {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The API name string is the same as in RegionNewRequest; only VERSION differs between the two
     * classes.
     */
    private String API_NAME = "mtop.film.MtopRegionAPI.getRegion";
    private String VERSION = "4.0";
    /**
     * Both flags default to false; setNEED_ECODE and setNEED_SESSION change them only when keys
     * "6" and "8" are not dispatched.
     */
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;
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

    /**
     * The Boolean cast unboxes the dispatched value, so a null result would raise
     * NullPointerException instead of returning false.
     */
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

    public void setLongitude(double longitude) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, longitude});
            return;
        }
        this.longitude = longitude;
    }

    /**
     * Example: with key "12" unsupported, setLatitude(30.2) stores 30.2 and a later undispatched
     * getLatitude returns 30.2. If "12" is supported, the field stays 0.
     */
    public void setLatitude(double latitude) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, latitude});
            return;
        }
        this.latitude = latitude;
    }
}
