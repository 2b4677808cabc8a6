package unnamed

/** A row of the project detail list: its kind and its value. The project pages name TypedItem so. */
typealias DataItem<T> = TypedItem<T>
