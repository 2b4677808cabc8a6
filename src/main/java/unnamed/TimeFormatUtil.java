/*
 * Formats epoch milliseconds as month, day and 24-hour time in GMT+8. It keeps one
 * SimpleDateFormat per thread because a single instance is not safe to share between threads.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatUtil {
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    private final static ThreadLocal<SimpleDateFormat> threadDateFormat = new ThreadLocal<SimpleDateFormat>() {
        private static transient ISurgeon $surgeonFlag;

        @NonNull
        @Override
        protected SimpleDateFormat initialValue() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (SimpleDateFormat) surgeon.surgeon$dispatch("1", new Object[]{this});
            }
            // The zone set here stays on the thread's instance, while the pattern is replaced on
            // every formatMonthDayTime call.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            return sdf;
        }
    };

    @NonNull
    public static String formatMonthDayTime(long millis) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{millis});
        }
        String timeStr = "";
        SimpleDateFormat format = threadDateFormat.get();
        // The null case only arises if the hook's initialValue returns null, and the result is
        // then an empty string.
        if (format != null) {
            // applyPattern changes the thread's shared instance. Millis 0 gives 1970-01-01 08:00
            // in GMT+8, which formats as "1月1日08:00".
            format.applyPattern("M月d日HH:mm");
            timeStr = format.format(millis);
        }
        return timeStr;
    }
}
