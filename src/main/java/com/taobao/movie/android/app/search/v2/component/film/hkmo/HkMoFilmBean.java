/*
 * Holds film details as nested Serializable beans: an outer HkMoFilmBean that wraps one optional
 * OverseaFilmInfo, which carries fourteen nullable text fields. Every getter and setter first
 * passes the class's static $surgeonFlag and a string key to InstrumentAPI.support. If that
 * returns true, the call goes to surgeon$dispatch with the receiver, and the setter's argument,
 * and the plain field access is skipped. Otherwise the method reads or writes its field directly.
 * The outer and nested classes each keep their own flag and key set, so key "1" reaches
 * getOverseaFilmInfo in one class and getFilmCode in the other.
 */
package com.taobao.movie.android.app.search.v2.component.film.hkmo;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * No constructor is declared, so a new instance starts with overseaFilmInfo null until
 * setOverseaFilmInfo or some external binding fills it.
 */
@StabilityInferred(parameters = 0)
public final class HkMoFilmBean implements Serializable {

    public static final int $stable = 8;

    /**
     * The flag is static, so one value governs the routing of every instance's accessors, and
     * static fields are never part of an object's serialized state.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * May stay null. Callers of getOverseaFilmInfo must check for null before reading any film
     * field through it.
     */
    @Nullable
    private OverseaFilmInfo overseaFilmInfo;

    /**
     * This class implements Serializable because the outer bean holds it as a field. Java
     * serialization of a non-null overseaFilmInfo would fail with NotSerializableException if it
     * did not.
     */
    @StabilityInferred(parameters = 0)
    public static final class OverseaFilmInfo implements Serializable {

        public static final int $stable = 8;

        /**
         * This is separate from the outer class's $surgeonFlag, so its keys "1" to "28" never
         * collide with the outer keys "1" and "2".
         */
        private static transient ISurgeon $surgeonFlag;

        /**
         * All fourteen fields are plain Strings with no default and no validation. Each starts as
         * null and holds whatever text is set, including empty strings.
         */
        @Nullable
        private String filmCode;

        @Nullable
        private String filmName;

        @Nullable
        private String filmPoster;

        @Nullable
        private String filmType;

        @Nullable
        private String filmDirector;

        @Nullable
        private String filmStar;

        @Nullable
        private String filmLanguage;

        @Nullable
        private String filmSubtitles;

        /**
         * The duration is held as text, so no unit conversion or numeric parsing happens in this
         * class.
         */
        @Nullable
        private String filmDuration;

        @Nullable
        private String filmVersion;

        @Nullable
        private String filmClassification;

        @Nullable
        private String filmSchedule;

        /**
         * This link and filmDetailUrl are stored as raw strings; nothing here checks that they
         * form a valid URL.
         */
        @Nullable
        private String actionLinkUrl;

        @Nullable
        private String filmDetailUrl;

        /**
         * Keys run in getter/setter pairs: this getter uses "1" and its setter "2", and so on up
         * to "27" and "28" for filmDetailUrl. A new property would need an unused pair, such as
         * "29" and "30".
         */
        @Nullable
        public final String getFilmCode() {
            ISurgeon iSurgeon = $surgeonFlag;
            // The key is checked on every call, not cached, so a change to $surgeonFlag takes
            // effect on the next access.
            if (!InstrumentAPI.support(iSurgeon, "1")) {
                return this.filmCode;
            }
            // The dispatch result is cast to String, so a non-String return from the dispatch
            // target throws ClassCastException here.
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }

        /**
         * When the call is dispatched, this method does not assign the field, so filmCode changes
         * only if the dispatch target writes it.
         */
        public final void setFilmCode(@Nullable String filmCode) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "2")) {
                this.filmCode = filmCode;
            } else {
                // The argument array puts the receiver first and the new value second, matching
                // the getter's layout with one extra slot.
                iSurgeon.surgeon$dispatch("2", new Object[]{this, filmCode});
            }
        }

        /**
         * This is the second pair, using keys "3" for the getter and "4" for the setter.
         */
        @Nullable
        public final String getFilmName() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "3")) {
                return this.filmName;
            }
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }

        /**
         * Passing null clears the name. No check stops a null or empty value.
         */
        public final void setFilmName(@Nullable String filmName) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "4")) {
                this.filmName = filmName;
            } else {
                iSurgeon.surgeon$dispatch("4", new Object[]{this, filmName});
            }
        }

        @Nullable
        public final String getFilmPoster() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "5")) {
                return this.filmPoster;
            }
            return (String) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }

        public final void setFilmPoster(@Nullable String filmPoster) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "6")) {
                this.filmPoster = filmPoster;
            } else {
                iSurgeon.surgeon$dispatch("6", new Object[]{this, filmPoster});
            }
        }

        /**
         * This is the fourth pair, using keys "7" and "8". The type is free text with no fixed set
         * of values enforced.
         */
        @Nullable
        public final String getFilmType() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "7")) {
                return this.filmType;
            }
            return (String) iSurgeon.surgeon$dispatch("7", new Object[]{this});
        }

        public final void setFilmType(@Nullable String filmType) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "8")) {
                this.filmType = filmType;
            } else {
                iSurgeon.surgeon$dispatch("8", new Object[]{this, filmType});
            }
        }

        @Nullable
        public final String getFilmDirector() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "9")) {
                return this.filmDirector;
            }
            return (String) iSurgeon.surgeon$dispatch("9", new Object[]{this});
        }

        public final void setFilmDirector(@Nullable String filmDirector) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "10")) {
                this.filmDirector = filmDirector;
            } else {
                iSurgeon.surgeon$dispatch("10", new Object[]{this, filmDirector});
            }
        }

        @Nullable
        public final String getFilmStar() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "11")) {
                return this.filmStar;
            }
            return (String) iSurgeon.surgeon$dispatch("11", new Object[]{this});
        }

        public final void setFilmStar(@Nullable String filmStar) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "12")) {
                this.filmStar = filmStar;
            } else {
                iSurgeon.surgeon$dispatch("12", new Object[]{this, filmStar});
            }
        }

        @Nullable
        public final String getFilmLanguage() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "13")) {
                return this.filmLanguage;
            }
            return (String) iSurgeon.surgeon$dispatch("13", new Object[]{this});
        }

        public final void setFilmLanguage(@Nullable String filmLanguage) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "14")) {
                this.filmLanguage = filmLanguage;
            } else {
                iSurgeon.surgeon$dispatch("14", new Object[]{this, filmLanguage});
            }
        }

        @Nullable
        public final String getFilmSubtitles() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "15")) {
                return this.filmSubtitles;
            }
            return (String) iSurgeon.surgeon$dispatch("15", new Object[]{this});
        }

        public final void setFilmSubtitles(@Nullable String filmSubtitles) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "16")) {
                this.filmSubtitles = filmSubtitles;
            } else {
                iSurgeon.surgeon$dispatch("16", new Object[]{this, filmSubtitles});
            }
        }

        /**
         * Uses key "17". It returns the stored text unchanged, so any formatting is left to the
         * caller.
         */
        @Nullable
        public final String getFilmDuration() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "17")) {
                return this.filmDuration;
            }
            return (String) iSurgeon.surgeon$dispatch("17", new Object[]{this});
        }

        public final void setFilmDuration(@Nullable String filmDuration) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "18")) {
                this.filmDuration = filmDuration;
            } else {
                iSurgeon.surgeon$dispatch("18", new Object[]{this, filmDuration});
            }
        }

        /**
         * Uses keys "19" and "20", in the same order as the field declarations.
         */
        @Nullable
        public final String getFilmVersion() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "19")) {
                return this.filmVersion;
            }
            return (String) iSurgeon.surgeon$dispatch("19", new Object[]{this});
        }

        public final void setFilmVersion(@Nullable String filmVersion) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "20")) {
                this.filmVersion = filmVersion;
            } else {
                iSurgeon.surgeon$dispatch("20", new Object[]{this, filmVersion});
            }
        }

        @Nullable
        public final String getFilmClassification() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "21")) {
                return this.filmClassification;
            }
            return (String) iSurgeon.surgeon$dispatch("21", new Object[]{this});
        }

        public final void setFilmClassification(@Nullable String filmClassification) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "22")) {
                this.filmClassification = filmClassification;
            } else {
                iSurgeon.surgeon$dispatch("22", new Object[]{this, filmClassification});
            }
        }

        @Nullable
        public final String getFilmSchedule() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "23")) {
                return this.filmSchedule;
            }
            return (String) iSurgeon.surgeon$dispatch("23", new Object[]{this});
        }

        public final void setFilmSchedule(@Nullable String filmSchedule) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "24")) {
                this.filmSchedule = filmSchedule;
            } else {
                iSurgeon.surgeon$dispatch("24", new Object[]{this, filmSchedule});
            }
        }

        /**
         * Key "25"; the value is returned exactly as set, with no encoding or trimming.
         */
        @Nullable
        public final String getActionLinkUrl() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "25")) {
                return this.actionLinkUrl;
            }
            return (String) iSurgeon.surgeon$dispatch("25", new Object[]{this});
        }

        public final void setActionLinkUrl(@Nullable String actionLinkUrl) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "26")) {
                this.actionLinkUrl = actionLinkUrl;
            } else {
                iSurgeon.surgeon$dispatch("26", new Object[]{this, actionLinkUrl});
            }
        }

        /**
         * This is the last pair in this class, using keys "27" and "28".
         */
        @Nullable
        public final String getFilmDetailUrl() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "27")) {
                return this.filmDetailUrl;
            }
            return (String) iSurgeon.surgeon$dispatch("27", new Object[]{this});
        }

        public final void setFilmDetailUrl(@Nullable String filmDetailUrl) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "28")) {
                this.filmDetailUrl = filmDetailUrl;
            } else {
                iSurgeon.surgeon$dispatch("28", new Object[]{this, filmDetailUrl});
            }
        }
    }

    /**
     * Uses the outer class's key "1". The nested object is returned as held, so changes made
     * through its setters show up in this bean.
     */
    @Nullable
    public final OverseaFilmInfo getOverseaFilmInfo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            return this.overseaFilmInfo;
        }
        return (OverseaFilmInfo) iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }

    /**
     * Uses key "2". Passing null detaches the film info, and getOverseaFilmInfo then returns null.
     */
    public final void setOverseaFilmInfo(@Nullable OverseaFilmInfo overseaFilmInfo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            this.overseaFilmInfo = overseaFilmInfo;
        } else {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, overseaFilmInfo});
        }
    }
}
