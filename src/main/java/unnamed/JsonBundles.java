/*
 * Turns a flat JSON array of alternating keys and values into an Android Bundle of strings. A
 * null-safe size helper bounds the walk over the array.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class JsonBundles {
    private static transient ISurgeon $surgeonFlag;

    public static int getSize(JSONArray jsonArray) {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI supports this key, the call goes to the surgeon dispatcher and its
        // result is returned, and the code below is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{jsonArray});
        }

        // A null array counts as size 0, so toBundle returns an empty Bundle for it without
        // touching the array.
        int i = 0;
        if (jsonArray != null) {
            i = jsonArray.size();
        }
        return i;
    }

    public static Bundle toBundle(JSONArray jsonArray) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Bundle) surgeon.surgeon$dispatch("3", new Object[]{jsonArray});
        }

        Bundle bundle = new Bundle();
        int size = getSize(jsonArray);
        // Steps two at a time. For example, ["a","1","b"] gives a="1" and b="", because the
        // trailing key has no partner value.
        for (int i = 0; i < size; i += 2) {
            String string = jsonArray.getString(i);
            int i2 = i + 1;
            String str = "";
            String string2 = i2 < size ? jsonArray.getString(i2) : str;
            // Entries whose key is null or empty are skipped, and a null value is stored as the
            // empty string.
            if (!TextUtils.isEmpty(string)) {
                if (string2 != null) {
                    str = string2;
                }
                bundle.putString(string, str);
            }
        }
        return bundle;
    }
}
