/*
 * Tile queue whose takeItems picks by load status rather than just the head. Scanning front to
 * back, preferZero takes tiles with status 0 and otherwise tiles with status below 0, leaving the
 * rest in order, up to min(maxSize, size). Example: statuses [0,-1,0], maxSize 1, preferZero false
 * takes only the middle tile.
 */
package unnamed;

import java.util.ArrayList;

class TileQueue extends ItemQueue<Tile> {
	@Override
	protected synchronized ArrayList<Tile> takeItems(int maxSize, boolean preferZero) {
		ArrayList<Tile> tiles = null;

		if (this.items == null) {
			return null;
		} else {
			// 得到总共的数量
			int total = this.items.size();
			maxSize = Math.min(maxSize, total);
			tiles = new ArrayList<Tile>(maxSize);
			
			int taken = 0;
			// 从头到尾取
			for (int i = 0; i < total; i++) {
				if (this.items == null) {
					return null;
				}
				Tile tile = this.items.get(i);
				if (tile != null) {
					int status = tile.status;
					if (preferZero) {
						if (status == 0) {
							tiles.add(tile);
							this.items.remove(i);
							total--;
							i--;
							taken++;
						}
					} else if (status < 0) {
						tiles.add(tile);
						this.items.remove(i);
						total--;
						i--;
						taken++;
					}
					if (taken >= maxSize) {
						break;
					}
				}
			}
			this.signalAvailable();
		}

		return tiles;
	}
}
