/*
 * A stateless singleton whose only instance is INSTANCE, since the constructor is private.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Placeholder {
    @NotNull
    public static final Placeholder INSTANCE = new Placeholder();

    private Placeholder() {
    }
}
