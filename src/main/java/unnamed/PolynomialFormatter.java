package unnamed;

/** A count followed by its unit, e.g. (builder, 2, '张') gives "2张". */
public final class PolynomialFormatter {

    private PolynomialFormatter() {
    }

    public static String format(StringBuilder builder, int count, char unit) {
        return builder.append(count).append(unit).toString();
    }
}
