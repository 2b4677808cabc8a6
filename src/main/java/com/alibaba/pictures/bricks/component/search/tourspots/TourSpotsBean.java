/*
 * Holds the data of one tour spot entry: nullable id, name, name tag, lowest price text, vertical
 * picture, distance text and a list of promotion tags, plus a nested tag type with string fields
 * and an int sub type. Both classes are Serializable and are built by calling setters, with no
 * constructor logic. Every getter and setter follows the same two-step path: it reads the class's
 * static $surgeonFlag and asks InstrumentAPI.support whether that method's key is handled. If it
 * is, the call goes to surgeon$dispatch with the instance (and the new value) and the field is
 * neither read nor written. Otherwise the accessor reads or assigns the field directly.
 */
package com.alibaba.pictures.bricks.component.search.tourspots;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class TourSpotsBean implements Serializable {
    /**
     * Each accessor copies this into a local first, so the support check and the dispatch use the
     * same hook object even if the static field changes between them.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String id;

    @Nullable
    private String name;
    @Nullable
    private String nameTag;

    @Nullable
    private String priceLow;

    @Nullable
    private String verticalPic;

    /**
     * The setter stores the caller's list reference as is, so later changes to that list show
     * through getMarketPromotionTags.
     */
    @Nullable
    private List<CommonMarketTagBean> marketPromotionTags;

    @Nullable
    private String distanceStr;

    @Nullable
    public final String getDistanceStr() {
        ISurgeon surgeon = $surgeonFlag;
        // Getter and setter of one field use different keys, and each key here is unique within
        // this class; when the key is supported, the dispatch result replaces the field value
        // entirely.
        if (InstrumentAPI.support(surgeon, "9")) {
            // The result is cast to String, so a dispatch returning another type fails here with
            // ClassCastException.
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this.distanceStr;
    }

    @Nullable
    public final String getId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.id;
    }

    @Nullable
    public final List<CommonMarketTagBean> getMarketPromotionTags() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            // The raw List cast is unchecked, so a wrong element type only surfaces when an
            // element is read as CommonMarketTagBean.
            return (List) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return this.marketPromotionTags;
    }

    @Nullable
    public final String getName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.name;
    }

    @Nullable
    public final String getNameTag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.nameTag;
    }

    @Nullable
    public final String getPriceLow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (String) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return this.priceLow;
    }

    @Nullable
    public final String getVerticalPic() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.verticalPic;
    }

    public final void setDistanceStr(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            // Returning right after the dispatch skips the assignment below, so the field keeps
            // its old value when the key is handled.
            surgeon.surgeon$dispatch("10", new Object[]{this, str});
            return;
        }
        this.distanceStr = str;
    }

    public final void setId(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, str});
            return;
        }
        this.id = str;
    }

    public final void setMarketPromotionTags(@Nullable List<CommonMarketTagBean> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, list});
            return;
        }
        // Null is accepted and stored, so callers of the getter must handle a null list as well as
        // an empty one.
        this.marketPromotionTags = list;
    }

    public final void setName(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, str});
            return;
        }
        this.name = str;
    }

    public final void setNameTag(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, str});
            return;
        }
        this.nameTag = str;
    }

    public final void setPriceLow(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, str});
            return;
        }
        this.priceLow = str;
    }

    public final void setVerticalPic(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, str});
            return;
        }
        this.verticalPic = str;
    }

    /**
     * Describes one promotion tag shown on an entry; it follows the same hook-then-field pattern
     * as the outer class.
     */
    public static final class CommonMarketTagBean implements Serializable {
        /**
         * This hook is separate from the outer class's, so a key such as "9" here addresses
         * getPrefix, not the outer getDistanceStr.
         */
        private static transient ISurgeon $surgeonFlag;

        @Nullable
        private String prefix;

        @Nullable
        private String shortTag;
        /**
         * Being a primitive, subType reads as 0 until set, unlike the string fields, which read as
         * null.
         */
        private int subType;

        @Nullable
        private String tag;

        @Nullable
        private String type;

        @Nullable
        private String value;

        @Nullable
        public final String getPrefix() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "9")) {
                return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
            }
            return this.prefix;
        }

        @Nullable
        public final String getShortTag() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
            }
            return this.shortTag;
        }

        public final int getSubType() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "11")) {
                // The dispatch result is unboxed from Integer, so a null result throws
                // NullPointerException instead of returning 0.
                return ((Integer) surgeon.surgeon$dispatch("11", new Object[]{this})).intValue();
            }
            return this.subType;
        }

        @Nullable
        public final String getTag() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
            }
            return this.tag;
        }

        @Nullable
        public final String getType() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
            }
            return this.type;
        }

        @Nullable
        public final String getValue() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
            }
            return this.value;
        }

        public final void setPrefix(@Nullable String str) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon.surgeon$dispatch("10", new Object[]{this, str});
                return;
            }
            this.prefix = str;
        }

        public final void setShortTag(@Nullable String str) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon.surgeon$dispatch("8", new Object[]{this, str});
                return;
            }
            this.shortTag = str;
        }

        public final void setSubType(int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "12")) {
                // The int is boxed with Integer.valueOf because dispatch takes its arguments as an
                // Object array.
                surgeon.surgeon$dispatch("12", new Object[]{this, Integer.valueOf(i)});
                return;
            }
            this.subType = i;
        }

        public final void setTag(@Nullable String str) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, str});
                return;
            }
            this.tag = str;
        }

        public final void setType(@Nullable String str) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, str});
                return;
            }
            this.type = str;
        }

        public final void setValue(@Nullable String str) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, str});
                return;
            }
            this.value = str;
        }
    }
}
