// Stand-in for the GaiaX template engine (not part of this build): the template-sync calls of the
// engine's stable api that the app makes; GaiaX.getInstance().stable() hands out none.
package com.youku.gaiax;

public interface IStable {
    /** Opens the local template database. */
    void launchDB();

    /** Drops the templates fetched from the server. */
    void cleanRemoteTemplates();

    /** Fetches the templates from the server. */
    void launchRemote();
}
