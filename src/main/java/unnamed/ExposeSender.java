package unnamed;

import android.content.Context;

import com.youku.oneadsdkbase.expose.ExposeCallback;
import com.youku.oneadsdkbase.expose.IExposer;
import com.youku.oneadsdkbase.net.AdNetResponse;
import com.youku.oneadsdkbase.net.AdNetworkOptions;
import com.youku.oneadsdkbase.net.INetCallback;

/**
 * Sends one ad exposure: a GET of the monitor URL through the ad SDK's network proxy, which holds
 * the application itself.
 */
public class ExposeSender implements IExposer {

    public ExposeSender(Context context) {
    }

    /** The callback hears the HTTP status on success, the proxy's code and message on failure. */
    @Override
    public void onExpose(String exposeSdk, String url, final ExposeCallback callback) {
        AdNetworkOptions options = new AdNetworkOptions();
        options.setUrl(url);
        AdConfigHolder.getInstance().getConfig().getNetworkProxy().asyncCall(options, new INetCallback() {
            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) {
                    callback.onFail(code, msg);
                }
            }

            @Override
            public void onSuccess(AdNetResponse response) {
                if (callback != null) {
                    callback.onSucceed(response.getResponseCode());
                }
            }
        });
    }
}
