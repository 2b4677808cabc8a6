/*
 * Opens a project page through the navigation provider proxy. It uses the given URL if there is
 * one, and otherwise a fixed deep link that carries the project's id, name and image as extras.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.nav.Action;
import com.velnotor.oneservice.nav.NavProviderProxy;

public class DamaiProjectNavigator {
    /**
     * When InstrumentAPI.support accepts this hook for a key, the method passes its arguments to
     * surgeon$dispatch and skips its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * 根据projectId进行route
     *
     * @param targetUrl 目标URL，可能为空
     */
    public static void navigateToProject(Context context, String targetUrl, String projectId, String projectName, String projectImage) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{context, targetUrl, projectId, projectName, projectImage});
            return;
        }
        // A non-empty targetUrl takes priority, and the id, name and image are then not used at
        // all.
        if (!TextUtils.isEmpty(targetUrl)) {
            //使用targetUrl进行路由
            Action action = new Action();
            action.setActionType(1);
            action.setActionUrl(targetUrl);
            NavProviderProxy.getProxy().toUri(context, action);
        } else {
            // 使用projectId
            Bundle extra = BundleUtils.ofString(
                    "ProjectID", projectId);
            // Name and image are added only when non-empty, while the id is passed to
            // BundleUtils.ofString without any check.
            if (!TextUtils.isEmpty(projectName)) {
                extra.putString("projectName", projectName);
            }
            if (!TextUtils.isEmpty(projectImage)) {
                extra.putString("projectImage", projectImage);
            }
            Action action = new Action();
            action.setActionType(1);
            action.setActionUrl("damai://projectdetail");
            action.setExtra(extra);
            NavProviderProxy.getProxy().toUri(context, action);
        }
    }
}
