package com.alibaba.pictures.ut;

import android.app.Activity;

import java.util.Properties;

/** A page that names itself for tracking and keeps its tracking properties. */
public interface IUTPageOperation {
    String getUTPageName();

    /** Pages that keep no tracking name ignore it. */
    default void setUTPageName(String pageName) {
    }

    String getPageSPM();

    /** Pages that are always tracked ignore it. */
    default void setUTPageEnable(boolean enable) {
    }

    void updateUTPageProperties(Properties properties);

    String querySavedPageProperty(String key);

    void startExpoTrack(Activity activity);

    void onUTButtonClick(String buttonName, String... args);

    void updateSPM(String spm);
}
