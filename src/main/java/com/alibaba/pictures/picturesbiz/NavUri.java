/*
 * Builds in-app navigation URIs. The fromHost or page method starts a builder whose scheme follows
 * the running app client and whose authority is the host. The appendIntQueryParam method then adds
 * query pairs, and build turns them into a Uri. Each method first asks the dispatcher whether it
 * handles that method's key; if it does, the dispatched result is returned and the body is
 * skipped.
 */
package com.alibaba.pictures.picturesbiz;

import android.net.Uri;

import com.alibaba.pictures.cornerstone.APPClient;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.AppEnvironment;

public class NavUri {
    private static transient ISurgeon $surgeonFlag;
    protected Uri.Builder builder = new Uri.Builder();

    public static NavUri fromHost(String host) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (NavUri) $surgeonFlag.surgeon$dispatch("4", new Object[]{host});
        }
        NavUri ret = new NavUri();
        // The scheme comes from dispatcher key "2" if that key is handled. Otherwise it is one
        // fixed scheme when the app client name equals APPClient.TPP's and another when it
        // doesn't.
        ret.builder.scheme(InstrumentAPI.support($surgeonFlag, "2") ? (String) $surgeonFlag.surgeon$dispatch("2", new Object[0]) : AppEnvironment.instance.getAppClientName().equals(APPClient.TPP.getClientName()) ? "tbmovie" : "damai").authority(host);
        return ret;
    }

    /** The uri of an in-app page: the page name is the host. */
    public static NavUri page(String page) {
        return fromHost(page);
    }

    /**
     * The builder is not reset, so pairs appended after build show up in the next build.
     */
    public Uri build() {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            return (Uri) $surgeonFlag.surgeon$dispatch("14", new Object[]{this});
        }
        return this.builder.build();
    }

    public NavUri appendIntQueryParam(String key, int value) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            return (NavUri) $surgeonFlag.surgeon$dispatch("12", new Object[]{this, key, Integer.valueOf(value)});
        }
        // Appends rather than replaces, so a repeated key gives two pairs. For example, key "id"
        // with value 3 turns <scheme>://host into <scheme>://host?id=3.
        this.builder.appendQueryParameter(key, String.valueOf(value));
        return this;
    }

    public interface Schemed {
        NavUri host(String str);
    }
}
