package com.taobao.tao.log;

/** Sends the replies of TLog commands to the log service. */
public interface IMessageSender {
}
