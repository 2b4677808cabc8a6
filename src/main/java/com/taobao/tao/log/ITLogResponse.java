package com.taobao.tao.log;

/** Receives the answers of the log service. */
public interface ITLogResponse {
}
