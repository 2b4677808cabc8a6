/*
 * Evaluates to Boolean false on every call. A non-empty argument list reads
 * DXGlobalCenter.globalConfig before returning false, and an empty or null one returns false
 * directly.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.taobao.android.dinamicx.DXGlobalCenter;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;

/**
 * 获取dx设备等级信息
 *
 */
public class DXDataParserDxDeviceLevel extends DXAbsDinamicDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        if (args != null && args.length != 0) {
            int globalConfig = DXGlobalCenter.globalConfig;
            return false;
        }
        return false;
    }
}
