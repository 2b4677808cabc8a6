/*
 * Maps a score on a ten-point scale to a star rating in half-star steps from 0 to 5.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment.utils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class ScoreRuleKt {

    private static transient ISurgeon $surgeonFlag;

    public static final float convertScoreToStars(double score) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (Float) $surgeonFlag.surgeon$dispatch("1", new Object[]{score});
        }
        // Scores at or below zero or above 10 count as 0, which yields 0 stars.
        if (score <= 0 || score > 10.0) {
            score = 0.0;
        }
        // Truncates to tenths: 7.39 becomes 73, which fails the 73 bound and yields 3.5; 9.5
        // becomes 95 and yields 5.
        int originScore = (int) (score * 10);
        if (originScore >= 92 && originScore <= 100) {
            return 5f;
        }
        if (originScore > 82) {
            return 4.5f;
        }
        if (originScore > 73) {
            return 4.0f;
        }
        if (originScore > 64) {
            return 3.5f;
        }
        if (originScore > 55) {
            return 3.0f;
        }
        if (originScore > 46) {
            return 2.5f;
        }
        if (originScore > 37) {
            return 2.0f;
        }
        if (originScore > 28) {
            return 1.5f;
        }
        if (originScore > 19) {
            return 1.0f;
        }
        // Anything below 10, that is a score under 1.0, gives no stars.
        if (originScore >= 10) {
            return 0.5f;
        }
        return 0.0f;
    }
}
