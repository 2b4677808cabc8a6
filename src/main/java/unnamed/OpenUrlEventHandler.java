/*
 * Handles an event whose arguments are read by position: a URL string, a JSONArray made into a
 * Bundle, a tracking JSONArray and an optional extra JSONArray. It then navigates to the URL and,
 * if there is enough tracking data, reports an event.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.dinamicx.DXRuntimeContext;

public class OpenUrlEventHandler extends com.taobao.android.dinamicx.a_2 {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void handleEvent(BaseEvent baseEvent, Object[] objArr, DXRuntimeContext dXRuntimeContext) {
        String string;
        JSONArray jSONArray;
        Bundle bundle;
        JSONArray jSONArray2;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, baseEvent, objArr, dXRuntimeContext});
        } else if (objArr != null && objArr.length > 0) {
            if (ArrayUtils.sizeOfObjects(objArr) < 1 || objArr[0] == null || !(objArr[0] instanceof String)) {
                string = "";
            } else {
                string = (String) objArr[0];
            }
            // jSONArray is assigned inside the condition itself; an array whose
            // JsonBundles.getSize is not positive leaves bundle null.
            if (ArrayUtils.sizeOfObjects(objArr) < 2 || objArr[1] == null || !(objArr[1] instanceof JSONArray) || JsonBundles.getSize((jSONArray = (JSONArray) objArr[1])) <= 0) {
                bundle = null;
            } else {
                bundle = JsonBundles.toBundle(jSONArray);
            }
            if (ArrayUtils.sizeOfObjects(objArr) < 3 || objArr[2] == null || !(objArr[2] instanceof JSONArray)) {
                jSONArray2 = null;
            } else {
                jSONArray2 = (JSONArray) objArr[2];
            }
            JSONArray jSONArray3 = null;
            if (ArrayUtils.sizeOfObjects(objArr) >= 4 && objArr[3] != null && (objArr[3] instanceof JSONArray)) {
                jSONArray3 = (JSONArray) objArr[3];
            }
            // Navigation always gets a non-null Bundle, which is empty when no parameters came in.
            if (bundle == null) {
                bundle = new Bundle();
            }
            if (!TextUtils.isEmpty(string)) {
                if (string.contains("damai://") || string.contains("http")) {
                    NavigatorProxy.instance.handleUrl(dXRuntimeContext.getContext(), string, bundle);
                } else {
                    UriNavigator.navigate(string, NavigatorProxy.instance, dXRuntimeContext.getContext(), bundle);
                }
                // Tracking runs only after a non-empty URL, and only when the third argument has
                // at least three entries; jSONArray3 may still be null here.
                if (JsonBundles.getSize(jSONArray2) >= 3) {
                    TrackingReporter.trackEvent(jSONArray2, jSONArray3);
                }
            }
        }
    }
}
