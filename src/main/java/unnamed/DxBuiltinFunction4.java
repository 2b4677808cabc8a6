/*
 * DinamicX expression function whose behaviour is picked by the int passed at construction: one
 * instance acts as index_of, dxAB, platform or trim. getDxFunctionName and evalWithArgs switch on
 * the same functionType, so the name and the evaluation always agree.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXGlobalCenter;
import com.taobao.android.dinamicx.DXRuntimeContext;

public class DxBuiltinFunction4 extends com.taobao.android.dinamicx.expression.parser.a_2 {

    public final int functionType;

    public DxBuiltinFunction4(int type){
        this.functionType = type;
    }

    @Override
    public String getDxFunctionName(){
        // Type 3, or any value without a constant, falls through to "trim".
        switch (functionType) {
            case FUNC_TYPE_INDEX_OF:
                return "index_of";
            case FUNC_TYPE_DXAB:
                return "dxAB";
            case FUNC_TYPE_PLATFORM:
                return "platform";
            default:
                return "trim";
        }
    }

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        switch (functionType) {
            case FUNC_TYPE_INDEX_OF:
                return evalIndexOf(args, dxRuntimeContext);
            case FUNC_TYPE_DXAB:
                return evalDxAB(args, dxRuntimeContext);
            case FUNC_TYPE_PLATFORM:
                return evalPlatform(args, dxRuntimeContext);
            default:
                return evalTrim(args, dxRuntimeContext);
        }
    }

    /**
     * Linear scan that returns the first position whose element is the same reference as obj or
     * equals it, so a null obj matches the first null element; -1 when nothing matches.
     */
    protected int indexOf(JSONArray array, Object obj) {
        int size = array.size();
        for (int i = 0; i < size; i++) {
            Object tmp = array.get(i);
            if (tmp == obj || (tmp != null && tmp.equals(obj))) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Needs exactly two arguments with a JSONArray first; the index comes back as a String. For
     * example, an array [a, b, c] searched for b gives "1". A miss, a wrong count or a non-array
     * first argument all give null.
     */
    private Object evalIndexOf(Object[] args, DXRuntimeContext dxRuntimeContext){
        if (args != null && args.length == 2) {
            Object one = args[0];
            if (one instanceof JSONArray) {
                Object two = args[1];
                int result = indexOf((JSONArray) one, two);
                if (result != -1) {
                    return String.valueOf(result);
                }
            }
        }
        return null;
    }

    private Object evalDxAB(Object[] args, DXRuntimeContext dxContext){
        JSONObject ret = new JSONObject();
        if (args != null && args.length > 1) {
            // The arguments are only read; the result is always an empty object
            args[0].toString();
            args[1].toString();
            int v = DXGlobalCenter.e;
        }
        return ret;
    }

    /**
     * Returns Boolean true for "android" in any letter case, false for any other String, and null
     * when there is not exactly one String argument.
     */
    private Object evalPlatform(Object[] args, DXRuntimeContext dxRuntimeContext){
        if (args != null && args.length == 1) {
            Object one = args[0];
            if (one instanceof String) {
                String s = (String)one;
                return s.equalsIgnoreCase("android");
            }

        }
        return null;
    }

    /**
     * Returns the single String argument with leading and trailing characters up to U+0020
     * removed, or null for a wrong count or a non-String.
     */
    private Object evalTrim(Object[] args, DXRuntimeContext dxRuntimeContext){
        if (args != null && args.length == 1) {
            Object one = args[0];
            if (one instanceof String) {
                return ((String) one).trim();
            }
        }
        return null;
    }

    /**
     * No constant exists for trim; it is the default branch in both switches.
     */
    private final static int FUNC_TYPE_INDEX_OF = 0;
    private final static int FUNC_TYPE_DXAB = 1;
    private final static int FUNC_TYPE_PLATFORM = 2;


}
