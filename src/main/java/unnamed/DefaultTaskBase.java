/*
 * Adds nothing to ExpressionBase and inherits all of its behaviour.
 */
package unnamed;

public class DefaultTaskBase extends ExpressionBase {
}
