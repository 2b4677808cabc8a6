package unnamed;

/**
 * A user's score as the lists show it: the 10-point value with "分" (8 -> "8分"), as the comment
 * editor labels the stars.
 */
public final class ScoreUtils {

    private ScoreUtils() {
    }

    public static String formatScore(int remark) {
        return remark + "分";
    }
}
