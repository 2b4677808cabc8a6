/*
 * Loads tiles for one TileLayer: the constructor registers for map state changes and calls
 * startThreads, and destroy unregisters and clears cache2. fetchTiles gets the tiles covering the
 * view, rebuilds the layer's visibleTiles and queues those without a memory-cache index in a
 * TileQueue. loadFromCache resolves queued tiles from the disk cache and returns the misses;
 * fetchRemote drops tiles already requested, fetches the rest with TileFetchTask and records them
 * in cache2.
 */
package unnamed;

import android.content.Context;

import com.amap.api.maps2d.AMapException;

import java.util.ArrayList;
import java.util.List;

public class TileLoader extends AsyncTaskBase<Tile, Tile>
		implements MapStateListener {
	
	/**
	 * Tiles already passed to fetchRemote; filterTiles uses it to skip them and selectTiles to
	 * avoid queuing them again.
	 */
	private LoadedTileSet cache2 = new LoadedTileSet();
	
	private TileLayer tileOverlay;
	private Context context;
	private MapContext mapConfig;

	@Override
	public void destroy() {
		
		super.destroy();
		cache2.clear();
		if (this.mapConfig != null && this.mapConfig.mapState != null) {
			this.mapConfig.mapState.removeListener(this);
		}
		
	}

	public TileLoader(MapContext mapConfig,Context context , TileLayer overlay) {
		super(mapConfig,context);
		this.tileOverlay = overlay;
		this.context = context;
		this.cache = new TileQueue();
		mapConfig.mapState.addListener(this);
		this.mapConfig = mapConfig;
		this.startThreads();
	}

	
	@Override
	protected ArrayList<Tile> fetchRemote(ArrayList<Tile> list)
			throws AMapException {
		
		ArrayList<Tile> fetched = null;
		if (list != null && list.size() != 0 && mapContext != null && mapContext.layerManager != null
				&& mapContext.layerManager.layers != null) {
			// Filtering happens in place on the caller's list, so every later step sees only tiles
			// not requested before.
			this.filterTiles((List<Tile>) list);
			int total = list.size();
			if (total != 0) {
				if (this.tileOverlay.tileSource != null || this.tileOverlay.tileProvider != null) {
					TileFetchTask fetcher = new TileFetchTask(this.context,
							list, this.tileOverlay.tileProvider);
					fetcher.setTileLayer(this.tileOverlay);
					fetched = (ArrayList<Tile>) fetcher.fetch();
					fetcher.setTileLayer((TileLayer) null);
				}
				// 缓存起来
				cacheTiles(list);
				if (mapContext != null && mapContext.layerManager != null) {
					mapContext.layerManager.invalidate();
				}
			}
		}
		return fetched;
	}
	
	
	public void filterTiles(List<Tile> list) {
		
		if (list != null) {
			int total = list.size();
			if (total != 0) {
				for (int i = 0; i < total; i++) {
					// 已缓存，从请求列表中剔除
					if (!this.cache2.isNotCached(list.get(i))) {
						// Removing shifts the next tile into slot i, so i and total step back to
						// keep it from being skipped: with [A,B,C] and A cached, B is checked next
						// at index 0.
						list.remove(i);
						i--;
						total--;
					}
				}
			}
		}
	}
	
	private void cacheTiles(ArrayList<Tile> tiles) {
		
		if (tiles != null && cache2 != null) {
			int total = tiles.size();
			if (total != 0) {
				for (int i = 0; i < total; i++) {
					cache2.addTile(tiles.get(i));
				}
			}
		}
	}
	
	private void replaceTiles(ArrayList<Tile> tiles, boolean send) {
		
		if (cache != null && tiles != null && tiles.size() != 0) {
			// The second argument is the clear flag of replaceItems, so true drops tiles still
			// queued for an earlier view; an empty list skips the call and leaves the old queue.
			cache.replaceItems(tiles, send);
		}
	}
	
	@Override
	public void refresh() {
		
		fetchTiles(false, false);
	}
	
	private boolean canLoad() {
		
		boolean result = false;
		if (mapContext != null && mapContext.layerManager != null && mapContext.layerManager.layers != null
				&& mapContext.layerManager.layers.size() > 0) {
			result = tileOverlay.isVisible();
		} else {
			result = false;
		}
		return result;
	}
	
	private ArrayList<Tile> selectTiles(ArrayList<Tile> tiles,
			TileLayer overlay, float zoom, boolean remote) {
		
		ArrayList<Tile> target = new ArrayList<Tile>();
		if (tiles == null || overlay == null || overlay.isVisible() == false
				|| overlay.visibleTiles == null) {
			return null;
		}
		// visibleTiles is emptied before the zoom check, so outside minZoom..maxZoom the overlay
		// keeps no visible tiles and nothing is queued.
		overlay.visibleTiles.clear();
		if (zoom > overlay.maxZoom || zoom < overlay.minZoom) {
			return null;
		}
		int count = tiles.size();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				Tile t = tiles.get(i);
				if (t == null) {
					continue;
				}

				int x = t.x;
				int y = t.y;
				int z = t.z;

				// The memory cache is keyed by the string x-y-z; index stays negative when the
				// tile is not held there, and needsLoad then selects it.
				int index = overlay.memoryCache.getIndex(x + "-" + y + "-" + z);
				
				int zoom1 = overlay.zoom;
				Tile temp = new Tile(t.x, t.y, t.z, zoom1);
				temp.index = index;
				temp.offset = t.offset;
				overlay.visibleTiles.add(temp);
				
				if (needsLoad(temp)) {
					// Tiles are queued only when remote is false and only if not yet in cache2;
					// with disk cache off, status -1 sends them to the status-below-zero branch of
					// TileQueue.takeItems.
					if (!remote && !cache2.contains(temp)) {
						if (overlay.diskCacheEnabled == false) {
							temp.status = -1;
						}
						target.add(temp);
					}
				}
			}
			return target;
		}
		return null;
	}
	
	@Override
	public void fetchTiles(boolean reset, boolean remote) {
		
		if (canLoad()) {
			//获取所有的瓦片
			ArrayList<Tile> tiles = mapContext.tileGrid.getVisibleTiles(
					mapContext.tileGrid.gridOrigin, mapContext.tileGrid.getCenter(),
					mapContext.mapState.getViewWidth(),
					mapContext.mapState.getViewHeight());
			if (tiles != null && tiles.size() > 0) {
				ArrayList<Tile> sTiles = selectTiles(tiles,
						this.tileOverlay, mapContext.mapState.getZoom(), remote);
				if (sTiles != null) {
					this.replaceTiles(sTiles, true);
					sTiles.clear();
				}
				tiles.clear();
				
				mapContext.mapState.getView().invalidate();
			}
		}
	}
	
	private boolean needsLoad(Tile tile) {
		
		boolean needsLoad = tile == null || tile.index < 0;
		return  needsLoad;
	}
	
	@Override
	protected int getPageNum() {
		
		return 1;
	}
	@Override
	protected int getPageSize() {
		
		return 4;
	}
	
	@Override
	protected ArrayList<Tile> loadFromCache(ArrayList<Tile> tiles) {
		
		ArrayList<Tile> uncached = null; // 非缓存瓦片
		if (tiles == null) {
			// 空瓦片列表
			return null;
		} else {
			int total = tiles.size();
			if (total == 0) {
				// 空瓦片列表
				return null;
			}
			// 第一步是：从缓存取数据
			for (int i = 0; i < total; i++) {
				Tile temp = tiles.get(i);
				if (temp == null) {
					continue;
				}
				if (mapContext == null || mapContext.layerManager == null
						|| mapContext.layerManager.layers == null) {
					// 已退出，无需做任何事
					return null;
				}
				mapContext.layerManager.layers.size();
				if (tileOverlay.diskCacheEnabled) {
					// 缓存是打开的，应当从缓存里取数据
					int index = tileOverlay.diskCache.getIndex(temp);
					if (index >= 0) {
						// A disk hit is removed from the caller's list in place, with the same
						// index step-back as filterTiles.
						tiles.remove(i);
						i--;
						total--;
						ThreadSafeList<Tile> threadSafeList1 = tileOverlay.visibleTiles;
						if (threadSafeList1 != null) {
							int listSize = threadSafeList1.size();
							for (int j = 0; j < listSize; j++) {
								Tile t = threadSafeList1.get(j);
								if (t == null) {
									continue;
								}

								// Tile.equals compares x, y, z and zoom only, so the queued copy
								// finds its visible entry; only the first match is updated before
								// the layer is redrawn.
								if (t.equals(temp)) {
									t.index = index;
									mapContext.layerManager.invalidate();


									break;
								}
							}
						}
					} else {
						if (uncached == null) {
							uncached = new ArrayList<Tile>();
						}
						// The copy constructor resets index to -1, and status -1 marks the miss as
						// still needing a load.
						Tile t = new Tile(temp);
						// status < 0时，需要加载
						t.status = -1;
						uncached.add(t);
					}
				}
			}
			return uncached;
		}
	}
}
