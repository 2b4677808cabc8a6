// Stand-in for the crash/analytics upload service (com.alibaba.motu.tbrest): init keeps the context and the app's settings; it sends nothing (no network).
package com.alibaba.motu.tbrest;

import android.content.Context;

public class SendService {

    private static final SendService INSTANCE = new SendService();

    public String host;
    public String country;

    private Context context;
    private String processName;
    private String appKey;
    private String appVersion;
    private String channel;
    private String userNick;

    public static SendService getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String processName, String appKey, String appVersion,
                                  String channel, String userNick) {
        this.context = context != null ? context.getApplicationContext() : null;
        this.processName = processName;
        this.appKey = appKey;
        this.appVersion = appVersion;
        this.channel = channel;
        this.userNick = userNick;
    }
}
