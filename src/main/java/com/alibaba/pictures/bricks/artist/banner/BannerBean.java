/*
 * Holds one banner's title, subtitle, picture, button text and link, all nullable, with a getter
 * and setter for each and no checks or defaults. Each accessor first asks the static surgeon hook
 * whether it supports that accessor's own key. The keys come in getter-then-setter pairs: title 1
 * and 2, subTitle 3 and 4, pic 5 and 6, btnText 7 and 8, url 9 and 10. If the key is supported, a
 * getter returns the hook's result and a setter passes the hook the new value instead of storing
 * it.
 */
package com.alibaba.pictures.bricks.artist.banner;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class BannerBean implements Serializable {
    /**
     * Static, so one hook serves every BannerBean, and it is not part of a serialized bean.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String title;
    @Nullable
    private String subTitle;
    @Nullable
    private String pic;
    @Nullable
    private String btnText;
    @Nullable
    private String url;

    @Nullable
    public final String getBtnText() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            // The dispatched result is cast to String, so the hook must return a String or null
            // for this key.
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.btnText;
    }

    @Nullable
    public final String getPic() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.pic;
    }

    @Nullable
    public final String getSubTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.subTitle;
    }

    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.title;
    }

    @Nullable
    public final String getUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this.url;
    }

    public final void setBtnText(@Nullable String btnText) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, btnText});
            // Returning here leaves btnText unchanged, and every setter below does the same when
            // its key is supported.
            return;
        }
        this.btnText = btnText;
    }

    public final void setPic(@Nullable String pic) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, pic});
            return;
        }
        this.pic = pic;
    }

    public final void setSubTitle(@Nullable String subTitle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, subTitle});
            return;
        }
        this.subTitle = subTitle;
    }

    public final void setTitle(@Nullable String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, title});
            return;
        }
        this.title = title;
    }

    public final void setUrl(@Nullable String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, url});
            return;
        }
        this.url = url;
    }
}
