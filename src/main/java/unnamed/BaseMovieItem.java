/*
 * Abstract subtype of AbstractMovieItem that adds no members of its own.
 */
package unnamed;

public abstract class BaseMovieItem extends AbstractMovieItem {
}
