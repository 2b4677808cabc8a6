package unnamed;

/** A string builder of the given capacity that starts with a text. */
public class DataStringBuilders {

    public static StringBuilder create(int capacity, String start) {
        return new StringBuilder(capacity).append(start);
    }
}
