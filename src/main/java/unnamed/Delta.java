/*
 * Mutable pair of doubles; CoordinateTransform stores longitude in x and latitude in y.
 */
package unnamed;

public class Delta {
	public double x;
	
	public double y;

	public Delta() {
	}
}
