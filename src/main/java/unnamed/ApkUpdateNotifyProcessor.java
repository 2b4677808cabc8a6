/*
 * Decides whether an APK update reminder may go on, by keeping a per-version, per-day count in the
 * "notification_record" SharedPreferences and comparing it with the update's remindCount. execute
 * casts the task context, returns early on the b(), e and a() checks, then reads today's count
 * through NotificationRecord. If the limit is reached, it writes -52 into b and sets k; otherwise
 * it raises the stored count by one. Starting a fresh count clears the whole preferences file, so
 * only the current version-and-day key is kept.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.update.apk.ApkUpdateContext;
import com.taobao.update.apk.MainUpdateData;
import com.taobao.update.framework.Processor;
import com.taobao.update.framework.UpdateRuntime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Determines whether to show an update notification, limiting how often
 * it is shown per version and day (counted in SharedPreferences).
 */
public class ApkUpdateNotifyProcessor implements Processor {

    public static class NotificationRecord {

        /**
         * The key is the version followed by today's date in the default locale, so a new key and
         * a fresh count start each calendar day. An empty version gives "".
         */
        private static String buildKey(String version) {
            // version followed by today's yyyy-MM-dd
            if (TextUtils.isEmpty(version)) {
                return "";
            }
            return StringConcatHelper.concat(version, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        }

        public static int getShownCount(String version) {

            if (TextUtils.isEmpty(version)) {
                // -1 is also the value for a missing key, so callers treat "no version" and "not
                // shown yet today" alike.
                return -1;
            }
            SharedPreferences sp = UpdateRuntime.c().getSharedPreferences(
                "notification_record", Context.MODE_PRIVATE);

            // -1 is the default when nothing has been stored for this version today.
            final int CountAny = sp.getInt(buildKey(version), -1);

            return CountAny;
        }

        public static void recordShown(String version,int max) {
            if (TextUtils.isEmpty(version) || max <= 0) {
                return;
            }

            int countAny = getShownCount(version);
            SharedPreferences sp = UpdateRuntime.c().getSharedPreferences(
                "notification_record", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            String key = buildKey(version);
            // Covers a missing key (-1). clear() drops every other version and day first, so old
            // keys do not pile up in the file.
            if (countAny <= 0) {
                editor.clear();
                editor.putInt(key, 1);
            } else if (countAny < max) {
                editor.putInt(key, countAny + 1);
            }
            // commit() writes synchronously before returning.
            editor.commit();
        }
    }

    @Override
    public void execute(TaskContext2 monitor) {
        ApkUpdateContext context = (ApkUpdateContext)monitor;

        // When b() is true, sets a to false and b to -53, and stops before any count is read.
        if (context.b()) {
            context.a = false;
            context.b = -53;
            return;
        }

        if (!context.e) {
            return;
        }

        if (context.a()) {
            return;
        }

        MainUpdateData updateData = context.f;
        int countAny = NotificationRecord.getShownCount(updateData.version);
        int max = updateData.remindCount;
        // A remindCount of zero or less blocks every reminder. With remindCount 2 and a stored
        // count of 2, this sets a false, b -52 and k true.
        if (max <= 0 || countAny >= max) {
            context.a = false;
            context.b = -52;
            context.k = true;
            return;
        }

        // Reached only when count < max, so recordShown always raises the count here, or starts it
        // at 1 from -1.
        NotificationRecord.recordShown(updateData.version,max);
    }

}
