/*
 * Merch card bean that adds a nullable local show id. Its getter and setter pass keys "1" and "2"
 * to ask InstrumentAPI whether the static surgeon takes over. When it does, the call goes to
 * surgeon$dispatch and showIdLocal is left alone.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.surrounding.model;

import com.alibaba.pictures.bricks.merch.model.MerchCardBean;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class SurroundingBean extends MerchCardBean {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String showIdLocal;


    @Nullable
    public final String getShowIdLocal() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            return this.showIdLocal;
        }
    }

    public final void setShowIdLocal(@Nullable String showIdLocal) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            // A redirected write leaves showIdLocal unchanged in this object.
            surgeon.surgeon$dispatch("2", new Object[]{this, showIdLocal});
        } else {
            this.showIdLocal = showIdLocal;
        }
    }
}
