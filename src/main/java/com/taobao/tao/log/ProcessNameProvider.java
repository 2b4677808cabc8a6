package com.taobao.tao.log;

import android.content.Context;

/** Tells TLog the name of the running process when none was given at setup. */
public interface ProcessNameProvider {
    String getProcessName(Context context);
}
