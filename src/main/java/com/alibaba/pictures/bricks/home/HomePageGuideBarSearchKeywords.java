/*
 * Serializable data for the home guide bar: a keyword list behind accessors, plus public AR scan
 * and AI URL fields read directly.
 */
package com.alibaba.pictures.bricks.home;

import androidx.annotation.Keep;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

@Keep
public class HomePageGuideBarSearchKeywords implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * May be null until set; without a handler, getKeywords returns this same list object, so
     * changes by a caller show up here.
     */
    List<KeyWord> keywords;
    public ARBean arScan;
    public String aiUrl;
    public String aiLottieUrl;
    public String aiLottieAmbientUrl;

    /**
     * The handler's result is a plain Object, so the cast to a generic list is unchecked and the
     * warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public List<KeyWord> getKeywords() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (List<KeyWord>) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return keywords;
    }

    public void setKeywords(List<KeyWord> keywords) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, keywords});
            // Returning stops the field from being overwritten after the handler has run.
            return;
        }
        this.keywords = keywords;
    }
}
