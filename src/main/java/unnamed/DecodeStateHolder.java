/*
 * getState returns the same DecodeState on every call, so a write by one caller is seen by all
 * others.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class DecodeStateHolder {

    private static DecodeState instance = new DecodeState();
    private static Map<String, String> cache = new HashMap<String, String>();

    public static DecodeState getState() {
        Exist.b(Exist.a() ? 1 : 0);
        return instance;
    }
}
