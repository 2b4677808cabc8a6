/*
 * Maps a 0–10 score to a star rating from 0 to 5 in half steps by comparing the score times ten,
 * truncated, against fixed thresholds.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class StarRatingConverter {
    private static transient ISurgeon $surgeonFlag;

    public static final float toStarRating(double score) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (Float) $surgeonFlag.surgeon$dispatch("1", new Object[]{score});
        }

        // Scores at or below 0, or above 10, are treated as 0 and rate 0 stars.
        if (score <= 0 || score > 10) {
            score = 0;
        }
        // Because of truncation, 8.5 gives 85 and rates 4.5, 10 gives 100 and rates 5.0, and 0.5
        // gives 5, which is below the 10 needed for 0.5 stars.
        int start_times = (int) (score * 10);
        if (92 <= start_times && start_times < 101) {
            return 5.0f;
        }
        if (82 < start_times) {
            return 4.5f;
        }
        if (73 < start_times) {
            return 4.0f;
        }
        if (64 < start_times) {
            return 3.5f;
        }
        if (55 < start_times) {
            return 3.0f;
        }
        if (46 < start_times) {
            return 2.5f;
        }
        if (37 < start_times) {
            return 2.0f;
        }
        if (28 < start_times) {
            return 1.5f;
        }
        if (19 < start_times) {
            return 1.0f;
        }
        if (10 <= start_times) {
            return 0.5f;
        }

        return 0.0f;
    }
}
