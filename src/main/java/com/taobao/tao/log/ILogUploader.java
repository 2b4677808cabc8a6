package com.taobao.tao.log;

/** Sends log files to the log service. */
public interface ILogUploader {
}
