/*
 * Writes every map entry as a string into a private SharedPreferences file and commits once after
 * all puts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class PrefsWriter {

    public static void savePreferences(Context context, String prefName, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        if (editor != null) {
            for (String key : values.keySet()) {
                editor.putString(key, values.get(key));
            }
            // commit writes synchronously; its boolean result is dropped.
            editor.commit();
        }
    }

}
