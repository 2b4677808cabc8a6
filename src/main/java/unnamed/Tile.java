/*
 * Tile key of grid x, y, z and a zoom, plus mutable load state in status, index and offset.
 * Equality and hash use only the four key fields, so a copy with another status or index still
 * matches in lists and sets.
 */
package unnamed;

import android.graphics.PointF;

class Tile implements Cloneable {
	public int status = 0;
	public int index = -1;
	public final int x;
	public final int y;
	public final int z;
	public final int zoom;
	public PointF offset;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return this.copy();
	}

	public Tile(int x, int y, int z, int zoom) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.zoom = zoom;
	}

	/**
	 * The copy shares the same PointF offset object and keeps status, but index starts again at
	 * -1.
	 */
	public Tile(Tile tile) {
		this.x = tile.x;
		this.y = tile.y;
		this.z = tile.z;
		this.zoom = tile.zoom;
		this.offset = tile.offset;
		this.status = tile.status;
	}

	public Tile copy() {
		return new Tile(this);
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = true;
		if (this == obj) {
			result = true;
		} else if (!(obj instanceof Tile)) {
			result = false;
		} else {
			Tile tile = (Tile) obj;
			if (this.x != tile.x || this.y != tile.y || this.z != tile.z || this.zoom != tile.zoom) {
				result = false;
			} else {
				result = true;
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		// Example: tile 1,2,3,4 hashes to 7+22+39+4 = 72.
		return this.x * 7 + this.y * 11 + this.z * 13 + this.zoom;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.x);
		builder.append("-");
		builder.append(this.y);
		builder.append("-");
		builder.append(this.z);
		builder.append("-");
		builder.append(this.zoom);
		return builder.toString();
	}
}
