/*
 * Passes the message to the Compose runtime error routine, then returns an exception a caller can
 * throw.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;

import kotlin.KotlinNothingValueException;

public final class ComposeErrors {

    public static KotlinNothingValueException throwComposeError(String message) {
        ComposerKt.composeRuntimeError(message.toString());
        return new KotlinNothingValueException();
    }
}
