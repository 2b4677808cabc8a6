/*
 * Holds one search result's cinema data as a serializable wrapper around a nested record of
 * nullable strings such as names, address, distance and a link. The outer bean carries at most one
 * OverseaCinemaInfo. Every getter and setter first reads its class's static surgeon flag and asks
 * InstrumentAPI.support whether its string key is handled. If it is, the call goes to
 * surgeon$dispatch with the receiver, plus the argument for setters, and the field is neither read
 * nor written. Otherwise the accessor just returns or stores the field, with no checks, copying or
 * parsing.
 */
package com.taobao.movie.android.app.search.v2.component.cinema.hkmo;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class HkMoCinemaBean implements Serializable {
    public static final int $stable = 8;
    /**
     * Shared by every instance of the outer class and, being static, not serialized; the keys
     * checked against it are separate from those checked against the nested class's own flag.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Stays null until setOverseaCinemaInfo is called, so readers must handle a bean with no
     * cinema record.
     */
    @Nullable
    private OverseaCinemaInfo overseaCinemaInfo;

    /**
     * Record of one cinema's fields; each field is independent and may be null, and no setter
     * validates or normalizes its value.
     */
    @StabilityInferred(parameters = 0)
    public static final class OverseaCinemaInfo implements Serializable {
        public static final int $stable = 8;
        private static transient ISurgeon $surgeonFlag;
        @Nullable
        private String actionLinkUrl;
        @Nullable
        private String address;
        @Nullable
        private String areaName;
        @Nullable
        private String cinemaCode;
        @Nullable
        private String cinemaName;
        @Nullable
        private String cityName;
        /**
         * Kept as a string, so any unit or formatting arrives with the value; nothing here parses
         * it as a number.
         */
        @Nullable
        private String distance;
        @Nullable
        private String logo;
        @Nullable
        private String purchaseHistory;
        @Nullable
        private String regionName;
        /**
         * Also a string rather than a count; callers wanting a number must parse it and handle
         * null or non-numeric text.
         */
        @Nullable
        private String scheduleCount;

        /**
         * Keys pair up across this record: each getter uses an odd key and its setter the next
         * even one, from 1 and 2 for purchaseHistory up to 21 and 22 for scheduleCount, so every
         * key is unique within this class.
         */
        @Nullable
        public final String getActionLinkUrl() {
            // The static flag is copied to a local once, so the support check and the dispatch use
            // the same reference even if the field changes in between.
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                // The dispatched result is cast to String and returned; the stored field is not
                // consulted on this path.
                return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
            }
            return this.actionLinkUrl;
        }

        @Nullable
        public final String getAddress() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
            }
            return this.address;
        }

        @Nullable
        public final String getAreaName() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "11")) {
                return (String) surgeon.surgeon$dispatch("11", new Object[]{this});
            }
            return this.areaName;
        }

        @Nullable
        public final String getCinemaCode() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "17")) {
                return (String) surgeon.surgeon$dispatch("17", new Object[]{this});
            }
            return this.cinemaCode;
        }

        @Nullable
        public final String getCinemaName() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "15")) {
                return (String) surgeon.surgeon$dispatch("15", new Object[]{this});
            }
            return this.cinemaName;
        }

        @Nullable
        public final String getCityName() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "9")) {
                return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
            }
            return this.cityName;
        }

        @Nullable
        public final String getDistance() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
            }
            return this.distance;
        }

        @Nullable
        public final String getLogo() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "19")) {
                return (String) surgeon.surgeon$dispatch("19", new Object[]{this});
            }
            return this.logo;
        }

        @Nullable
        public final String getPurchaseHistory() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
            }
            return this.purchaseHistory;
        }

        @Nullable
        public final String getRegionName() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "13")) {
                return (String) surgeon.surgeon$dispatch("13", new Object[]{this});
            }
            return this.regionName;
        }

        @Nullable
        public final String getScheduleCount() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "21")) {
                return (String) surgeon.surgeon$dispatch("21", new Object[]{this});
            }
            return this.scheduleCount;
        }

        /**
         * Setters mirror the getters: a handled key sends this and the new value to
         * surgeon$dispatch, and the field keeps its old value.
         */
        public final void setActionLinkUrl(@Nullable String actionLinkUrl) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, actionLinkUrl});
                // Without this early return the field would also be overwritten after the
                // dispatch.
                return;
            }
            // Null is stored as given, clearing any previous link.
            this.actionLinkUrl = actionLinkUrl;
        }

        public final void setAddress(@Nullable String address) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, address});
                return;
            }
            this.address = address;
        }

        public final void setAreaName(@Nullable String areaName) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "12")) {
                surgeon.surgeon$dispatch("12", new Object[]{this, areaName});
                return;
            }
            this.areaName = areaName;
        }

        public final void setCinemaCode(@Nullable String cinemaCode) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "18")) {
                surgeon.surgeon$dispatch("18", new Object[]{this, cinemaCode});
                return;
            }
            this.cinemaCode = cinemaCode;
        }

        public final void setCinemaName(@Nullable String cinemaName) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "16")) {
                surgeon.surgeon$dispatch("16", new Object[]{this, cinemaName});
                return;
            }
            this.cinemaName = cinemaName;
        }

        public final void setCityName(@Nullable String cityName) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon.surgeon$dispatch("10", new Object[]{this, cityName});
                return;
            }
            this.cityName = cityName;
        }

        public final void setDistance(@Nullable String distance) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon.surgeon$dispatch("8", new Object[]{this, distance});
                return;
            }
            this.distance = distance;
        }

        public final void setLogo(@Nullable String logo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "20")) {
                surgeon.surgeon$dispatch("20", new Object[]{this, logo});
                return;
            }
            this.logo = logo;
        }

        public final void setPurchaseHistory(@Nullable String purchaseHistory) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, purchaseHistory});
                return;
            }
            this.purchaseHistory = purchaseHistory;
        }

        public final void setRegionName(@Nullable String regionName) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "14")) {
                surgeon.surgeon$dispatch("14", new Object[]{this, regionName});
                return;
            }
            this.regionName = regionName;
        }

        public final void setScheduleCount(@Nullable String scheduleCount) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "22")) {
                surgeon.surgeon$dispatch("22", new Object[]{this, scheduleCount});
                return;
            }
            this.scheduleCount = scheduleCount;
        }
    }

    /**
     * Key 1 here does not clash with getPurchaseHistory's key 1, because the outer and nested
     * classes each check their own static flag.
     */
    @Nullable
    public final OverseaCinemaInfo getOverseaCinemaInfo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (OverseaCinemaInfo) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Returns the held record itself, so changes made through its setters are visible through
        // this bean.
        return this.overseaCinemaInfo;
    }

    /**
     * Replaces the whole record; passing null leaves the bean without cinema data.
     */
    public final void setOverseaCinemaInfo(@Nullable OverseaCinemaInfo overseaCinemaInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, overseaCinemaInfo});
            return;
        }
        this.overseaCinemaInfo = overseaCinemaInfo;
    }
}
