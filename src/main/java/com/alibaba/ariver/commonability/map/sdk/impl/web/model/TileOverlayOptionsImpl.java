/*
 * Builds web SDK TileOverlayOptions through the ITileOverlayOptions builder interface, and every
 * setter returns this so calls can be chained. None of the disk or memory cache settings exist in
 * the web SDK, so those setters only log a warning and change nothing. Only zIndex and the tile
 * provider reach the wrapped options object.
 */
package com.alibaba.ariver.commonability.map.sdk.impl.web.model;

import com.alibaba.ariver.commonability.map.sdk.api.model.ITileOverlayOptions;
import com.alibaba.ariver.commonability.map.sdk.impl.web.WebMapSDKNode;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.mobile.map.web.model.TileOverlayOptions;
import com.alipay.mobile.map.web.model.UrlTileProvider;

import java.net.URL;

public class TileOverlayOptionsImpl extends WebMapSDKNode<TileOverlayOptions>
	implements ITileOverlayOptions<TileOverlayOptions> {

	private static final String TAG = "TileOverlayOptionsImpl";

	public TileOverlayOptionsImpl() {
		super(new TileOverlayOptions());
	}

	@Override
	public ITileOverlayOptions<TileOverlayOptions> diskCacheEnabled(boolean enabled) {
		RVLogger.w(TAG, "diskCacheEnabled is not found");
		return this;
	}

	@Override
	public ITileOverlayOptions<TileOverlayOptions> diskCacheDir(String path) {
		RVLogger.w(TAG, "diskCacheDir is not found");
		return this;
	}

	@Override
	public ITileOverlayOptions<TileOverlayOptions> diskCacheSize(int maxDiskCacheSize) {
		RVLogger.w(TAG, "diskCacheSize is not found");
		return this;
	}

	@Override
	public ITileOverlayOptions<TileOverlayOptions> memoryCacheEnabled(boolean enabled) {
		RVLogger.w(TAG, "memoryCacheEnabled is not found");
		return this;
	}

	@Override
	public ITileOverlayOptions<TileOverlayOptions> memCacheSize(int maxMemCacheSize) {
		RVLogger.w(TAG, "memCacheSize is not found");
		return this;
	}

	@Override
	public ITileOverlayOptions<TileOverlayOptions> zIndex(float zIndex) {
		mSDKNode.zIndex(zIndex);
		return this;
	}

	@Override
	public ITileOverlayOptions tileProvider(final IUrlTileProvider urlTileProvider) {
		if (urlTileProvider != null) {
			mSDKNode.tileProvider(
				new UrlTileProvider(
					urlTileProvider.getTileWidth(),
					urlTileProvider.getTileHeight()
				) {
					@Override
					public URL getTileUrl(int x, int y, int z) {
						return urlTileProvider.getTileUrl(x, y, z);
					}
				}
			);
		}
		return this;
	}
}
