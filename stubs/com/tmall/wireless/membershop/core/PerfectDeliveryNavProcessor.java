// Stand-in for a navigator step of a module that is not part of this app and that no package registry serves: it is always skipped, and its node accepts no intent.
package com.tmall.wireless.membershop.core;

import android.content.Intent;
import com.taobao.android.nav.NavProcessor;
import unnamed.NavContext;

public class PerfectDeliveryNavProcessor implements NavProcessor {
    @Override
    public String name() {
        return "PerfectDeliveryNavProcessor";
    }

    /** Lets the jump go on unchanged. */
    @Override
    public boolean process(Intent intent, NavContext navContext) {
        return true;
    }

    @Override
    public boolean skip() {
        return true;
    }
}
