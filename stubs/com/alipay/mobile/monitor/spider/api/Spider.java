// Stand-in for the client monitor SDK: start-up section timing (nothing is recorded here).
package com.alipay.mobile.monitor.spider.api;

public final class Spider {
    private static final Spider INSTANCE = new Spider();

    private Spider() {
    }

    public static Spider getInstance() {
        return INSTANCE;
    }

    public void start(String bizName) {
    }
}
