package com.velnotor.oneservice.appinfo;

/**
 * The host app's city, ttid and channels.
 */
public interface AppInfoProvider {

    String getCityId();

    String getTTID();

    String getComboChannel();

    String getDMChannel();
}
