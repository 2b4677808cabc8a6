/*
 * Describes a request for the skin data of one show, answered as a TicketDetailFilmSkinMo. The
 * caller sets showId before sending. The constructor pins the API name and version 1.0, with
 * neither ECODE nor a session required. Both accessors hand off to surgeon$dispatch when the
 * static $surgeonFlag supports their key, bypassing the showId field.
 */
package com.taobao.movie.android.app.presenter.product.request;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.product.model.TicketDetailFilmSkinMo;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class TicketDetailFilmSkinRequest extends BaseRequest<TicketDetailFilmSkinMo> {
    private static transient ISurgeon $surgeonFlag;
    public static final int $stable = 8;
    @Nullable
    private String showId;

    /**
     * showId stays null until setShowId is called.
     */
    public TicketDetailFilmSkinRequest() {
        this.API_NAME = "mtop.film.skin.show.get";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
        this.VERSION = "1.0";
    }

    @Nullable
    public final String getShowId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.showId;
    }

    public final void setShowId(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Key 2 pairs with the getter's key 1; on dispatch showId is not written.
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, str});
        } else {
            this.showId = str;
        }
    }
}
