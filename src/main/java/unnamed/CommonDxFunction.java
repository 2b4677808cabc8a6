/*
 * Serves several expression functions from one class, picked by the opType fixed at construction:
 * abs, equal, isElder, recyclerDataIndex, and a const fallback that returns the first argument.
 * evalWithArgs and getDxFunctionName both switch on the same opType, so each instance's behaviour
 * and its name stay paired. Bad input mostly gives a fixed default (0L, null, false or -1) rather
 * than an error.
 */
package unnamed;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.widget.DXRecyclerLayout;
import com.taobao.android.dinamicx.widget.DXWidgetNode;

public class CommonDxFunction extends com.taobao.android.dinamicx.expression.parser.a_2 {

    /**
     * Any value other than 0 to 3 makes the function return its first argument under the name
     * const.
     */
    public final int opType;

    public CommonDxFunction(int type) {
        this.opType = type;
    }

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        switch (opType) {
            case 0: // abs
                try {
                    // A wrong argument count gives 0L, and so does an argument of any type not
                    // handled below.
                    if (args == null || args.length != 1) {
                        return 0L;
                    }
                    Object arg = args[0];
                    // Integer and Long both come back as a long, so -5 gives 5L.
                    if (arg instanceof Long || arg instanceof Integer) {
                        return Math.abs(((Number) arg).longValue());
                    } else if (DxValueUtils.isFloatingNumber(arg)) {
                        return Math.abs(((Number) arg).doubleValue());
                    } else if (arg instanceof String) {
                        String argString = (String) arg;
                        // Strings judged decimal are parsed as double and the others as long. A
                        // string that Long.valueOf cannot parse throws, is caught, and gives 0L.
                        if (DxValueUtils.isDecimalString(argString)) {
                            return Math.abs(Double.valueOf(argString));
                        } else {
                            return Math.abs(Long.valueOf(argString));
                        }
                    }
                } catch (Throwable e) {
                    ExceptionUtils2.printOrThrow(e, true);
                    return 0L;
                }
                return 0L;
            case 1: // equal
                // Needs exactly two arguments; otherwise the result is null, not false.
                if (args == null || args.length != 2) {
                    return null;
                }
                Object o1 = args[0];
                Object o2 = args[1];
                if (o1 == null && o2 == null) {
                    return true;
                } else if (o1 == null || o2 == null) {
                    return false;
                } else if (o1.getClass().equals(o2.getClass())) {
                    return o1.equals(o2);
                } else if (o1 instanceof Number && o2 instanceof Number) {
                    return ((Number) o1).doubleValue() == ((Number) o2).doubleValue();
                } else {
                    return o1.equals(o2);
                }
            case 2: // isElder
                return false;
            case 3: // recyclerDataIndex
                Integer index = -1;
                // -1 means no index: there is no context, no widget, or no DXRecyclerLayout
                // ancestor.
                if (context == null || context.getWidgetNode() == null) {
                    return index;
                }

                DXWidgetNode thisWidgetNode = context.getWidgetNode();
                DXWidgetNode widgetNode = thisWidgetNode;
                // 找父节点的RecyclerView
                do {
                    // Starts from the widget's parent and climbs upward; reaching a node with no
                    // parent before any DXRecyclerLayout returns -1.
                    if (widgetNode.getParentWidget() == null) {
                        return index;
                    }
                    widgetNode = widgetNode.getParentWidget();
                } while (!(widgetNode instanceof DXRecyclerLayout));

                //拿到目前的Index
                return ((DXRecyclerLayout) widgetNode).getDataIndex(thisWidgetNode);

            default:
        }
        // const：返回第一个参数
        if (args != null && args.length != 0) {
            return args[0];
        } else {
            return null;
        }
    }

    @Override
    public String getDxFunctionName() {
        // These names must match the cases in evalWithArgs, since both switch on opType.
        switch (opType) {
            case 0:
                return "abs";
            case 1:
                return "equal";
            case 2:
                return "isElder";
            case 3:
                return "recyclerDataIndex";
        }
        return "const";
    }
}
