/*
 * Accepts a file name only when its first character is an ASCII digit, such as "123" but not
 * "self"; null or empty names are rejected and the directory argument is ignored.
 */
package com.taobao.onlinemonitor;

import com.pnf.dex2jar0;

import java.io.File;
import java.io.FilenameFilter;

class OnLineMonitor$DigitFileFilter implements FilenameFilter {
    final OnLineMonitor monitor;

    OnLineMonitor$DigitFileFilter(OnLineMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public boolean accept(File file, String str) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (str == null || str.length() < 1) {
            return false;
        }
        char c = str.charAt(0);
        if (c < '0' || c > '9') {
            return false;
        }
        return true;
    }
}
