package com.taobao.android.nav;

import android.content.Intent;

import unnamed.NavContext;

/** One step of the navigator: it may change or consume the intent before the jump. */
public interface NavProcessor {
    String name();

    /** Returns false to stop the jump. */
    boolean process(Intent intent, NavContext navContext);

    boolean skip();
}
