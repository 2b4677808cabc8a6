// Stand-in for the client log SDK: performance events (none is recorded here).
package com.alipay.mobile.common.logging.util.perf;

import android.content.Context;
import android.os.Bundle;

public final class EventTrigger {
    private static final EventTrigger INSTANCE = new EventTrigger();

    private EventTrigger() {
    }

    public static EventTrigger getInstance(Context context) {
        return INSTANCE;
    }

    public void event(String name, Bundle params) {
    }
}
