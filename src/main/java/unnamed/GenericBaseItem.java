/*
 * Abstract generic base that adds no members of its own to ExecutableBase.
 */
package unnamed;

public abstract class GenericBaseItem<T> extends ExecutableBase<T> {
	
}
