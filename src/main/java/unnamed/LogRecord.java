/*
 * Mutable holder for one log entry's level, time, thread, tag, module, file, line, format string
 * and arguments.
 */
package unnamed;

import com.taobao.tao.log.LogLevel;

public class LogRecord {
    public LogLevel level;
    public long timestamp;
    public String threadName;
    public String tag;
    public String module;
    public String fileName;
    public int lineNumber;
    public String format;
    public Object[] args;
}
