/*
 * Named variable store for script values, backed by a HashMap.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ScriptVarObject {
    private Map<String, ExprValue> vars = new HashMap<>();

    /**
     * Never returns null: an unknown name, or a name stored with a null value, gives
     * ExprValue.nullValue().
     */
    public ExprValue getVar(String name) {
        ExprValue v = vars.get(name);
        if (v == null) {
            v = ExprValue.nullValue();
        }
        return v;
    }

    /**
     * A null name is ignored without error, and a repeated name replaces the earlier value.
     */
    public void putVar(String name, ExprValue value) {
        if (name == null) return;
        vars.put(name, value);
    }

    @Override
    public String toString() {
        return StringBuilderUtil2.createBuilder("DXScriptVarObject").append(vars.toString()).toString();
    }
}
