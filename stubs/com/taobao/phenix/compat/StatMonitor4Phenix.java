// Stand-in for the image pipeline's statistics hook (com.taobao.phenix.compat): keeps the analyzer; statistics are dropped.
package com.taobao.phenix.compat;

import android.app.Application;

import com.taobao.phenix.compat.stat.NetworkAnalyzer;

public final class StatMonitor4Phenix {
    private static NetworkAnalyzer analyzer;

    public static void b(Application application, NetworkAnalyzer networkAnalyzer, int sampling, int sizeLimit) {
        analyzer = networkAnalyzer;
    }
}
