/*
 * Expression function that reports whether its first argument equals any later argument, comparing
 * them as strings. toStringValue turns Integer, Long, BigInteger, BigDecimal and Boolean values
 * into their String.valueOf text and passes strings through, so 5 and "5" match, while other types
 * map to null and never match. For example, the arguments (5, "a", "5") give TRUE at the third
 * one. Fewer than two arguments, or a first argument that maps to null, give FALSE.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.dinamicx.DXRuntimeContext;

import java.math.BigDecimal;
import java.math.BigInteger;

public class ContainsFunction extends com.taobao.android.dinamicx.expression.parser.a_2 {
    private static transient ISurgeon $surgeonFlag;

    // Only numbers, booleans and strings are compared; anything else maps to null
    private String toStringValue(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this, obj});
        }
        if (obj == null) {
            return null;
        }
        // Double, Float, Short and Byte are not listed, so they map to null. BigDecimal keeps its
        // scale, so 1.0 does not match 1.
        if ((obj instanceof Integer) || (obj instanceof BigInteger) || (obj instanceof Long) || (obj instanceof BigDecimal) || (obj instanceof Boolean)) {
            return String.valueOf(obj);
        }
        if (obj instanceof String) {
            return (String) obj;
        }
        return null;
    }

    // True when the first argument equals any of the following ones
    @Override
    public Object evalWithArgs(Object[] objArr, DXRuntimeContext dXRuntimeContext) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon.surgeon$dispatch("1", new Object[]{this, objArr, dXRuntimeContext});
        }
        if (objArr == null || objArr.length < 2) {
            return Boolean.FALSE;
        }
        String stringValue = toStringValue(objArr[0]);
        if (stringValue == null) {
            return Boolean.FALSE;
        }
        for (int i = 1; i < objArr.length; i++) {
            String stringValue2 = toStringValue(objArr[i]);
            // Arguments that map to null are skipped rather than ending the search, and the loop
            // returns at the first match.
            if (stringValue2 != null && stringValue.equals(stringValue2)) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
