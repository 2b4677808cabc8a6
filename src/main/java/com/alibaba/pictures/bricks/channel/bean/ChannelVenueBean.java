/*
 * Carries a venue's display data as nullable fields that Java serialization can carry along: fan
 * and project counts, head picture, nickname, tag type and a list of title/subtitle tags. Every
 * getter and setter first asks InstrumentAPI.support whether the class's static $surgeonFlag
 * handles that method's string key. If it does, the call goes to surgeon$dispatch with this (and,
 * for setters, the new value), and the field is left alone. Keys pair up per property: an odd
 * number for the getter and the next even number for its setter. The nested VenueTag keeps its own
 * flag and its own key set.
 */
package com.alibaba.pictures.bricks.channel.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/*
 * 场馆相关类
 */
public final class ChannelVenueBean implements Serializable {
    /**
     * Shared by every instance of this class but not by VenueTag, which declares its own; being
     * static, it is never written into a serialized object.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * All six properties start as null and stay null until a setter or deserialization fills them,
     * so callers of the getters must handle null.
     */
    @Nullable
    private Long fansNum;
    @Nullable
    private String headPic;
    @Nullable
    private String nickname;
    @Nullable
    private Long projectCount;
    @Nullable
    private String tagType;
    @Nullable
    private List<VenueTag> tags;

    @Nullable
    public final Long getFansNum() {
        // The flag is read into a local once so that the support check and the dispatch use the
        // same reference, even if the static field changes between them.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            // Casts the dispatch result to Long, so any other non-null result type throws
            // ClassCastException here.
            return (Long) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.fansNum;
    }

    @Nullable
    public final String getHeadPic() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.headPic;
    }

    @Nullable
    public final String getNickname() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.nickname;
    }

    @Nullable
    public final Long getProjectCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Long) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.projectCount;
    }

    @Nullable
    public final String getTagType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this.tagType;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final List<VenueTag> getTags() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            // The cast is unchecked, so the element types of a dispatched list are not verified
            // until elements are read.
            return (List<VenueTag>) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        // Returns the stored list itself, so changes a caller makes to it change this bean's tags.
        return this.tags;
    }

    public final void setFansNum(@Nullable Long fansNum) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, fansNum});
            // Returning here skips the assignment below, so fansNum keeps its previous value
            // unless the dispatched code writes it; the other setters follow the same path.
            return;
        }
        this.fansNum = fansNum;
    }

    public final void setHeadPic(@Nullable String headPic) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, headPic});
            return;
        }
        this.headPic = headPic;
    }

    public final void setNickname(@Nullable String nickname) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, nickname});
            return;
        }
        this.nickname = nickname;
    }

    public final void setProjectCount(@Nullable Long projectCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, projectCount});
            return;
        }
        this.projectCount = projectCount;
    }

    public final void setTagType(@Nullable String tagType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, tagType});
            return;
        }
        this.tagType = tagType;
    }

    public final void setTags(@Nullable List<VenueTag> tags) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, tags});
            return;
        }
        // Keeps the caller's list reference rather than a copy; passing null clears the tags.
        this.tags = tags;
    }

    /**
     * One entry of the tags list, a title and a subtitle, both nullable; being Serializable lets a
     * list of these travel with the outer bean.
     */
    public static final class VenueTag implements Serializable {
        /**
         * Separate from the outer class's flag, so key "1" here means getTagTitle, while in
         * ChannelVenueBean it means getHeadPic.
         */
        private static transient ISurgeon $surgeonFlag;

        @Nullable
        private String tagSubTitle;
        @Nullable
        private String tagTitle;

        @Nullable
        public final String getTagSubTitle() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
            }
            return this.tagSubTitle;
        }

        @Nullable
        public final String getTagTitle() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
            }
            return this.tagTitle;
        }

        public final void setTagSubTitle(@Nullable String tagSubTitle) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, tagSubTitle});
                return;
            }
            this.tagSubTitle = tagSubTitle;
        }

        public final void setTagTitle(@Nullable String tagTitle) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, tagTitle});
                return;
            }
            this.tagTitle = tagTitle;
        }
    }
}
