/*
 * Appends the index, the text, the item's hash code and the file path with no separators; e.g. 3,
 * "ab", hash 42 and "/x" give "3ab42/x".
 */
package unnamed;

public final class HashAppender {

    public static void appendParts(StringBuilder layoutBuilder, int i, String text,
                                   com.brinoro.implement.e.b item, String filePath) {
        layoutBuilder.append(i)
                .append(text)
                .append(item.hashCode())
                .append(filePath);

    }
}
