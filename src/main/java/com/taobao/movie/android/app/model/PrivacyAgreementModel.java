/*
 * Serializable holder for an agreement's text and version, both nullable. Each getter and setter
 * first asks InstrumentAPI.support whether the static $surgeonFlag accepts its key. If it does,
 * the call goes through surgeon$dispatch and the field is neither read nor written. Otherwise the
 * plain field is used.
 */
package com.taobao.movie.android.app.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class PrivacyAgreementModel implements Serializable {
    /**
     * Static and transient, so all instances share it and it is left out of the serialized form.
     */
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String agreementContent;
    @Nullable
    private String version;

    @Nullable
    public final String getAgreementContent() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.agreementContent;
    }

    @Nullable
    public final String getVersion() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.version;
    }

    public final void setAgreementContent(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, str});
            return;
        }
        this.agreementContent = str;
    }

    public final void setVersion(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, str});
            return;
        }
        this.version = str;
    }
}
