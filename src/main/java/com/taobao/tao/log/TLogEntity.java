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
    /** The fields of a plain log line, as LogCache writes it. */
    public LogLevel logLevel;
    public String time;
    public String threadName;
    public String tag;
    /** LogCache counts this against its queue budget. */
    public int messageLength;
}
