/*
 * Reacts to session and page lifecycle events: each new session gets plugins registered on its
 * plugin manager, and each new page refreshes login cookies. The movie plugins are registered only
 * when the SDK's debug service reports H5 plugins enabled, while the Mtop plugin is registered on
 * every session. Destroying a session or page triggers nothing.
 */
package com.alipay.mobile.h5containerold.app;

import com.alipay.mobile.h5containerold.api.H5Listener;
import com.alipay.mobile.h5containerold.api.H5Page;
import com.alipay.mobile.h5containerold.api.H5Session;
import com.alipay.mobile.h5containerold.plugin.movie.MovieH5ExtNotifyPlugin;
import com.alipay.mobile.h5containerold.plugin.movie.MovieH5LoginPlugin;
import com.alipay.mobile.h5containerold.plugin.movie.MovieH5OrderPlugin;
import com.alipay.mobile.h5containerold.plugin.movie.MovieH5Plugin;
import com.alipay.mobile.h5containerold.plugin.movie.MovieH5WandaPlugin;
import com.alipay.mobile.h5containerold.plugin.movie.MoviePayPlugin;
import com.alipay.mobile.h5containerold.plugin.mtop.MtopPlugin;

import pnf.this_.object.does.not.Exist;

import unnamed.LoginManager2;
import unnamed.MovieSdk;

public class MovieH5Listener implements H5Listener {

    @Override
    public void onSessionCreated(H5Session session) {
        Exist.b(Exist.a() ? 1 : 0);
        // The flag is read once per session creation, so changing it only affects sessions created
        // afterwards; plugins already registered stay.
        if (MovieSdk.getInstance().getDebugService().isH5PluginEnable()) {
            session.getPluginManager().register(new MovieH5LoginPlugin());
            session.getPluginManager().register(new MovieH5WandaPlugin());
            session.getPluginManager().register(new MovieH5Plugin());
            session.getPluginManager().register(new MoviePayPlugin());
            session.getPluginManager().register(new MovieH5OrderPlugin());
            session.getPluginManager().register(new MovieH5ExtNotifyPlugin());
        }
        // Outside the check, so Mtop handling is present even when the movie plugins are turned
        // off.
        session.getPluginManager().register(new MtopPlugin());

    }

    @Override
    public void onSessionDestroyed(H5Session session) {
        Exist.b(Exist.a() ? 1 : 0);
        // do nothing

    }

    @Override
    public void onPageCreated(H5Page page) {
        Exist.b(Exist.a() ? 1 : 0);
        // Runs on every page creation, not once per session.
        LoginManager2.refreshCookies();
    }

    @Override
    public void onPageDestroyed(H5Page page) {
        Exist.b(Exist.a() ? 1 : 0);
        // do nothing

    }

}
