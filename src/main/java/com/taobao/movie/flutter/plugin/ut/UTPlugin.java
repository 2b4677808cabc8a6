/*
 * Forwards tracking calls from Flutter's UT channel. Click and exposure calls become events built
 * and sent through the shared tracker, while pageAppear and updatePageName pass a page name to the
 * host activity. Method names are first mapped to a number and then dispatched. Every call, known
 * or not, is answered with a null success once dispatch ends.
 */
package com.taobao.movie.flutter.plugin.ut;

import androidx.annotation.NonNull;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.taobao.movie.flutter.plugin.MovieBasePlugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class UTPlugin extends MovieBasePlugin {
    private DogCat tracker = DogCat.INSTANCE;

    @Override
    public void onMethodCall(@NonNull @NotNull MethodCall call, @NonNull @NotNull MethodChannel.Result result) {
        Map arguments = (Map) call.arguments;
        String method = call.method;
        // An unknown method name keeps -1, matches no case below, and is still answered with
        // success(null) rather than notImplemented.
        int methodInt = -1;
        switch (method) {
            case "click":
                methodInt = 0;
                break;
            case "exposure":
                methodInt = 1;
                break;
            case "pageAppear":
                methodInt = 3;
                break;
            case "updatePageName":
                methodInt = 2;
                break;
            case "pageDisappear":
                methodInt = 4;
                break;
        }
        switch (methodInt) {
            case 0:
                // ctrlName is always passed. openPage, spm and params are applied only when
                // present and non-null, with openPage cast to Boolean and params to Map.
                ClickCat click = tracker.clickCat().setControlName((String) arguments.get("ctrlName"));
                if (arguments.containsKey("openPage") && arguments.get("openPage") != null) {
                    click.setFlag((Boolean) arguments.get("openPage"));
                }
                if (arguments.containsKey("spm") && arguments.get("spm") != null) {
                    click.setSpm((String) arguments.get("spm"));
                }
                if (arguments.containsKey("params") && arguments.get("params") != null) {
                    click.setParams((Map) arguments.get("params"));
                }
                click.send();
                break;
            case 1:
                // The exposure name comes from the block key; spm and params follow the same
                // present-and-non-null rule as for clicks.
                ExposureDog exposure = tracker.exposureDog().setExposureName((String) arguments.get("block"));
                if (arguments.containsKey("spm") && arguments.get("spm") != null) {
                    exposure.setSpm((String) arguments.get("spm"));
                }
                if (arguments.containsKey("params") && arguments.get("params") != null) {
                    exposure.setParams((Map) arguments.get("params"));
                }
                exposure.send();
                break;
            case 2:
                // updatePageName and pageAppear behave the same: when a pageName key is present,
                // the name goes to the activity returned by getActivity, which is set only while a
                // MovieFlutterActivity is attached.
                if (arguments.containsKey("pageName")) {
                    String pageName = (String) arguments.get("pageName");
                    getActivity().updatePageName(pageName);
                }
                break;
            case 3:
                if (arguments.containsKey("pageName")) {
                    String pageName = (String) arguments.get("pageName");
                    getActivity().updatePageName(pageName);
                }
                break;
            // pageDisappear sends no event here and is only acknowledged by the reply below.
            case 4:
                break;
        }
        result.success(null);
    }

    @Override
    protected String channelName() {
        return "cn.movieshow.app/UT";
    }
}
