/*
 * Creates a Generator by reflection from a fully qualified class name and logs the load before
 * instantiating it; any failure to find, construct or cast the class returns null.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.taobao.android.launcher.config.Generator;

public class GeneratorLoader {

    public static Generator loadGenerator(@NonNull String className) {
        try {
            Class<?> clazz =  Class.forName(className);
            TraceLogger.log("AltriaX", TraceLogger.format("AltriaX", "DAG", null, "Generator " + className));
            // newInstance needs an accessible no-argument constructor, and a class that is not a
            // Generator fails the cast; both are swallowed by the empty catch.
            Generator generator = (Generator) clazz.newInstance();
            return generator;
        } catch (Exception e) {
        }
        return null;
    }
}
