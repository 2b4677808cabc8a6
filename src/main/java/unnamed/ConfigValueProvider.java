/*
 * Answers the SDK's URL lookups straight from remote configuration: each key is passed through
 * unchanged and the config value is returned as is.
 */
package unnamed;

import com.taobao.movie.android.app.home.activity.FrameworkStartedReceiver;

public class ConfigValueProvider implements MovieSdk.UrlProvider {
    final FrameworkStartedReceiver receiver;

    public ConfigValueProvider(FrameworkStartedReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public String getUrl(String key) {

        return RemoteConfigUtil.getConfig(key);
    }
}
