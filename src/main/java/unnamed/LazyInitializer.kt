package unnamed

/**
 * A body run once on demand that yields a T, such as the initializer handed to lazy().
 */
typealias LazyInitializer<T> = () -> T
