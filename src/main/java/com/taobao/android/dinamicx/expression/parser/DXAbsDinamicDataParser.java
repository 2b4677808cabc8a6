package com.taobao.android.dinamicx.expression.parser;

import com.taobao.android.dinamicx.DXRuntimeContext;

/**
 * A function of DinamicX template expressions (e.g. "equal", "containsStr"): evaluated with its
 * already evaluated arguments in the runtime context of the card being bound.
 */
public abstract class DXAbsDinamicDataParser {

    public abstract Object evalWithArgs(Object[] args, DXRuntimeContext context);

    /** The name the function is called by in templates; null when it has none. */
    public String getDxFunctionName() {
        return null;
    }
}
