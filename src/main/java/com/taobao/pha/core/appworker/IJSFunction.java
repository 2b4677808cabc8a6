/*
 * Declares a callable function handle that takes a parameter list and can be released.
 */
package com.taobao.pha.core.appworker;

import java.util.ArrayList;

public interface IJSFunction {

    boolean call(ArrayList<Object> params);

    void release();
}
