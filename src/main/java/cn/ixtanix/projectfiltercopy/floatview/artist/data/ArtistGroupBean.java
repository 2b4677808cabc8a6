/*
 * Holds one titled group of channel artists: a title, an optional subtitle, the artists as a list
 * and the artist currently marked as selected. Every accessor first asks InstrumentAPI whether the
 * dispatcher in $surgeonFlag takes that accessor's key. If it does, the call (this plus any
 * argument) goes to surgeon$dispatch and its result is returned; otherwise the field is read or
 * written directly. Keys pair up per field, with the getter odd and the setter the next even
 * number: title 1 and 2, subTitle 3 and 4, list 5 and 6, selected artist 7 and 8.
 */
package cn.ixtanix.projectfiltercopy.floatview.artist.data;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class ArtistGroupBean implements Serializable {
    /**
     * Static and transient, so one dispatcher is shared by all instances and is left out of Java
     * serialization.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String title;

    @Nullable
    private String subTitle;

    @Nullable
    private ArrayList<ChannelArtistBean> list;

    /**
     * Stored apart from list; the setter accepts any bean, so the selection need not be one of the
     * list's entries.
     */
    @Nullable
    private ChannelArtistBean _selectedArtist;

    public ArtistGroupBean() {
    }

    @Nullable
    public final ArrayList<ChannelArtistBean> getList() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return ((ArrayList<ChannelArtistBean>) $surgeonFlag.surgeon$dispatch("5", new Object[]{this}));
        }
        return this.list;
    }

    @Nullable
    public final String getSubTitle() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return ((String) $surgeonFlag.surgeon$dispatch("3", new Object[]{this}));
        }
        return this.subTitle;
    }

    @Nullable
    public final String getTitle() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this}));
        }
        return this.title;
    }

    @Nullable
    public final ChannelArtistBean get_selectedArtist() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return ((ChannelArtistBean) $surgeonFlag.surgeon$dispatch("7", new Object[]{this}));
        }
        return this._selectedArtist;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show through getList.
     */
    public final void setList(@Nullable ArrayList<ChannelArtistBean> arrayList) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, arrayList});
            return;
        }
        this.list = arrayList;
    }

    public final void setSubTitle(@Nullable String str) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, str});
            return;
        }
        this.subTitle = str;
    }

    public final void setTitle(@Nullable String str) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, str});
            return;
        }
        this.title = str;
    }

    public final void set_selectedArtist(@Nullable ChannelArtistBean channelArtistBean) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, channelArtistBean});
            return;
        }
        this._selectedArtist = channelArtistBean;
    }
}
