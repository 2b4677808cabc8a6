package com.taobao.monitor.olympic.plugins.strictmode.tranfer;

import com.taobao.monitor.olympic.common.Transfer;

/**
 * Turns a platform StrictMode violation record into the monitor's violation (a
 * unnamed.ViolationInfo).
 */
public interface ViolationErrorTransfer extends Transfer<Object, Object> {
}
