/*
 * Builds a StringBuilder holding the old image URL, the two history prefixes, the image size and
 * the trimming prefix in that order; a null oldImgUrl throws NullPointerException.
 */
package unnamed;

public final class StringConcat3 {

    public static StringBuilder concat(String oldImgUrl, String notResizableHistoryPrefix, String qualityHistoryPrefix, final String imgSize, String trimmingHistoryPrefix) {
        return new StringBuilder(oldImgUrl).append(notResizableHistoryPrefix)
            .append(qualityHistoryPrefix).append(imgSize).append(trimmingHistoryPrefix);
    }
}
