/*
 * Adds a MethodHandleInfo field, always null, to a_2.
 */
package unnamed;

import java.lang.invoke.MethodHandleInfo;

public final class MethodHandleHolder extends org.lsposed.hiddenapibypass.a_2 {

    private final MethodHandleInfo info = null;

}
