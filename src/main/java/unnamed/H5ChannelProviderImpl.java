/*
 * Gives the H5 container the channel id reported by MovieSdk.
 */
package unnamed;

import com.alipay.mobile.nebula.provider.H5ChannelProvider;

public class H5ChannelProviderImpl implements H5ChannelProvider {
    @Override
    public String getChannelId() {
        return MovieSdk.getInstance().getChannelId();
    }
}
