package com.taobao.tao.log;

/** The log settings TLogInitializer hands out through getConfiguration(). */
public class LogConfiguration {
}
