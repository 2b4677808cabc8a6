/*
 * Implements dxAB. Every call returns a new JSONObject, and the shown code adds no entries to it.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXGlobalCenter;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;

/**
 * 获取dx模版A/B的配置信息
 *
 */
public class DXDataParserDxAB extends DXAbsDinamicDataParser {
    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {

        JSONObject object = new JSONObject();
        // Both arguments are read through toString only when at least two exist. A null first or
        // second element therefore throws NullPointerException here.
        if (args != null && args.length > 1) {
            String bizId = args[0].toString();
            String abTestId = args[1].toString();
            int globalConfig = DXGlobalCenter.globalConfig;
        }
        return object;
    }

    @Override
    public String getDxFunctionName() {
        return "dxAB";
    }
}
