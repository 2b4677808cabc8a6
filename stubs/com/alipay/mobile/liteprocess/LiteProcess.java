// Stand-in for the mini-app container (lite processes): no lite process runs here.
// A lite process record.
package com.alipay.mobile.liteprocess;

import android.os.Messenger;

import java.util.ArrayList;
import java.util.List;

public class LiteProcess {
    public boolean isNebulaX;
    public final List<Long> miniServiceStartTokens = new ArrayList<>();
    private final int lpid;
    private String appId;
    private long startToken = -1;

    public LiteProcess(int lpid) {
        this.lpid = lpid;
    }

    public int getLpid() { return lpid; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public long getStartToken() { return startToken; }
    public void setStartToken(long startToken) { this.startToken = startToken; }
    public Object getClientService() { return null; }
    public Messenger getReplyTo() { return null; }
    public boolean isReusable() { return false; }
    public boolean isReusing() { return false; }
    public int reusableReason() { return 0; }
    public List<String> reusableAppIdList() { return new ArrayList<>(); }
}
