// Stand-in for the log-reporting SDK's log type (no package registry serves it): a log that takes
// named fields in groups.
package com.efs.sdk.base.protocol;

public interface ILogProtocol {
    void insertInfo(String group, String key, Object value);
}
