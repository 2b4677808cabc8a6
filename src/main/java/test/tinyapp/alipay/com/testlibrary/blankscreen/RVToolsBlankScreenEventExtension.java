/*
 * Routes page-abnormal events to the blank-screen extension point when an app has opted in.
 * onPrepare subscribes this extension to "h5PageAbnormal"; executeSendEvent then reads the app's
 * start parameters and, on a match, builds a BlankScreenPoint for the current page and hands it
 * the event data. Both return paths give false.
 */
package test.tinyapp.alipay.com.testlibrary.blankscreen;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.point.error.BlankScreenPoint;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.mobile.nebulax.integration.base.extensions.BaseEventExtension;

import java.util.Set;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":mobile-nebulaintegration")
public class RVToolsBlankScreenEventExtension extends BaseEventExtension {
    @Override
    public void onInitialized() {

    }

    @Override
    public boolean executeSendEvent(String event, JSONObject data) {
        boolean match = false;
        try {
            Page page = getPage();
            if (page != null && page.getApp() != null) {
                // A missing key falls back to the empty default, so only an explicit value of YES,
                // in any letter case, turns dispatching on.
                match = "YES".equalsIgnoreCase(BundleUtils.getString(page.getApp().getStartParams(),"RVToolsDispatchBlankScreenEvent", ""));
            }
        } catch (Throwable e) {
            // any failure leaves dispatching disabled
        }
        if (!match) {
            return false;
        }

        BlankScreenPoint blankScreenPoint = ExtensionPoint.as(BlankScreenPoint.class)
                .node(getPage())
                .create();
        if (blankScreenPoint != null) {
            blankScreenPoint.onBlankScreen(getPage(), data);
        }

        return false;
    }

    @Override
    public void onFinalized() {

    }

    @Override
    public void onPrepare(Set<String> eventSet) {
        eventSet.add("h5PageAbnormal");
    }
}
