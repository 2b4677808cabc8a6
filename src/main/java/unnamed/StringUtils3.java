package unnamed;

public final class StringUtils3 {
    /**
     * Appends k in decimal, e.g. ("id", 7) gives "id7", and a null cat gives "null7".
     */
    public static String appendInt(String cat, int k) {
        return cat + k;
    }
}
