/*
 * Tracks whether a "project seen" timestamp, kept as a decimal string in SharedPrefsStore, is
 * older than a day. Call recordProjectSeeTime to stamp the current time, and
 * isProjectSeeTimeExpired later to test it. Both methods first offer the call to the surgeon flag
 * and return early when it supports the method id.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ProjectSeeTimeHelper {
    private static transient ISurgeon $surgeonFlag;
    private static final String PROJECT_SEE_TIME = "projectSeeTime";

    public static boolean isProjectSeeTimeExpired() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[0]);
        }
        long curTime = System.currentTimeMillis();
        String spTimeStr = SharedPrefsStore.getString(PROJECT_SEE_TIME);
        long spTime = 0L;
        try {
            // A missing or non-numeric value throws here and is caught, which leaves spTime at 0.
            spTime = Long.parseLong(spTimeStr);
        } catch (Exception e) {
            // ignore
        }
        // Expired when no valid time is stored, or when more than 86,400,000 ms have passed. For
        // example, a time stored at 1,000 is expired at 86,401,001 but not at exactly 86,401,000.
        // If the clock moves back, the difference is negative and the entry is not expired.
        return spTime == 0 || curTime - spTime > 24 * 60 * 60 * 1000;
    }

    public static void recordProjectSeeTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[0]);
            return;
        }
        // Stores the current epoch milliseconds as decimal text, replacing any earlier value.
        SharedPrefsStore.putString(PROJECT_SEE_TIME, "" + System.currentTimeMillis());
    }
}
