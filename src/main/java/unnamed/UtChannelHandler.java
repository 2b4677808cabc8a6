/*
 * Flutter method channel handler for tracking calls on a fixed channel name. "exposure" and
 * "click" calls become exposure and click events built by UtTracker, while "pageAppear" and
 * "updatePageName" update the page name. Arguments come as a map, and the optional keys are
 * applied only when they are present and non-null. Once the work is done, the call is answered
 * with a null success, which is also the reply for unknown method names.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.ExposureDog;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class UtChannelHandler extends BaseMethodHandler {
    private UtTracker tracker = UtTracker.INSTANCE;

    @Override
    protected String getChannelName() {
        return "cn.movieshow.app/UT";
    }

    @Override
    public void onMethodCall(@NonNull @NotNull MethodCall methodCall, @NonNull @NotNull MethodChannel.Result result) {
        // The arguments are treated as a map: block, spm, ctrlName and pageName values are cast to
        // String, openPage to Boolean and params to Map.
        Map map = (Map) methodCall.arguments;
        String method = methodCall.method;
        switch (method) {
            case "exposure":
                ExposureDog exposureDog = this.tracker.newExposureDog().setBlock((String) map.get("block"));
                if (map.containsKey("spm") && map.get("spm") != null) {
                    exposureDog.setSpm((String) map.get("spm"));
                }
                if (map.containsKey("params") && map.get("params") != null) {
                    exposureDog.setParams((Map) map.get("params"));
                }
                exposureDog.expose();
                break;
            case "click":
                ClickCat clickCat = this.tracker.newClickCat().setControlName((String) map.get("ctrlName"));
                if (map.containsKey("openPage") && map.get("openPage") != null) {
                    clickCat.setOpenPage((Boolean) map.get("openPage"));
                }
                if (map.containsKey("spm") && map.get("spm") != null) {
                    clickCat.setSpm((String) map.get("spm"));
                }
                if (map.containsKey("params") && map.get("params") != null) {
                    clickCat.setParams((Map) map.get("params"));
                }
                clickCat.send();
                break;
            case "pageAppear":
                // Both page methods do the same thing. A missing pageName key leaves the page name
                // unchanged, while a key that is present with a null value is still passed on.
                if (map.containsKey("pageName")) {
                    getPage().updatePageName((String) map.get("pageName"));
                }
                break;
            case "updatePageName":
                if (map.containsKey("pageName")) {
                    getPage().updatePageName((String) map.get("pageName"));
                }
                break;
            default:
                break;
        }
        result.success(null);
    }
}
