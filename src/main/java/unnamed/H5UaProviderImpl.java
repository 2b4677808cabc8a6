/*
 * Adds to the web view's user agent the product version, written under two tags, and the screen
 * size as WIDTHXHEIGHT.
 */
package unnamed;

import android.util.DisplayMetrics;

import com.alipay.mobile.nebula.provider.H5UaProvider;

public class H5UaProviderImpl implements H5UaProvider {
    @Override
    public String getUa(String ua) {
        StringBuilder sb = new StringBuilder().append(ua);

        sb.append("  AliApp(DY/").append(MovieSdk.getInstance().getProductVersion2()).append(")");

        sb.append(" TBMovie/").append(MovieSdk.getInstance().getProductVersion2());
        sb.append(" ").append(getScreenSize());


        return sb.toString();
    }

    private String getScreenSize() {
        final DisplayMetrics displaysMetrics = DeviceInfo3.getDisplayMetrics2();
        // Without display metrics a fixed 720X1280 is used, so the suffix always holds a size;
        // with metrics it is, for example, 1080X1920.
        if (displaysMetrics == null) {
            return "720X1280";
        }
        return displaysMetrics.widthPixels + "X" + displaysMetrics.heightPixels;
    }
}
