/*
 * DinamicX expression function that takes a depth as its first argument. It returns, as a string,
 * the sub data index found at that depth while walking from the current runtime context up through
 * parent widgets. A level is counted only when a context's non-null sub data differs from the last
 * one counted, so consecutive contexts sharing the same sub data count once.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.dinamicx.DXRuntimeContext;

/**
 * 获取容器渲染的DinamicX索引，例如 -1，0，1，2
 */
public class SubDataIndexFunction extends com.taobao.android.dinamicx.expression.parser.a_2 {

    private static transient ISurgeon $surgeonFlag;

    @Override // com.taobao.android.dinamicx.expression.parser.a_2
    public Object evalWithArgs(Object[] objArr, DXRuntimeContext dXRuntimeContext) {
        int depth;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return iSurgeon.surgeon$dispatch("1", new Object[]{this, objArr, dXRuntimeContext});
        }
        int i = -1;
        // A missing or non-String first argument gives depth -1; a depth of zero or below returns
        // "-1" at once without walking.
        if (objArr != null && objArr.length != 0) {
            if (objArr[0] == null || !(objArr[0] instanceof String)) {
                depth = -1;
            } else {
                depth = CollectionUtils.parseInt((String) objArr[0], -1);
            }
            if (depth <= 0) {
                return "-1";
            }
            Object obj = null;
            int i2 = 0;
            // walk up parent widgets, counting distinct sub data levels
            while (dXRuntimeContext != null) {
                if (dXRuntimeContext.getSubData() != null && obj != dXRuntimeContext.getSubData()) {
                    obj = dXRuntimeContext.getSubData();
                    i2++;
                    if (i2 == depth) {
                        i = dXRuntimeContext.getSubdataIndex();
                        break;
                    }
                }
                if (dXRuntimeContext.getWidgetNode() == null || dXRuntimeContext.getWidgetNode().getParentWidget() == null) {
                    dXRuntimeContext = null;
                } else {
                    dXRuntimeContext = dXRuntimeContext.getWidgetNode().getParentWidget().getDXRuntimeContext();
                }
            }
            // If the chain ends before depth levels are counted, i stays -1. For example, with
            // depth 2 and contexts holding sub data A, A, B, the result is the index from B's
            // context, while A, A alone gives "-1".
            return String.format("%s", Integer.valueOf(i));
        } else {
            return "-1";
        }
    }
}
