/*
 * Serializable record of one crowd-service entry. toString prints all five public fields, with the
 * two strings in quotes.
 */
package com.alibaba.abtest.bucketing.feature;

import com.pnf.dex2jar2;

import java.io.Serializable;

public class CrowdServiceItem implements Serializable{
    /**
     * Fixed at 1, so serialized instances stay readable as long as this value is not changed.
     */
    private static final long serialVersionUID = 1L;
    public String action;
    public long expireTime;
    public String key;
    public long version;
    public boolean valid;

    @Override
    public String toString() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return "CrowdServiceItem{" +
                "action='" + action + '\'' +
                ", expireTime=" + expireTime +
                ", key='" + key + '\'' +
                ", version=" + version +
                ", valid=" + valid +
                '}';
    }
}
