/*
 * Resolves one entry of a slot model to a string. The entry under key holds a type "t" and a value
 * "v". Type 0 means v is the literal result. Type 1 means v is the id of an expression node, which
 * is looked up among the expression nodes of the runtime context's widget node and evaluated.
 */
package unnamed;

import androidx.collection.LongSparseArray;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXRuntimeContext;

public class DXValueResolver {


    /**
     * 解析出值
     *
     * @param runtimeContext 运行时的上下文
     * @param key            需要解析的值对应的key
     * @param dxSlotModel    解析的模型
     * @return 解析结果，无法解析时返回null
     */
    public static String evaluateValue(DXRuntimeContext runtimeContext, String key, JSONObject dxSlotModel) {
        // The key must be present in dxSlotModel; a missing entry leaves value null.
        JSONObject value = dxSlotModel.getJSONObject(key);
        int type = value.getIntValue("t");
        if (0 == type) {
            return value.getString("v");
        } else if (1 == type) {
            long expId = value.getLong("v");
            LongSparseArray expNodes = DXNodeUtil.getExpressionNodes(runtimeContext.getWidgetNode());
            if (expNodes == null) {
                return null;
            }
            ExpressionNode expressionNode = (ExpressionNode) expNodes.get(expId);
            if (expressionNode == null) {
                return null;
            } else {
                // String.valueOf turns a null evaluation result into the text "null", not a null
                // return.
                String result = String.valueOf(expressionNode.evaluate(null, runtimeContext));
                DxLogger.log("DXSlotLoaderUtil evaluateValue 的结果为: " + result);
                return result;
            }

        } else {
            return null;
        }
    }
}
