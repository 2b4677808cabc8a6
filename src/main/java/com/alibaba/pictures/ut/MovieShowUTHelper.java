package com.alibaba.pictures.ut;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The tracking state of one page (an activity or a fragment): its UT page name and spm, whether it
 * reports, and the page properties. beginPage/pageAppear make it the current page of DogCat.
 */
public class MovieShowUTHelper implements IUTPageOperation {

    private final Object owner;
    private String pageName;
    private String pageSpm;
    private boolean pageEnable;
    private boolean appeared;
    private final Map<String, String> pageProperties = new HashMap<>();

    public MovieShowUTHelper(Activity activity) {
        this.owner = activity;
    }

    public MovieShowUTHelper(Fragment fragment) {
        this.owner = fragment;
    }

    @Override
    public String getUTPageName() {
        return pageName;
    }

    @Override
    public void setUTPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public String getPageSPM() {
        return pageSpm;
    }

    @Override
    public void setUTPageEnable(boolean enable) {
        this.pageEnable = enable;
    }

    public boolean isUTPageEnable() {
        return pageEnable;
    }

    /** Adds the properties to the page's; a null value is skipped. */
    @Override
    public void updateUTPageProperties(Properties properties) {
        if (properties == null) {
            return;
        }
        for (String key : properties.stringPropertyNames()) {
            String value = properties.getProperty(key);
            if (value != null) {
                pageProperties.put(key, value);
            }
        }
    }

    @Override
    public String querySavedPageProperty(String key) {
        return key == null ? null : pageProperties.get(key);
    }

    @Override
    public void updateSPM(String spm) {
        this.pageSpm = spm;
        if (appeared && pageEnable) {
            DogCat.INSTANCE.updatePageSpm(spm);
        }
    }

    /** Makes this page DogCat's current page, when it reports and has a name. */
    public void beginPage() {
        appeared = true;
        if (!pageEnable || pageName == null) {
            return;
        }
        DogCat.INSTANCE.updatePageName(pageName);
        if (pageSpm != null) {
            DogCat.INSTANCE.updatePageSpm(pageSpm);
        }
    }

    public void endPage() {
        appeared = false;
    }

    /** The host's lifecycle: a resumed activity or fragment begins its page, a paused or destroyed one ends it. */
    public void onResume() {
        beginPage();
    }

    public void onPause() {
        endPage();
    }

    public void onDestroy() {
        endPage();
    }

    public void onPageResume() {
        beginPage();
    }

    public void onPagePause() {
        endPage();
    }

    public void onPageDestroy() {
        endPage();
    }

    /** Nothing to record: the pause that follows a back press ends the page. */
    public void handleBackPressed() {
    }

    public void pageAppear() {
        beginPage();
    }

    public void pageDisappear() {
        endPage();
    }

    /** Exposure events of the page's views are recorded as they are built; nothing to start here. */
    @Override
    public void startExpoTrack(Activity activity) {
    }

    /** A click on a control of this page; args alternate keys and values. */
    @Override
    public void onUTButtonClick(String buttonName, String... args) {
        if (!pageEnable) {
            return;
        }
        ClickCat cat = new ClickCat();
        cat.setPageName(pageName);
        cat.setControlName(buttonName);
        if (args != null && args.length > 0) {
            cat.setArgs(args);
        }
        cat.send();
    }
}
