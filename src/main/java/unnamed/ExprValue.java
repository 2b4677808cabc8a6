package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * A value of a dynamic-template expression: what an event carries in its params and what an
 * expression function takes and returns. "empty" is the result of a call that gives nothing back;
 * "null" is a value that is there but null.
 */
public class ExprValue {
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_NULL = 1;
    public static final int TYPE_INT = 2;
    public static final int TYPE_BOOLEAN = 3;
    public static final int TYPE_STRING = 4;
    public static final int TYPE_JSON = 5;
    public static final int TYPE_OBJECT = 6;

    private static final ExprValue EMPTY = new ExprValue(TYPE_EMPTY, null);
    private static final ExprValue NULL = new ExprValue(TYPE_NULL, null);

    private final int type;
    private final Object value;

    private ExprValue(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public static ExprValue empty() {
        return EMPTY;
    }

    public static ExprValue nullValue() {
        return NULL;
    }

    public static ExprValue ofInt(int i) {
        return new ExprValue(TYPE_INT, i);
    }

    public static ExprValue ofBoolean(boolean b) {
        return new ExprValue(TYPE_BOOLEAN, b);
    }

    public static ExprValue fromString(String s) {
        return s == null ? NULL : new ExprValue(TYPE_STRING, s);
    }

    public static ExprValue ofJson(JSONObject json) {
        return json == null ? NULL : new ExprValue(TYPE_JSON, json);
    }

    public static ExprValue ofObject(Object o) {
        return o == null ? NULL : new ExprValue(TYPE_OBJECT, o);
    }

    /** The plain Java value held; null for null, empty or a null ExprValue. */
    public static Object toObject(ExprValue v) {
        return v == null ? null : v.value;
    }

    public int getType() {
        return type;
    }

    public boolean isEmpty() {
        return type == TYPE_EMPTY;
    }

    public boolean isNull() {
        return type == TYPE_NULL;
    }

    @Override
    public String toString() {
        return type == TYPE_EMPTY ? "empty" : String.valueOf(value);
    }
}
