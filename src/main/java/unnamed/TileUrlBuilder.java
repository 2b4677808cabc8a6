package unnamed;

/**
 * The package-private constructor limits subclasses to this package. build maps tile x, y and z to
 * a URL.
 */
public abstract class TileUrlBuilder {
	TileUrlBuilder() {
	}

	public abstract String build(int x, int y, int z);
}
