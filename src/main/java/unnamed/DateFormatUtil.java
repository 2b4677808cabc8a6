package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The "yyyy-MM-dd" form in which dates are shown and compared. */
public class DateFormatUtil {

    public static DateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    /** The date as "yyyy-MM-dd", or null for no date. */
    public static String formatDisplayDate(Date date) {
        return date == null ? null : getDateFormat().format(date);
    }
}
