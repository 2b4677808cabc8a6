/*
 * Supplies one fixed thread name through a single shared instance; the private constructor keeps
 * INSTANCE the only object.
 */
package unnamed;

import com.taobao.android.virtual_thread.face.ThreadNameFactory;

public final class ApmGodEyeThreadNameFactory implements ThreadNameFactory {
    public static final ApmGodEyeThreadNameFactory INSTANCE = new ApmGodEyeThreadNameFactory();

    private ApmGodEyeThreadNameFactory() {}

    @Override
    public final String newThreadName() {
        return "ApmGodEye";
    }
}
