package com.alibaba.pictures.ut;

import android.view.View;

/** An exposure (view shown) event for a view. */
public class ExposureDog extends Cat<ExposureDog> {

    public ExposureDog(View view) {
        super(view);
    }

    @Override
    protected String type() {
        return "expose";
    }

    public ExposureDog setExposureName(String name) {
        return setControlName(name);
    }

    public ExposureDog exposureName(String name) {
        return setExposureName(name);
    }

    public ExposureDog exposeName(String name) {
        return setControlName(name);
    }

    public ExposureDog setExposePageName(String pageName) {
        return setPageName(pageName);
    }

    public ExposureDog exposeSpm(String spm) {
        return setSpm(spm);
    }

    public void expose() {
        send();
    }

    public void exposure() {
        send();
    }
}
