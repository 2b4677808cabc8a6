package com.taobao.tao.log;

/** The log reporter TLogInitializer hands out through getReporter(). */
public class LogReporter {
}
