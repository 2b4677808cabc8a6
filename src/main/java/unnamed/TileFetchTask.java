/*
 * Fetches tile bytes for a list of tiles and stores them in a tile cache. The overridden hooks do
 * three jobs: onPreRequest copies the tiles; fetchResponse gets bytes for the first tile from a
 * TileProvider or from the base HTTP fetch; parseResponse stores the bytes for each tile and
 * returns the tiles that failed. getUrl needs setConfig to be called first, because it reads the
 * URL builder from the config.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class TileFetchTask extends BaseRequest {
	private Context context;
	private TileProvider provider;
	private TileConfig config = null;

	@Override
	protected Object parseResponse(byte[] data) throws AMapException {
		return this.filterMissing(data);
	}

	@Override
	protected Object onPreRequest() {
		return this.copyTiles();
	}

	public TileFetchTask(Context context,
			ArrayList<Tile> tiles, TileProvider provider) {
		super(tiles);

		this.context = context;
		this.provider = provider;
		this.setProxy(ProxyHelper.getProxy(this.context));
		this.setConnectTimeout(5000);
		this.setReadTimeout(50000);
	}

	public void setConfig(TileConfig config) {
		this.config = config;
	}

	@Override
	protected byte[] fetchResponse() throws AMapException {
		byte[] response;
		if (this.provider != null) {
			// Only the first tile is requested, and its coordinates select the provider tile.
			Tile tile = (Tile) ((ArrayList) this.requestData).get(0);
			response = provider.getTile(tile.x, tile.y, tile.z).data;
		} else {
			response = super.fetchResponse();
		}
		return response;
	}

	protected ArrayList<Tile> copyTiles() {
		ArrayList<Tile> copies = new ArrayList<Tile>();
		Tile tile;
		Iterator<Tile> iterator = ((ArrayList<Tile>) this.requestData).iterator();
		while (iterator.hasNext()) {
			tile = (Tile) iterator.next();
			copies.add(new Tile(tile));
		}
		return copies;
	}

	protected ArrayList<Tile> filterMissing(byte[] data)
			throws AMapException {

		ArrayList<Tile> missing = null;

		// Returns null, not an empty list, when every tile was stored or either input is null. The
		// same bytes are stored under each tile's own key.
		if ((this.requestData != null) && (data != null)) {

			int i = ((ArrayList<Tile>) this.requestData).size();

			for (int m = 0; m < i; m++) {
				Tile k = (Tile) ((ArrayList<Tile>) this.requestData).get(m);
				int n = store(data, k);

				if (n >= 0) {
					continue;
				}

				if (missing == null) {
					missing = new ArrayList<Tile>();
				}
				missing.add(new Tile(k));
			}
		}
		return missing;
	}

	public int store(byte[] data, Tile tile) {

		int i = -1;

		if ((tile != null) && (data != null)) {

			// The cache key is x-y-z, so tile (3, 5, 7) becomes "3-5-7".
			String key = tile.x + "-" + tile.y + "-" + tile.z;

			if ((this.config != null) && (this.config.tileCache != null)) {

				i = this.config.tileCache.putTile(null, data, false, null,
						key);

				// Any negative cache result becomes -1. A non-negative result is the cache index,
				// which is recorded on the matching tile.
				if (i < 0) {
					i = -1;
				} else {

					setIndex(tile, i);

					// With saveTiles set, the cached bitmap is re-encoded as PNG and handed to the
					// tile listener, if one is present.
					if ((this.config != null) && (this.config.saveTiles)) {

						Bitmap bitmap = this.config.tileCache.getBitmap(i);
						byte[] png = toPng(bitmap);

						if ((this.config != null)
								&& (this.config.tileListener != null))

							this.config.tileListener.onTileSaved(png,
									tile.x, tile.y, tile.z);
					}
				}
			}
		}
		return i;
	}

	private byte[] toPng(Bitmap bitmap) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100,
				stream);
		byte[] bytes = stream.toByteArray();
		return bytes;
	}

	private void setIndex(Tile tile, int index) {

		// Sets the index on the first tile in config.tiles that equals the given one; later equal
		// tiles are left unchanged.
		if ((tile != null) && (index >= 0) && (this.config != null)
				&& (this.config.tiles != null)) {

			TileList<Tile> tileList = this.config.tiles;

			int i = tileList.size();

			for (int j = 0; j < i; j++) {
				Tile current = (Tile) tileList.get(j);
				if ((current == null) || (!current.equals(tile))) {
					continue;
				}

				current.index = index;
				break;
			}
		}
	}

	@Override
	public Map<String, String> getRequestHeaders() {
		Map<String, String> map = new HashMap<String, String>();

		map.put("Accept-Encoding", "gzip");
		map.put("User-Agent", "AMAP_SDK_Android_2DMap_2.7.0");
		return map;
	}

	@Override
	public Map<String, String> getParams() {
		 Map<String,String> map = null;
		return  map;
	}

	@Override
	public String getUrl() {
		// Throws if setConfig has not supplied a config; the URL comes from the first tile only.
		TileUrlBuilder urlBuilder = this.config.urlBuilder;
		Tile tile = (Tile) ((ArrayList<Tile>) this.requestData).get(0);
		String url = urlBuilder.build(tile.x, tile.y,
				tile.z);

		return url;
	}
}
