/*
 * Turns TileOverlayOptions into a TileLayer that is neither base nor satellite, with its own
 * memory cache, disk cache and TileLoader, then forwards drawing, visibility, cache clearing,
 * pause and resume to that layer and its loader. zIndex and visible are also kept here; setZIndex
 * only stores the value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.amap.api.maps2d.model.TileOverlayOptions;

public class TileOverlayImpl implements TileOverlayDelegate {

	private String name;

	private com.amap.api.mapcore2d.cb overlay;

	private boolean visible;

	private static int idsCount = 0;

	private float zIndex;

	private TileLayer tileManager;
	
	public TileOverlayImpl(TileOverlayOptions options,
			com.amap.api.mapcore2d.cb overlay, MapConfig mapConfig,
			MapContext overlayConfig, Context context) {
		this.overlay = overlay;
		tileManager = new TileLayer(mapConfig);
		tileManager.isBaseLayer = false;
		tileManager.isSatellite = false;
		tileManager.diskCacheEnabled = options.getDiskCacheEnabled();

		tileManager.visibleTiles = new ThreadSafeList<Tile>();
		tileManager.tileProvider = options.getTileProvider();

		//覆盖物缓存大小控制
		tileManager.memoryCache = new MemoryTileCache(overlayConfig.layerManager.tileCacheSize,
				overlayConfig.layerManager.tileCacheLimit, false, 0, tileManager);
		String diskCacheDir = options.getDiskCacheDir();
		// A null or empty directory turns the disk cache off even when the options enable it.
		if (TextUtils.isEmpty(diskCacheDir)) {
			tileManager.diskCacheEnabled = false;
		}
		tileManager.diskCacheDir = diskCacheDir;
		tileManager.diskCache = new DiskTileCache(overlay.getContext(), false, tileManager);
		// create the thread pool and start working
		tileManager.tileLoader = new TileLoader(overlayConfig, context, tileManager);
		tileManager.setVisible(options.isVisible());
		this.visible = options.isVisible();
		this.name = getId();
		this.zIndex = options.getZIndex();
	}

	private static String generateId(String name) {
		// Counter shared by all instances and bumped per generated id: the first call gives
		// TileOverlay1, the next TileOverlay2.
		idsCount++;
		return name + idsCount;
	}

	@Override
	public void remove() {
		try {
			this.overlay.b(this);
			tileManager.clearCache();
			tileManager.tileLoader.destroy();
		} catch (Throwable e) {
			// Any Throwable during removal is reported through ErrorLog instead of being thrown to
			// the caller.
			ErrorLog.report(e, "TileOverlayDelegateImp", "remove");
		}

	}

	@Override
	public void clearCache() {
		try {
			tileManager.clearCache();
		} catch (Throwable e) {
			ErrorLog.report(e, "TileOverlayDelegateImp", "remove");
		}
	}

	@Override
	public String getId() {
		if (this.name == null) {
			this.name = generateId("TileOverlay");
		}
		return this.name;
	}

	@Override
	public void setZIndex(float zIndex) {
		this.zIndex = zIndex;
	}

	@Override
	public float getZIndex() {
		
		return this.zIndex;
	}

	@Override
	public void setVisible(boolean visible) {
		
		this.visible = visible;
		tileManager.setVisible(visible);
	}

	@Override
	public boolean isVisible() {
		return this.visible;
	}

	@Override
	public void draw(Canvas canvas) {
		
		tileManager.draw(canvas);
	}

	@Override
	public boolean isSameAs(TileOverlayDelegate overlay) {
		
		// Always false, so no two overlays count as the same.
		return false;
	}

	@Override
	public int getType() {
		
		return 0;
	}

	@Override
	public void pause() {
		tileManager.tileLoader.stop();
		
	}

	@Override
	public void resume() {
		
		tileManager.tileLoader.resume();
	}

	@Override
	public void startLoading() {
		
		tileManager.tileLoader.destroy();
	}

}
