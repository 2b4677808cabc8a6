/*
 * Serializable tag record whose type field takes one of the TYPE_ constants. It has value-based
 * equality, so tags can be compared or kept in hash-based collections. equals and hashCode cover
 * the same eight fields, so equal tags always get equal hash codes.
 */
package com.alibaba.pictures.bricks.bean;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.Objects;

public class RecommentTagVO implements Serializable {

    /**
     * Values for the type field; the numbers 5 and 10 have no constant in this class.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_EXIBITION = 1;
    public static final int TYPE_BILLBOARD = 2;
    public static final int TYPE_TEMPERARY = 3;
    public static final int TYPE_FESTIVAL = 4;

    public static final int TYPE_LUCK = 6;
    public static final int TYPE_EARLY_BIRD = 7;
    public static final int TYPE_PLATFORM_COUPON = 8;
    public static final int TYPE_BUY_ONE_GET_ONE_FREE_COUPON = 9;
    public static final int TYPE_DISCOUNT = 11;
    public static final int TYPE_FAMILY_TICKET = 12;

    public static final String TAGS_WANTED_WATCH = "我想看的";

    public String title;

    public String color;

    public int type;

    public int rankType;

    public String subTitle;

    public String tagDesc;

    public String jumpUrl; //点击跳转

    public String recentTimeDesc;

    /**
     * Compares the two ints directly and every String field through Objects.equals, so two nulls
     * count as equal. The classes must match exactly, so a subclass instance never equals a base
     * instance.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other)
            return true;

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        RecommentTagVO otherTag = (RecommentTagVO) other;
        if (this.type != otherTag.type
                || this.rankType != otherTag.rankType
                || !Objects.equals(this.title, otherTag.title)
                || !Objects.equals(this.color, otherTag.color)
                || !Objects.equals(this.subTitle, otherTag.subTitle)
                || !Objects.equals(this.tagDesc, otherTag.tagDesc)
                || !Objects.equals(this.jumpUrl, otherTag.jumpUrl)
                || !Objects.equals(this.recentTimeDesc, otherTag.recentTimeDesc)) {
            return false;
        }

        return true;
    }

    /**
     * Hashes exactly the fields that equals compares, so any two tags that are equal under equals
     * share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(title, color, type, rankType, subTitle, tagDesc, jumpUrl,recentTimeDesc);
    }
}
