/*
 * Builds view-exposure events on Cat and overrides send to support once-only reporting. After
 * setExposeOnce, the first send for a view records it in a process-wide weak set and goes on, and
 * a later once-only send for that view returns without sending. The naming methods forward to
 * Cat's setters.
 */
package com.alibaba.pictures.ut;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** An exposure (view shown) event for a view. */
public class ExposureDog extends Cat<ExposureDog> {

    /** Views whose once-only exposure has been sent. */
    private static final Set<View> EXPOSED_ONCE = Collections.newSetFromMap(new WeakHashMap<>());

    private boolean exposeOnce;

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
        return spm(spm);
    }

    /** The exposure is sent only the first time for this view. */
    public ExposureDog setExposeOnce() {
        this.exposeOnce = true;
        return this;
    }

    @Override
    public void send() {
        // With no view there is nothing to key on, so such an exposure is sent on every call.
        if (exposeOnce && view != null) {
            synchronized (EXPOSED_ONCE) {
                // add returns false when the view is already present, so the check and the record
                // happen in one locked step.
                if (!EXPOSED_ONCE.add(view)) {
                    return;
                }
            }
        }
        super.send();
    }

    public void expose() {
        send();
    }

    public void exposure() {
        send();
    }
}
