/*
 * A serializable bean holding three nullable strings for a search-result dispatch tab: an image, a
 * lottie and a URL. Each getter and setter first asks the instrumentation hook whether to take
 * over the call, and otherwise reads or writes its field directly.
 */
package com.alibaba.pictures.bricks.component.search.dispatchtab;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class SearchResultDispatchTabBean implements Serializable {
    /**
     * Read by every accessor below: when InstrumentAPI.support accepts the accessor's key for this
     * hook, surgeon$dispatch gets the key and the arguments, and the field is not touched.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String img;
    @Nullable
    private String lottie;
    @Nullable
    private String url;

    @Nullable
    public final String getImg() {
        ISurgeon surgeon = $surgeonFlag;
        // Each accessor has its own key, and a getter and its setter use different keys, so either
        // can be taken over alone.
        return (String) (InstrumentAPI.support(surgeon, "1") ? surgeon.surgeon$dispatch("1", new Object[]{this}) : this.img);
    }

    @Nullable
    public final String getLottie() {
        ISurgeon surgeon = $surgeonFlag;
        return (String) (InstrumentAPI.support(surgeon, "5") ? surgeon.surgeon$dispatch("5", new Object[]{this}) : this.lottie);
    }

    @Nullable
    public final String getUrl() {
        ISurgeon surgeon = $surgeonFlag;
        return (String) (InstrumentAPI.support(surgeon, "3") ? surgeon.surgeon$dispatch("3", new Object[]{this}) : this.url);
    }

    public final void setImg(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, str});
        } else {
            this.img = str;
        }
    }

    public final void setLottie(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, str});
        } else {
            this.lottie = str;
        }
    }

    public final void setUrl(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, str});
        } else {
            this.url = str;
        }
    }
}
