package unnamed;

/** Cashier trace points (category, point, trace parameters); logged. */
public class Stat {
    public static void record(String category, String point, String params) {
        MspLogger.log(4, "msp", "Stat", category + " " + point + " " + params);
    }
}
