// Stand-in for the user-behaviour tracking SDK (no package registry serves it): pages and clicks are held as plain data; nothing is reported.
package com.alipay.mobile.monitor.track.spm;

public interface ITorchGPathProvider {
    String getTorchGPath(String a, String b);
}
