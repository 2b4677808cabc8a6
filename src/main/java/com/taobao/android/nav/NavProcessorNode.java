package com.taobao.android.nav;

import android.content.Intent;
import android.net.Uri;

import unnamed.NavContext;

/** Holds a processor of the navigator and decides by filter which intents it handles. */
public abstract class NavProcessorNode {
    private final NavProcessor processor;

    public NavProcessorNode(NavProcessor processor) {
        this.processor = processor;
    }

    public NavProcessor getProcessor() {
        return processor;
    }

    public abstract boolean filter(Intent intent, NavContext navContext);

    protected Uri getUriCompat(Uri uri) {
        return uri;
    }
}
