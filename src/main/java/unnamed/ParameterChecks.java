package unnamed;

/** Null checks of constructor arguments: pairs of (value, parameter name). */
public final class ParameterChecks {

    private ParameterChecks() {
    }

    /** Throws NullPointerException naming the first parameter whose value is null. */
    public static void checkNotNull(Object... valuesAndNames) {
        for (int i = 0; i + 1 < valuesAndNames.length; i += 2) {
            if (valuesAndNames[i] == null) {
                throw new NullPointerException("Parameter specified as non-null is null: " + valuesAndNames[i + 1]);
            }
        }
    }
}
