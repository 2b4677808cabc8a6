package com.taobao.android.tlog.message;

import com.taobao.tao.log.IMessageSender;

/** Sends TLog command replies; the app sends none itself. */
public class TLogMessage implements IMessageSender {
}
