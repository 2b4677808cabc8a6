// Stand-in for the video SDK's memory watchdog (com.youku.arch.mm): keeps the registered modules; a report is accepted and dropped (nothing is sent).
package com.youku.arch.mm;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MMDog {

    public static final MMDog INSTANCE = new MMDog();

    private final List<MMBiz> bizList = new CopyOnWriteArrayList<>();

    private MMDog() {
    }

    public void addBiz(MMBiz biz) {
        if (biz != null && !bizList.contains(biz)) {
            bizList.add(biz);
        }
    }

    public void doReport(Map map) {
        // no monitoring service: the report is dropped
    }
}
