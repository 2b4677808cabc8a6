package com.taobao.tao.log.logger;

/** A log entry that writes itself. */
public interface ILogger {
    void log();
}
