/*
 * Serializable pairing of up to two ScoreDetail objects with favor and watch figures, compared by
 * value across all five fields.
 */
package com.alibaba.pictures.bricks.bean;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.Objects;

public class ScoreAndFavor implements Serializable {

    public ScoreDetail score;
    public ScoreDetail score2nd;
    /**
     * Boxed, so a count can be null, which equals treats as different from zero.
     */
    public Integer favorCount;
    public String favorCountDesc;
    public Integer watchCount;

    /**
     * Nested scores are compared through ScoreDetail.equals. Two instances match only when both
     * scores, both counts and the description are each equal, or null on both sides.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        ScoreAndFavor that = (ScoreAndFavor) other;
        return Objects.equals(score, that.score)
                && Objects.equals(score2nd, that.score2nd)
                && Objects.equals(favorCount, that.favorCount)
                && Objects.equals(favorCountDesc, that.favorCountDesc)
                && Objects.equals(watchCount, that.watchCount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(score, score2nd, favorCount, favorCountDesc, watchCount);
    }
}
