/*
 * Abstract subclass of JobNode that adds no members of its own.
 */
package unnamed;

public abstract class BaseRecord
extends JobNode {
}
