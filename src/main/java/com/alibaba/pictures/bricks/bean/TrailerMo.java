/*
 * Serializable wrapper around one image URL; equality and the hash code come from that URL alone.
 */
package com.alibaba.pictures.bricks.bean;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.Objects;

public class TrailerMo implements Serializable {
    public String imageUrl;

    /**
     * Two instances are equal when their imageUrl strings match or are both null, so lists of
     * trailers compare by content.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        TrailerMo trailerMo = (TrailerMo) other;
        return Objects.equals(imageUrl, trailerMo.imageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(imageUrl);
    }
}
