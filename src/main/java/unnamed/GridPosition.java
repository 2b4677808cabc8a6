/*
 * A mutable pair of column and row indices, both starting at 0.
 */
package unnamed;

public class GridPosition {

    public int column;

    public int row;

}
