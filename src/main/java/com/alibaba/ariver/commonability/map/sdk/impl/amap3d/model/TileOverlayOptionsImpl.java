/*
 * Adapts the AMap 3D SDK's TileOverlayOptions to the ITileOverlayOptions interface. The
 * constructor wraps a new SDK options object, which the parent node keeps as mSDKNode. Each setter
 * forwards its value to that object and returns this, so calls can be chained. tileProvider
 * bridges a caller's URL tile provider into the SDK through an adapter.
 */
package com.alibaba.ariver.commonability.map.sdk.impl.amap3d.model;

import com.alibaba.ariver.commonability.map.sdk.api.model.ITileOverlayOptions;
import com.alibaba.ariver.commonability.map.sdk.impl.amap3d.AMap3DSDKNode;
import com.amap.api.maps.model.TileOverlayOptions;

import java.net.URL;

public class TileOverlayOptionsImpl extends AMap3DSDKNode<TileOverlayOptions> implements ITileOverlayOptions<TileOverlayOptions> {
    public TileOverlayOptionsImpl() {
        // A separate SDK options object is created on every construction, so two instances never
        // configure the same underlying options.
        super(new TileOverlayOptions());
    }

    @Override
    public ITileOverlayOptions<TileOverlayOptions> diskCacheEnabled(boolean enabled) {
        mSDKNode.diskCacheEnabled(enabled);
        return this;
    }

    @Override
    public ITileOverlayOptions<TileOverlayOptions> diskCacheDir(String dir) {
        mSDKNode.diskCacheDir(dir);
        return this;
    }

    @Override
    public ITileOverlayOptions<TileOverlayOptions> diskCacheSize(int size) {
        // Sizes and directory paths are forwarded without validation and reach the SDK exactly as
        // the caller gave them.
        mSDKNode.diskCacheSize(size);
        return this;
    }

    @Override
    public ITileOverlayOptions<TileOverlayOptions> memoryCacheEnabled(boolean enabled) {
        mSDKNode.memoryCacheEnabled(enabled);
        return this;
    }

    @Override
    public ITileOverlayOptions<TileOverlayOptions> memCacheSize(int size) {
        mSDKNode.memCacheSize(size);
        return this;
    }

    @Override
    public ITileOverlayOptions<TileOverlayOptions> zIndex(float zIndex) {
        mSDKNode.zIndex(zIndex);
        return this;
    }

    @Override
    public ITileOverlayOptions tileProvider(final ITileOverlayOptions.IUrlTileProvider provider) {
        // A null provider is skipped, so any provider set earlier stays in place, and the method
        // still returns this for chaining.
        if (provider != null) {
            // The adapter keeps a reference to the caller's provider and asks it on every call, so
            // its answers are read when the SDK queries them, not copied here.
            mSDKNode.tileProvider(new BaseUrlTileProvider() {
                @Override
                public int getTileWidth() {
                    return provider.getTileWidth();
                }

                @Override
                public int getTileHeight() {
                    return provider.getTileHeight();
                }

                @Override
                public URL getTileUrl(int request_x, int request_y, int z) {
                    return provider.getTileUrl(request_x, request_y, z);
                }
            });
        }
        return this;
    }
}
