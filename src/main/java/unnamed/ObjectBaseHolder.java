package unnamed;

/**
 * Fixes BaseHolder's type parameter to Object, so users need no type argument.
 */
public class ObjectBaseHolder extends BaseHolder<Object> {
}
