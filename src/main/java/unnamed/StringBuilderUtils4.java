package unnamed;

/**
 * Appends the float's text form and then the char to the caller's builder, mutating it, and
 * returns the builder's whole contents as a String. For example, "w=" with 1.5f and 'x' gives
 * "w=1.5x".
 */
public final class StringBuilderUtils4 {

    public static String appendFloatAndChar(StringBuilder stringBuilder, float value, char suffix){
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }
}
