/*
 * Callback that receives a context together with a JSON configuration object.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public interface JsonHandler extends Marker {
    void handle(Context context, JSONObject config);
}
