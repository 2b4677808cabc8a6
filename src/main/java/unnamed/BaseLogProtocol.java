/*
 * Base for log protocols that fixes the log type at construction and returns it unchanged from
 * getLogType.
 */
package unnamed;

import com.efs.sdk.base.protocol.ILogProtocol;

public abstract class BaseLogProtocol implements ILogProtocol {

    private String logType;

    public BaseLogProtocol(String logType) {
        this.logType = logType;

    }

    @Override
    public String getLogType() {
        return logType;
    }
}
