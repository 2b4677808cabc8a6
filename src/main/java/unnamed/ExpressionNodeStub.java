/*
 * Empty subclass of ExpressionBase that adds no members or behaviour of its own.
 */
package unnamed;

public class ExpressionNodeStub extends ExpressionBase {
}
