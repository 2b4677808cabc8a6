package unnamed;

public final class StringBuilderUtil2 {

    public static StringBuilder createBuilder(String str) {
        // A null str appends the four characters "null", as StringBuilder.append does.
        return new StringBuilder().append(str);
    }
}
