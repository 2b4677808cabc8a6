/*
 * Appends an object and a char to the builder and returns all its text: "a" plus 1 and ',' gives
 * "a1,".
 */
package unnamed;

public final class StringAppender2 {
    public static String appendChar(StringBuilder paramStringBuilder, Object paramObject, char paramChar)
    {
        paramStringBuilder.append(paramObject);
        paramStringBuilder.append(paramChar);
        return paramStringBuilder.toString();
    }
}
