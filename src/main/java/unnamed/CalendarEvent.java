/*
 * Calendar event model built from a JSON object, with a static parser that turns date strings into
 * epoch milliseconds. The constructor copies the text fields and derives a uid by hashing sourceId
 * and eventId. It converts the start and end dates through parseDate and parses the reminder and
 * recurrence counts from strings. parseDate first lets the instrumentation hook supply the result.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.CryptoUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarEvent {
    private static transient ISurgeon $surgeonFlag;
    public String description;
    public long endTime;
    public String frequency;
    public String location;
    public int recurrenceCount;
    public int remindMinutes;
    public long startTime;
    public String title;
    public String uid;
    public long updateTime;

    public CalendarEvent() {
    }

    /**
     * When z is true, a missing sourceId or eventId stops construction with a plain Exception;
     * otherwise the uid is built from whatever getString returns. A null JSON object leaves every
     * field at its default.
     */
    public CalendarEvent(JSONObject jSONObject, boolean z) throws Exception {
        if (jSONObject != null) {
            this.title = jSONObject.getString("title");
            if (z && (!jSONObject.containsKey("sourceId") || !jSONObject.containsKey("eventId"))) {
                throw new Exception();
            }
            // The uid is CAL_ plus the md5 of sourceId, a hash sign and eventId, so the same pair
            // always gives the same uid.
            this.uid = "CAL_" + CryptoUtil.md5(jSONObject.getString("sourceId") + "#" + jSONObject.getString("eventId"));
            String string = jSONObject.getString("startDate");
            String string2 = jSONObject.getString("endDate");
            this.description = jSONObject.getString("description");
            jSONObject.getString("link");
            this.location = jSONObject.getString("location");
            // Both dates must be non-empty for either time to be set; otherwise startTime and
            // endTime stay 0.
            if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(string2)) {
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                this.startTime = parseDate(string);
                this.endTime = parseDate(string2);
            }
            if (jSONObject.containsKey("remind")) {
                // Integer.parseInt throws NumberFormatException on a non-numeric value, which
                // leaves the constructor as its declared Exception.
                this.remindMinutes = Integer.parseInt(jSONObject.getString("remind"));
            }
            if (jSONObject.containsKey("recurrenceTimes")) {
                this.recurrenceCount = Integer.parseInt(jSONObject.getString("recurrenceTimes"));
            }
            this.frequency = jSONObject.getString("frequency");
        }
    }

    public static long parseDate(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Long) iSurgeon.surgeon$dispatch("1", new Object[]{str})).longValue();
        }
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        Date date = null;
        // A dash selects the separated pattern with a space before the time; otherwise the
        // fourteen-digit compact pattern is tried. Both parse in the default time zone.
        if (str.contains("-")) {
            try {
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                date = new SimpleDateFormat("yyyyMMddHHmmss").parse(str);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Empty input and parse failures both return 0, the same value as an epoch-zero date.
        return date != null ? date.getTime() : 0;
    }
}
