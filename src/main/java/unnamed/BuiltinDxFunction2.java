/*
 * Picks one of four expression functions by the integer given at construction, and both
 * getDxFunctionName and evalWithArgs switch on that same value. Types 0, 1 and 2 are string
 * containment, a recycler data-source lookup and a fold through ArithmeticFolder. Any other value
 * gives toBindingXUnit, which converts a dimension to a float.
 */
package unnamed;

import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.DinamicXEngine;
import com.taobao.android.dinamicx.widget.DXRecyclerLayout;
import com.taobao.android.dinamicx.widget.DXWidgetNode;

import java.util.List;

public class BuiltinDxFunction2 extends com.taobao.android.dinamicx.expression.parser.a_2 {

    /**
     * Fixed for the instance's life. Values other than 0, 1 and 2 all select the toBindingXUnit
     * branch.
     */
    public final int functionType;

    public BuiltinDxFunction2(int type) {
        this.functionType = type;
    }

    @Override
    public String getDxFunctionName() {
        switch (functionType) {
            case 0:
                return "containsStr";
            case 2:
                return "mod";
            case 1:
                return "getRecyclerStateDataSource";
            default:
                return "toBindingXUnit";
        }
    }

    @Override
    public Object evalWithArgs(Object[] arg0, DXRuntimeContext dxRuntimeContext) {

        // The default branch is written first, but a switch still matches cases by value, and
        // every branch returns, so nothing falls through.
        switch (functionType) {

            default:
                try {
                    // Only exactly one argument is converted. Null, two or more arguments, or a
                    // value that is neither Number nor String all reach the final return 0.
                    if (arg0 != null && arg0.length == 1) {

                        if (arg0[0] instanceof Number) {
                            float pxValue = ((Number) arg0[0]).floatValue();
                            return DimensionConverter.convertAp(DinamicXEngine.h(), pxValue);
                        } else if (arg0[0] instanceof String) {
                            String originStr = (String) arg0[0];
                            float tempValue;
                            // The two-character unit suffix is cut before parsing. For example,
                            // "12ap" parses "12" and goes to convertAp, "3np" goes to convertNp,
                            // and a bare "12" is parsed whole and treated as ap.
                            if (originStr.endsWith("ap")) {
                                String remainStr = originStr.substring(0, originStr.length() - 2);
                                tempValue = Float.parseFloat(remainStr);
                                return DimensionConverter.convertAp(DinamicXEngine.h(), tempValue);
                            } else if (originStr.endsWith("np")) {
                                String remainStr = originStr.substring(0, originStr.length() - 2);
                                tempValue = Float.parseFloat(remainStr);
                                return DimensionConverter.convertNp(DinamicXEngine.h(), tempValue);
                            } else {
                                return DimensionConverter.convertAp(DinamicXEngine.h(), Float.valueOf(originStr));
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    // unparsable values fall back to 0
                }
                // This is a boxed Integer 0, not a float. A parse error such as "abcap" is caught
                // above and also ends here.
                return 0;

            case 0:
                // Extra arguments past the second are ignored. A null or non-string argument
                // returns false instead of throwing.
                if (arg0 != null && arg0.length >= 2) {
                    if (arg0[0] instanceof String && arg0[1] instanceof String) {
                        return ((String) arg0[0]).contains((String) arg0[1]);
                    }
                }
                return false;

            case 2:
                // The whole argument array, even when null, is handed to ArithmeticFolder
                // unchanged.
                return ArithmeticFolder.fold(arg0, 5);

            case 1:
                // The id string is looked up in the root view's expanded widget tree. The data
                // source is returned only when the match is a DXRecyclerLayout, and a missing
                // context, root, tree or match returns null.
                if (arg0 != null && arg0.length >= 1 && dxRuntimeContext != null) {
                    Object obj = arg0[0];
                    if (obj instanceof String) {
                        DXRootView rootView = dxRuntimeContext.getRootView();
                        if (rootView != null) {
                            DXWidgetNode widgetNode = rootView.getExpandWidgetNode();
                            if (widgetNode != null) {
                                widgetNode = widgetNode.queryWidgetNodeByUserId((String) obj);
                                if (widgetNode instanceof DXRecyclerLayout) {
                                    return ((DXRecyclerLayout) widgetNode).getDataSource();
                                }
                            }
                        }
                    }
                }
                return null;
        }
    }
}
