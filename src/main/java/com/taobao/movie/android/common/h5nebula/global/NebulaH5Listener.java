/*
 * Supplies the JavaScript bridge plugins for each Nebula H5 session. When a session is created, it
 * fills a plugin list once and registers that list with the session's plugin manager. When the
 * session is destroyed, it unregisters the same list and empties it. The list is a field, so
 * create and destroy share the same plugin objects, and the next create after a destroy builds new
 * ones. Page creation and destruction are ignored.
 */
package com.taobao.movie.android.common.h5nebula.global;

import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5Session;
import com.taobao.movie.android.common.h5nebula.plugin.movie.ImageViewerPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieDefaultAddressPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieDownloadPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieExtPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieH5DispatchPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieH5LoginPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieH5OrderPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieMtopPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieNotificationPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MoviePayPlugin;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieSharePlugin;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * nebula注册的listener，可以在session和page 创建和销毁的时候，进行相关操作
 *
 */
public class NebulaH5Listener implements H5Listener{


    /**
     * Holds the plugin objects registered with the current session; onSessionDestroyed must see
     * the same instances that onSessionCreated registered so it can unregister them.
     */
    private List<H5Plugin> plugins = new ArrayList<H5Plugin>();

    @Override
    public void onSessionCreated(H5Session h5Session) {
        // Plugins are built only when the list is empty, so a second create without a destroy in
        // between re-registers the existing instances instead of adding duplicates.
        if(plugins.isEmpty()){
            // When the app config reports isMovieApp, ten movie-specific plugins go in first,
            // giving eleven in all; otherwise the list holds only MovieMtopPlugin.
            if(MovieAppInfo.getInstance().getAppConfig().isMovieApp()){
                plugins.add(new MovieH5DispatchPlugin());
                plugins.add(new MovieH5LoginPlugin());
                plugins.add(new MovieH5OrderPlugin());
                plugins.add(new MoviePayPlugin());
                plugins.add(new MovieSharePlugin());
                plugins.add(new MovieExtPlugin());
                plugins.add(new MovieDownloadPlugin());
                plugins.add(new MovieNotificationPlugin());
                plugins.add(new ImageViewerPlugin());
                plugins.add(new MovieDefaultAddressPlugin());
            }
            plugins.add(new MovieMtopPlugin());
        }

        // A null session or plugin manager skips registration but leaves the list filled.
        if(h5Session != null && h5Session.getPluginManager() != null){
            h5Session.getPluginManager().register(plugins);
        }
    }

    @Override
    public void onSessionDestroyed(H5Session h5Session) {
        if(h5Session != null && h5Session.getPluginManager() != null){
            h5Session.getPluginManager().unregister(plugins);
        }
        // Clearing after unregistering lets the next onSessionCreated build fresh plugins; this
        // runs even when the session or its manager is null.
        plugins.clear();
    }

    @Override
    public void onPageCreated(H5Page h5Page) {

    }

    @Override
    public void onPageDestroyed(H5Page h5Page) {

    }
}
