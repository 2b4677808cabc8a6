package unnamed;

/**
 * Scores are on a 10-point scale; rating bars and score icons show five stars, so a star is two
 * points.
 */
public final class RatingUtils {

    private RatingUtils() {
    }

    /** Stars for a rating bar. */
    public static float toRatingValue(double score) {
        return (float) (score / 2.0d);
    }

    public static float getRatingStars(double score) {
        return toRatingValue(score);
    }

    public static float toRating(double remark) {
        return toRatingValue(remark);
    }

    public static float remarkToRating(double remark) {
        return toRatingValue(remark);
    }

    /** The score as it is shown in text, on the 10-point scale. */
    public static double toDisplayScore(double score) {
        return score;
    }

    public static double getDisplayScore(double score) {
        return score;
    }

    /** Stars for the score icons; a missing remark gives 0. */
    public static float toIconScore(Double remark) {
        return remark == null ? 0f : toRatingValue(remark.doubleValue());
    }

    public static float getIconStars(Double remark) {
        return toIconScore(remark);
    }
}
