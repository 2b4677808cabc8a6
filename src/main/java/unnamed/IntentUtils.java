package unnamed;

import android.content.Intent;

import com.taobao.movie.android.commonui.utils.IntentUtil;

/**
 * Reads a whole-number extra that may have been put as an int or as text (IntentUtil); the default
 * when it is neither.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    public static int getIntOrDefault(Intent intent, String name, int defaultValue) {
        return IntentUtil.getIntExtraSafe(intent, name, defaultValue);
    }

    public static int getIntExtra(Intent intent, String name, int defaultValue) {
        return IntentUtil.getIntExtraSafe(intent, name, defaultValue);
    }
}
