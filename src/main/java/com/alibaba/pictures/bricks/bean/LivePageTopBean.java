/*
 * Carries the artist list for the top of the live page. The outer bean and the nested ArtistDTO
 * each hold their own static surgeon hook. Dispatch ids "1" and "2" in the outer class and "1" to
 * "6" in ArtistDTO are therefore looked up on different hooks. Every accessor returns or stores
 * the field as is, with no defaulting, so callers must handle a null list and null artist fields.
 */
package com.alibaba.pictures.bricks.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 直播页的顶部组件bean
 *
 */
public final class LivePageTopBean implements Serializable {

    @Nullable
    private ArrayList<ArtistDTO> artistInfoList;

    @Nullable
    public final ArrayList<ArtistDTO> getArtistInfoList() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (ArrayList) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return artistInfoList;
    }


    /**
     * Keeps the caller's list reference; passing null clears it.
     */
    public final void setArtistInfoList(@Nullable ArrayList<ArtistDTO> artistInfoList) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, artistInfoList});
            return;
        }
        this.artistInfoList = artistInfoList;
    }

    /**
     * 艺人相关的信息封装
     */
    public static final class ArtistDTO implements Serializable {
        @Nullable
        private String artistName;
        @Nullable
        private String cityCodes;
        @Nullable
        private String ipId;

        @Nullable
        public final String getArtistName() {
            // Ids are numbered per class, so "1" names getArtistName here but getArtistInfoList in
            // the outer class.
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
            }
            return artistName;
        }

        public final void setArtistName(@Nullable String artistName) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this, artistName});
                return;
            }
            this.artistName = artistName;
        }

        @Nullable
        public final String getIpId() {
            if (InstrumentAPI.support($surgeonFlag, "3")) {
                return (String) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            }
            return ipId;
        }

        public final void setIpId(@Nullable String ipId) {
            if (InstrumentAPI.support($surgeonFlag, "4")) {
                $surgeonFlag.surgeon$dispatch("4", new Object[]{this, ipId});
                return;
            }
            this.ipId = ipId;
        }

        @Nullable
        public final String getCityCodes() {
            if (InstrumentAPI.support($surgeonFlag, "5")) {
                return (String) $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            }
            return cityCodes;
        }

        public final void setCityCodes(@Nullable String cityCodes) {
            if (InstrumentAPI.support($surgeonFlag, "6")) {
                $surgeonFlag.surgeon$dispatch("6", new Object[]{this, cityCodes});
                return;
            }
            this.cityCodes = cityCodes;
        }

        /**
         * This hook is separate from the outer class's hook, so a hook set on one class does not
         * affect dispatch in the other.
         */
        private static transient ISurgeon $surgeonFlag;
    }

    private static transient ISurgeon $surgeonFlag;
}
