/*
 * Holds one non-null string and gives a text form built by starting a builder from '<' and passing
 * the value and '>' to the separated-append helper.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class AngleBracketed {
    @NotNull
    @JvmField
    public final String value;

    public AngleBracketed(@NotNull String value) {
        this.value = value;
    }

    @Override
    @NotNull
    public String toString() {
        return StringBuilders.appendSeparated(BuilderUtils.newBuilderFromChar('<'), value, '>');
    }
}
