/*
 * Log level enum that declares no constants, so it has no values at all.
 */
package com.alipay.mobile.artvc.params;

/**
 * 日志级别
 */
public enum LogLevel {
    ;
}
