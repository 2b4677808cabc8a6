package unnamed;

import com.alipay.android.app.statistic.logfield.LogField;

/** Cashier statistics: events and caught exceptions. No statistic upload is part of this build: they are logged. */
public class StatisticCollector {
    public static void recordEvent(String name, LogField[] fields) {
        StringBuilder sb = new StringBuilder(name);
        if (fields != null) {
            for (LogField field : fields) {
                sb.append(' ').append(field.getName()).append('=').append(field.build());
            }
        }
        MspLogger.log(4, "msp", "StatisticCollector", sb.toString());
    }

    public static void recordException(String category, String name, Throwable e) {
        MspLogger.log(8, "msp", "StatisticCollector", category + " " + name);
        MspLogger.printException(e);
    }
}
