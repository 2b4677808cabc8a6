/*
 * Single shared BaseHolder reached through INSTANCE; the private constructor prevents any other
 * instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultHolder extends BaseHolder {
    @NotNull
    public static final DefaultHolder INSTANCE = new DefaultHolder();

    private DefaultHolder() {
    }
}
