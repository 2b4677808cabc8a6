/*
 * An expression function that reports whether its first argument, once trimmed, equals "Android"
 * in any letter case. evalWithArgs passes the argument array to isPlatformAndroid. That method
 * checks the array against an expected-type list holding one String and throws a RuntimeException
 * that describes the first mismatch. evalWithArgs catches any exception and returns null in its
 * place, so callers get true, false or null.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.android.dinamicx.DXRuntimeContext;

public class AndroidPlatformCheck extends com.taobao.android.dinamicx.expression.parser.a_2 {

    /**
     * Only element 0 is type-checked and read, and any extra elements are ignored. Example: {"
     * android "} gives true, {"iOS"} gives false, and {5} throws with "Number 0 is class
     * java.lang.Integer, but expected type is class java.lang.String".
     */
    private Object isPlatformAndroid(Object[] objects) throws Exception {
        Class[] classArray = {String.class};
        String errorMessage = null;
        if (null != objects && objects.length != 0) {
            int len = classArray.length;
            if (len <= objects.length) {
                for (int position = 0; position < classArray.length; position++) {
                    if ((objects[position] != null && classArray[position] != null && !classArray[position].isInstance(objects[position]))) {
                        errorMessage = "operationList`s item type is wrong. Number " + position + " is " + objects[position].getClass() + ", but expected type is " + classArray[position];
                        break;
                    } else if (objects[position] == null && classArray[position] != null) {
                        errorMessage = "operationList`s item type is wrong. Number " + position + " is " + "null" + ", but expected type is " + classArray[position];
                        break;
                    } else if (objects[position] != null && classArray[position] == null) {
                        errorMessage = "operationList`s item type is wrong. Number " + position + " is " + objects[position].getClass() + ", but expected type is null";
                        break;
                    }
                }
            } else {
                errorMessage = "operationList expected length is more then " + len + ", but is " + objects.length;
            }
        } else {
            errorMessage = "operationList is null or 0";
        }

        // Whichever branch sets the message, the method stops here before objects[0] is read, so
        // the cast and trim below always get a non-null String.
        if (!TextUtils.isEmpty(errorMessage)) {
            throw new RuntimeException(errorMessage);
        }

        String urlScheme = (String) objects[0];
        if ("Android".equalsIgnoreCase(urlScheme.trim())) {
            return true;
        }
        return false;
    }

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        Object object = null;
        try {
            object = isPlatformAndroid(args);
        } catch (Exception e) {
            // ignore
        }
        return object;
    }
}
