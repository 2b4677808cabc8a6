/*
 * Bundles three artist groups, all, follow and more, into one serializable object; each is
 * nullable and set independently of the others. Accessors use the same dispatch check as
 * ArtistGroupBean: when the key is supported, the call is routed to $surgeonFlag.surgeon$dispatch,
 * and otherwise the field is read or written directly. The getters use keys 1, 3 and 5, and their
 * setters use 2, 4 and 6.
 */
package cn.ixtanix.projectfiltercopy.floatview.artist.data;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ArtistListBean implements Serializable {
    /**
     * Shared by every instance and skipped by serialization because it is static and transient.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private ArtistGroupBean all;

    @Nullable
    private ArtistGroupBean follow;

    @Nullable
    private ArtistGroupBean more;

    public ArtistListBean() {
    }

    @Nullable
    public final ArtistGroupBean getAll() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((ArtistGroupBean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this}));
        }
        return this.all;
    }

    @Nullable
    public final ArtistGroupBean getFollow() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return ((ArtistGroupBean) $surgeonFlag.surgeon$dispatch("3", new Object[]{this}));
        }
        return this.follow;
    }

    @Nullable
    public final ArtistGroupBean getMore() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return ((ArtistGroupBean) $surgeonFlag.surgeon$dispatch("5", new Object[]{this}));
        }
        return this.more;
    }

    /**
     * Any of the three groups may be null, so callers must check each one before reading its list.
     */
    public final void setAll(@Nullable ArtistGroupBean artistGroupBean) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, artistGroupBean});
            return;
        }
        this.all = artistGroupBean;
    }

    public final void setFollow(@Nullable ArtistGroupBean artistGroupBean) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, artistGroupBean});
            return;
        }
        this.follow = artistGroupBean;
    }

    public final void setMore(@Nullable ArtistGroupBean artistGroupBean) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, artistGroupBean});
            return;
        }
        this.more = artistGroupBean;
    }
}
