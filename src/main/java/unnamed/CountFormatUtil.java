package unnamed;

/**
 * Count text for feeds and topics: 10000 and up with a unit, e.g. 14000 gives "1.4万" (see
 * CollectionUtils6.formatCount).
 */
public class CountFormatUtil {

    public static String formatCount(Integer count) {
        return CollectionUtils6.formatCount(count);
    }

    public static String formatCommentCount(Integer count) {
        return formatCount(count);
    }

    public static String formatFavorCount(Integer count) {
        return formatCount(count);
    }

    public static String formatFollowCount(Integer count) {
        return formatCount(count);
    }
}
