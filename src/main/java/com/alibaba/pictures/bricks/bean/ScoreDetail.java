/*
 * Serializable score record whose scoreType holds NORMAL_SCORE or DIANYIN_SCORE. Equality and the
 * hash code are taken over all five fields.
 */
package com.alibaba.pictures.bricks.bean;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.Objects;

public class ScoreDetail implements Serializable {

    public static final int NORMAL_SCORE = 1; //普通评分
    public static final int DIANYIN_SCORE = 2; //点映评分

    /**
     * Boxed Double, so Objects.equals goes through Double.equals: NaN equals NaN, while 0.0 and
     * -0.0 are unequal.
     */
    public Double score;
    public String scoreName;
    public Integer scoreCount;
    public String scoreCountDesc;

    public Integer scoreType;

    /**
     * Every field must be equal, or null on both sides. ScoreAndFavor relies on this method to
     * compare its two nested scores.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        ScoreDetail that = (ScoreDetail) other;
        return Objects.equals(score, that.score)
                && Objects.equals(scoreName, that.scoreName)
                && Objects.equals(scoreCount, that.scoreCount)
                && Objects.equals(scoreCountDesc, that.scoreCountDesc)
                && Objects.equals(scoreType, that.scoreType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(score, scoreName, scoreCount, scoreCountDesc, scoreType);
    }
}
