/*
 * Runs one action against the Application, given a map of named parameters.
 */
package com.taobao.android.remote.remote.proxy;

import android.app.Application;

import java.util.HashMap;

public interface Command {

    void execute(final Application application, final HashMap<String, Object> params);
}
