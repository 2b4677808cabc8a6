// Stand-in for the crash/performance reporting SDK (no package registry serves it): accepts the configuration and reports, and drops them; nothing is uploaded.
package com.alibaba.ha.adapter;

import android.app.Application;
import android.content.Context;

public class AliHaConfig {
    public String appKey;
    public String appVersion;
    public String channel;
    public Application application;
    public Context context;
    public Boolean isAliyunos = Boolean.FALSE;
}
