/*
 * Lazily finds and caches an AliNavServiceInterface implementation by reflection: it derives a
 * class name from the interface's name, loads that class, and prefers its static getInstance over
 * a no-argument constructor. Every failure is printed and yields null. Only a non-null result is
 * cached, so calls after a failure retry the lookup.
 */
package unnamed;

import com.taobao.android.AliNavServiceInterface;

import java.lang.reflect.Method;

public class AliNavServiceLocator {
    private static AliNavServiceInterface instance;

    public static AliNavServiceInterface getService() {
        Object obj = instance;
        if (obj == null) {
            String name = AliNavServiceInterface.class.getName();
            // String.replace swaps every occurrence of "Interface" in the fully qualified name,
            // not only the trailing one.
            if (name.endsWith("Interface")) {
                name = name.replace("Interface", "Imp");
            } else {
                name = StringConcatUtils.concat(name, "Imp");
            }
            try {
                Class cls = Class.forName(name);
                try {
                    Method declaredMethod = cls.getDeclaredMethod("getInstance");
                    // invoke(null) works because getInstance is expected to be static.
                    obj = declaredMethod != null ? declaredMethod.invoke(null) : null;
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        obj = cls.newInstance();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        obj = null;
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
                obj = null;
            }
            if (obj != null) {
                instance = (AliNavServiceInterface) obj;
            }
        }
        return obj instanceof AliNavServiceInterface ? (AliNavServiceInterface) obj : null;
    }
}
