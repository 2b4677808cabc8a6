/*
 * Opens either a given link or the 'projectdetail' route through NavigatorProxy. Both methods
 * first defer to the surgeon flag when InstrumentAPI.support reports their id, then prefer a
 * non-empty linkUrl over the route.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * ProjectDetailRouter （打开链接或项目详情页）
 */
public class ProjectDetailRouter {
    private static transient ISurgeon $surgeonFlag;

    public static void openUrlOrProjectDetail(Context context, String linkUrl, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{context, linkUrl, bundle});
            return;
        }

        // With a link, the bundle goes along with the URL. Without one, the same bundle is passed
        // to the route unchanged.
        if (!TextUtils.isEmpty(linkUrl)) {
            NavigatorProxy.INSTANCE.handleUrl(context, linkUrl, bundle);
        } else {
            String route = "projectdetail";

            UriNavigator.navigate(route, NavigatorProxy.INSTANCE, context, bundle);
        }
    }

    public static void openProjectDetail(Context context, String linkUrl, String projectId, String projectName, String projectImage) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{context, linkUrl, projectId, projectName, projectImage});
            return;
        }

        if (!TextUtils.isEmpty(linkUrl)) {
            // The link is opened without a bundle, so projectId, name and image are not passed on.
            NavigatorProxy.INSTANCE.handleUrl(context, linkUrl);
        } else {
            String route = "projectdetail";

            // ProjectID is set through BundleUtils whatever projectId holds. Name and image are
            // added only when non-empty.
            Bundle bundle = BundleUtils.newBundle("ProjectID", projectId);
            if (!TextUtils.isEmpty(projectName)) {
                bundle.putString("projectName", projectName);
            }

            if (!TextUtils.isEmpty(projectImage)) {
                bundle.putString("projectImage", projectImage);
            }

            UriNavigator.navigate(route, NavigatorProxy.INSTANCE, context, bundle);
        }
    }
}
