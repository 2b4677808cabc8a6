package com.taobao.tao.log;

public class TLogEntity {
    public LogLevel level;
    public Object[] args;
    public String format;
    public String type;
    public String threadId;
    public String processId;
    public String module;
    public long timestamp;
    /**
     * ProfessionLogCache counts this against its 300 * 1024 byte budget.
     */
    public int size;
}
