package com.alibaba.pictures.ut;

import android.view.View;

import java.util.Map;

/** A click event, optionally on a view. */
public class ClickCat extends Cat<ClickCat> {

    protected boolean withPageProperties;

    public ClickCat() {
        super(null);
    }

    public ClickCat(View view) {
        super(view);
    }

    @Override
    protected String type() {
        return "click";
    }

    public ClickCat setClickPageName(String pageName) {
        return setPageName(pageName);
    }

    public ClickCat clickControlName(String controlName) {
        return setControlName(controlName);
    }

    public ClickCat clickSpm(String spm) {
        return spm(spm);
    }

    public ClickCat setClickArgs(Map<String, String> args) {
        return setProperties(args);
    }

    /** Whether the current page's properties go with the click (they fill keys left unset). */
    public ClickCat withPageProperties(boolean withPageProperties) {
        this.withPageProperties = withPageProperties;
        return this;
    }

    /** Whether the click also counts as the control's exposure (ClickTrackBuilder passes the same as setFlag). */
    public ClickCat setAutoExpose(boolean autoExpose) {
        return setFlag(autoExpose);
    }

    public ClickCat clickProperty(String key, String value) {
        return addProperty(key, value);
    }

    public void click() {
        send();
    }
}
