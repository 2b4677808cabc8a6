package com.taobao.android.dinamicx;

/**
 * The state a DinamicX card is bound with; expression functions read it. No data proxy is made in
 * this build (getDataProxy answers null).
 */
public class DXRuntimeContext {

    public Object getDataProxy() {
        return null;
    }
}
