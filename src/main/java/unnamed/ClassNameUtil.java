/*
 * Appends clazz.getName() to the caller's builder, which keeps the added text, and returns the
 * builder's whole content, including anything it held before.
 */
package unnamed;

public final class ClassNameUtil {
    public static String appendClassName(Class clazz, StringBuilder stringBuilder) {
        stringBuilder.append(clazz.getName());
        return stringBuilder.toString();
    }
}
