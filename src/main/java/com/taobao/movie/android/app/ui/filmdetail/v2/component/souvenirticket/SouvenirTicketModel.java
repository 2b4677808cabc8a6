/*
 * Serializable holder for a nullable souvenir picture and title. Each accessor first asks
 * InstrumentAPI whether the shared static surgeon supports its own key, "1" to "4". If so, the
 * call goes to surgeon$dispatch with this object and any argument, and the field is neither read
 * nor written. Otherwise the field is used directly.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.souvenirticket;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class SouvenirTicketModel implements Serializable {
    /**
     * Shared by all instances. While InstrumentAPI.support rejects it for a key, the accessors
     * fall back to the plain fields.
     */
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String souvenirPic;
    @Nullable
    private String souvenirTitle;


    @Nullable
    public final String getSouvenirTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // The dispatched result is cast, so it must be a String or null.
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            return this.souvenirTitle;
        }
    }

    public final void setSouvenirTitle(@Nullable String souvenirTitle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, souvenirTitle});
        } else {
            this.souvenirTitle = souvenirTitle;
        }
    }

    @Nullable
    public final String getSouvenirPic() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            return this.souvenirPic;
        }
    }

    public final void setSouvenirPic(@Nullable String souvenirPic) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, souvenirPic});
        } else {
            this.souvenirPic = souvenirPic;
        }
    }
}
