package unnamed;

import java.text.SimpleDateFormat;

/**
 * One SimpleDateFormat per thread (the class keeps state). It starts with the date-only pattern
 * "yyyy-MM-dd"; callers may apply another pattern to it.
 */
public class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {
    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }
}
