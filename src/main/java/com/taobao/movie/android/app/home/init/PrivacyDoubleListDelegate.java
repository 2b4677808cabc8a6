package com.taobao.movie.android.app.home.init;

import android.app.Application;

import com.taobao.movie.android.integration.orange.OrangeConstants;

import unnamed.AppEntry;

/**
 * Gate for the privacy "double list" reports (device facts, location). Reports stay off until
 * the privacy consent path has run init() or prepare(), and while the config switch
 * "privacy_double_list_init_switch" is off (it defaults to on).
 */
public class PrivacyDoubleListDelegate {

    public static final PrivacyDoubleListDelegate INSTANCE = new PrivacyDoubleListDelegate();

    private volatile boolean prepared;

    private volatile boolean switchOn = true;

    private Application application;

    private PrivacyDoubleListDelegate() {
    }

    /** Called in onCreate when privacy consent was already given. */
    public void init() {
        prepare();
    }

    /** Called by initLater, once the user has consented. */
    public void prepare() {
        prepared = true;
    }

    /** Reads the config switch once the application is set up. */
    public void init(Application application) {
        this.application = application;
        prepared = true;
        switchOn = AppEntry.getNotifyGroups().isExpected(OrangeConstants.CONFIG_PRIVACY_DOUBLE_LIST_INIT_SWITCH, "true", true);
    }

    public boolean isReportDisabled() {
        return !prepared || !switchOn;
    }

    public static boolean isPrivacyRestricted() {
        return INSTANCE.isReportDisabled();
    }
}
