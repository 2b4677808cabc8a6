/*
 * A plain bean of tracking data, read by the click and expose calls of UserTrackProvider. The
 * setters store references as given, so a map or JSONObject passed in stays shared with the
 * caller. getSpm is the only derived value, joining the four spm parts.
 */
package com.velnotor.oneservice.ut;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.Map;

/**
 * The tracking data of an action: the four spm parts, the click and exposure event names and the
 * event arguments. Filled from the page data by fastjson.
 */
public class TrackInfo implements Serializable {

    private String spma;
    private String spmb;
    private String spmc;
    private String spmd;
    private String originSpmd;
    private String clickEventName;
    private String exposeEventName;
    /**
     * Null until setArgs runs; getArgs returns this same map object, not a copy.
     */
    private Map<String, String> args;
    private JSONObject pabBucket;

    public String getSpma() {
        return spma;
    }

    public void setSpma(String spma) {
        this.spma = spma;
    }

    public String getSpmb() {
        return spmb;
    }

    public void setSpmb(String spmb) {
        this.spmb = spmb;
    }

    public String getSpmc() {
        return spmc;
    }

    public void setSpmc(String spmc) {
        this.spmc = spmc;
    }

    public String getSpmd() {
        return spmd;
    }

    public void setSpmd(String spmd) {
        this.spmd = spmd;
    }

    public String getOriginSpmd() {
        return originSpmd;
    }

    public void setOriginSpmd(String originSpmd) {
        this.originSpmd = originSpmd;
    }

    public String getClickEventName() {
        return clickEventName;
    }

    public void setClickEventName(String clickEventName) {
        this.clickEventName = clickEventName;
    }

    public String getExposeEventName() {
        return exposeEventName;
    }

    public void setExposeEventName(String exposeEventName) {
        this.exposeEventName = exposeEventName;
    }

    public Map<String, String> getArgs() {
        return args;
    }

    public void setArgs(Map<String, String> args) {
        this.args = args;
    }

    public JSONObject getPabBucket() {
        return pabBucket;
    }

    public void setPabBucket(JSONObject pabBucket) {
        this.pabBucket = pabBucket;
    }

    /** The spm "a.b.c.d"; a missing part is left empty. */
    public String getSpm() {
        // For spma "a1", spmb null, spmc "c3" and spmd "d4" this gives "a1..c3.d4"; with all four
        // null it gives "...", never null.
        return part(spma) + "." + part(spmb) + "." + part(spmc) + "." + part(spmd);
    }

    /**
     * Maps null to an empty string so that a missing part does not print as "null" in the
     * concatenation.
     */
    private static String part(String s) {
        return s == null ? "" : s;
    }
}
