/*
 * Box-office entrance data that has a regular entry (name, url, icon, detail) and a festival entry
 * (the fest fields). Each entry counts as usable only when its name and URL are both non-empty.
 * The static checks accept null and return false for it, and isUseFul is true when either entry
 * passes.
 */
package com.taobao.movie.android.integration.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class BoxOfficeMo implements Serializable {
    private static transient ISurgeon $surgeonFlag;

    public String icon;
    public String name;
    public String url;
    public String detail;
    public String festicon;
    public String festname;
    public String festdetail;
    public String festurl;

    /**
     * True only for a non-null object whose name and url are both non-empty; icon and detail play
     * no part in the result.
     */
    public static boolean isBoxOfficeEnable(BoxOfficeMo boxOfficeMo) {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook supports key "2", its boolean result replaces the check below.
        if (InstrumentAPI.support(surgeon, "2")) {
            Object[] objArray2 = {boxOfficeMo};
            return (boolean) surgeon.surgeon$dispatch("2", objArray2);
        }
        return boxOfficeMo != null
                && !TextUtils.isEmpty(boxOfficeMo.name)
                && !TextUtils.isEmpty(boxOfficeMo.url);
    }

    /**
     * Applies the same rule as isBoxOfficeEnable, but to festname and festurl.
     */
    public static boolean isFestEnable(BoxOfficeMo boxOfficeMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            Object[] objArray3 = {boxOfficeMo};
            return (boolean) surgeon.surgeon$dispatch("3", objArray3);
        }
        return boxOfficeMo != null
                && !TextUtils.isEmpty(boxOfficeMo.festname)
                && !TextUtils.isEmpty(boxOfficeMo.festurl);
    }

    public static boolean isUseFul(BoxOfficeMo boxOfficeMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            Object[] objArray1 = {boxOfficeMo};
            return (boolean) surgeon.surgeon$dispatch("1", objArray1);
        }
        // For example, an object with name and url set but no festname returns true from the first
        // check without evaluating the festival one; a null argument returns false from both.
        return isBoxOfficeEnable(boxOfficeMo) || isFestEnable(boxOfficeMo);
    }
}
