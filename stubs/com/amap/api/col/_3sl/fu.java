// Stand-in for an internal of the map vendor's SDK, under the shipped (shortened) name that unnamed/AMapExceptionFactory
// calls: it reports a failure of a search call (exception, class, method); here it goes to the platform log.
package com.amap.api.col._3sl;

import android.util.Log;

public class fu {
    public static void a(Throwable throwable, String className, String methodName) {
        Log.w("AMapSearch", className + "." + methodName, throwable);
    }
}
