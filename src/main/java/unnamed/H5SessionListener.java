/*
 * Attaches page plugins to each H5 session. On creation it builds the plugin list if it is empty
 * and registers it with the session's plugin manager. On destruction it unregisters the list and
 * clears it, so the next session gets new instances.
 */
package unnamed;

import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5Session;

import java.util.ArrayList;
import java.util.List;

public class H5SessionListener implements H5Listener {

    /**
     * Shared by the create and destroy callbacks. A second session created on this listener before
     * the first is destroyed gets the same plugin objects.
     */
    private List<H5Plugin> plugins = new ArrayList<H5Plugin>();

    @Override
    public void onSessionCreated(H5Session session) {

        if(plugins.isEmpty()){
            //初始化插件
            if (MovieSdk.getInstance().getDebugService().isH5PluginEnable()) {
                plugins.add(new ShouldLoadUrlPlugin());
                plugins.add(new LoginRefreshPlugin());
                plugins.add(new PageNavigationPlugin());
                plugins.add(new TitleBarPlugin());
                plugins.add(new SharePlugin());
                plugins.add(new UserTrackPlugin());
                plugins.add(new LocationClientInfoPlugin());
                plugins.add(new DownloadPlugin());
                plugins.add(new PayPlugin());
            }
            plugins.add(new CommonBridgePlugin());

        }

        if (session != null && session.getPluginManager() != null) {
            session.getPluginManager().register(plugins);
        }
    }

    @Override
    public void onSessionDestroyed(H5Session session) {
        if (session != null && session.getPluginManager() != null) {
            session.getPluginManager().unregister(plugins);
        }
        plugins.clear();
    }



    @Override
    public void onPageCreated(H5Page h5Page) {

    }

    @Override
    public void onPageDestroyed(H5Page h5Page) {

    }
}
