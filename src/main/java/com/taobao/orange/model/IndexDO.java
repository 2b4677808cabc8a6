package com.taobao.orange.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The config index: its versions, the CDN host of the configs and all namespaces. */
public class IndexDO implements Serializable {
    public String appIndexVersion;
    public String versionIndexVersion;
    public String cdn;
    public String createTime;
    public List<NameSpaceDO> mergedNamespaces = new ArrayList<>();

    /** An index is usable when it names a CDN host and lists its namespaces. */
    public boolean isValid() {
        return !TextUtils.isEmpty(cdn) && mergedNamespaces != null;
    }

    @Override
    public String toString() {
        return "IndexDO{appIndexVersion='" + appIndexVersion + "', versionIndexVersion='" + versionIndexVersion
                + "', cdn='" + cdn + "', createTime='" + createTime + "', mergedNamespaces=" + mergedNamespaces + "}";
    }
}
