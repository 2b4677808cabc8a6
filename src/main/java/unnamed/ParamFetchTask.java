/*
 * Background task that looks up one parameter for a photo-taking activity and caches any non-empty
 * value in that activity's map under the same key.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.security.realidentity.ui.activity.RPTakePhotoActivity;

import java.util.HashMap;

import security.identity.sdk.core.params.ParamProvider;

public class ParamFetchTask extends AsyncTask {

    public final RPTakePhotoActivity activity;

    public ParamFetchTask(RPTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // Expects execute to be given at least one string; the first is the key and any further
        // ones are ignored.
        String[] strings = (String[]) params;
        String value = ParamProvider.getParam(strings[0], this.activity);
        if (!TextUtils.isEmpty(value)) {
            HashMap<String, String> values = this.activity.v;
            if (values != null) {
                values.put(strings[0], value);
            }
        }
        // Returns null, so the map is the only output.
        return null;
    }
}
