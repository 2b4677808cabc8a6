/*
 * Serializable data holder for one banner: a small picture URL, a flag for showing a banner tag,
 * and two lists of tracking URLs for clicks and exposures. Each getter and setter first asks the
 * static ISurgeon hook whether it handles that method's key. If it does, the hook's result is used
 * and the field is not touched.
 */
package com.taobao.movie.android.onearch.component.banner;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class BannerBean implements Serializable {
    /**
     * Static and transient, so it is never part of the serialized form. While it reports no
     * support for a key, each accessor falls through to plain field access.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * The getter returns this same list reference and the setter stores the given one, so changes
     * made through either show up in the bean.
     */
    @Nullable
    private ArrayList<String> clickTrackingUrlList;
    @Nullable
    private ArrayList<String> exposeTrackingUrlList;
    /**
     * Stays false until setHasBannerTag stores true.
     */
    private boolean hasBannerTag;
    @Nullable
    private String smallPicUrl2;

    @Nullable
    public final ArrayList<String> getClickTrackingUrlList() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Keys are per method: odd keys 1, 3, 5 and 7 belong to getters and even keys 2, 4, 6 and
        // 8 to the matching setters. The dispatched Object is cast back to the return type.
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (ArrayList) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.clickTrackingUrlList;
    }

    @Nullable
    public final ArrayList<String> getExposeTrackingUrlList() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (ArrayList) iSurgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.exposeTrackingUrlList;
    }

    public final boolean getHasBannerTag() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            // The hook returns an Object, so the boolean is unboxed here; a null result would
            // throw NullPointerException.
            return ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        return this.hasBannerTag;
    }

    @Nullable
    public final String getSmallPicUrl2() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.smallPicUrl2;
    }

    public final void setClickTrackingUrlList(@Nullable ArrayList<String> clickTrackingUrlList) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, clickTrackingUrlList});
            // Returning here skips the assignment below, so a handled setter leaves the field as
            // it was.
            return;
        }
        this.clickTrackingUrlList = clickTrackingUrlList;
    }

    public final void setExposeTrackingUrlList(@Nullable ArrayList<String> exposeTrackingUrlList) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, exposeTrackingUrlList});
            return;
        }
        this.exposeTrackingUrlList = exposeTrackingUrlList;
    }

    public final void setHasBannerTag(boolean hasBannerTag) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            // The primitive is boxed because dispatch takes an Object array whose first element is
            // this bean.
            iSurgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(hasBannerTag)});
            return;
        }
        this.hasBannerTag = hasBannerTag;
    }

    public final void setSmallPicUrl2(@Nullable String smallPicUrl2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, smallPicUrl2});
            return;
        }
        this.smallPicUrl2 = smallPicUrl2;
    }
}
