// Stand-in for the mini-app container's resource layer (app-info rules): the container is not in this build;
// no app info is ever fetched here.
package com.alipay.mobile.nebulax.resource.api.appinfo;

import com.alibaba.ariver.resource.api.models.AppModel;
import com.alipay.mobile.network.ccdn.api.TinyAppInfo;

import java.util.Comparator;

public final class AppInfoUtil {
    /** Compares dotted versions part by part, numerically where both parts are numbers. */
    public static final Comparator<String> VERSION_COMPARATOR = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            String[] pa = a.split("\\.");
            String[] pb = b.split("\\.");
            for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
                String x = i < pa.length ? pa[i] : "0";
                String y = i < pb.length ? pb[i] : "0";
                int c;
                try {
                    c = Long.compare(Long.parseLong(x), Long.parseLong(y));
                } catch (NumberFormatException e) {
                    c = x.compareTo(y);
                }
                if (c != 0) {
                    return c;
                }
            }
            return 0;
        }
    };

    private AppInfoUtil() {
    }

    public static boolean needDownloadApp(AppModel appModel) {
        return false;
    }

    public static boolean needDownloadApp(AppModel appModel, String scene) {
        return false;
    }

    public static TinyAppInfo getTinyAppInfo(AppModel appModel) {
        return new TinyAppInfo(appModel.getAppId(), appModel.getAppVersion());
    }
}
