/*
 * Collects tile overlay settings for the map SDK that the given context selects. The constructor
 * obtains that context's factory from MapSDKManager and keeps the options object it creates. Each
 * setter forwards its argument to that object and returns this for chaining. Without a context or
 * a factory there is no SDK object, so every setter does nothing.
 */
package com.alibaba.ariver.commonability.map.sdk.api.model;

import com.alibaba.ariver.commonability.map.sdk.api.IMapSDKFactory;
import com.alibaba.ariver.commonability.map.sdk.api.RVMapSDKNode;
import com.alibaba.ariver.commonability.map.sdk.impl.MapSDKManager;
import com.alibaba.ariver.commonability.map.sdk.utils.MapSDKContext;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.net.URL;

public class RVTileOverlayOptions extends RVMapSDKNode<ITileOverlayOptions> {

    private static final String TAG = "RVTileOverlayOptions";

    public RVTileOverlayOptions(MapSDKContext sdkContext) {
        super(sdkContext);

        // Only a warning is logged here, and mSDKNode is left as the base constructor set it.
        if (sdkContext == null) {
            RVLogger.w(TAG, "sdk context is null for default");
        } else {
            IMapSDKFactory factory = MapSDKManager.INSTANCE.getFactoryByContext(sdkContext);
            // A missing factory leaves the node null, which makes every setter below a no-op.
            mSDKNode = factory == null ? null : factory.newTileOverlayOptions();
        }
    }

    public RVTileOverlayOptions diskCacheEnabled(boolean flag){
        if(mSDKNode != null){
            mSDKNode.diskCacheEnabled(flag);
        }
        return this;
    }

    /**
     * The cache path and the cache sizes in these setters are forwarded as given, with no null or
     * range checks on this side.
     */
    public RVTileOverlayOptions diskCacheDir(String path){
        if(mSDKNode != null){
            mSDKNode.diskCacheDir(path);
        }
        return this;
    }

    public RVTileOverlayOptions diskCacheSize(int size){
        if(mSDKNode != null){
            mSDKNode.diskCacheSize(size);
        }
        return this;
    }

    public RVTileOverlayOptions memoryCacheEnabled(boolean flag){
        if(mSDKNode != null){
            mSDKNode.memoryCacheEnabled(flag);
        }
        return this;
    }

    public RVTileOverlayOptions memCacheSize(int size) {
        if(mSDKNode != null){
            mSDKNode.memCacheSize(size);
        }
        return this;
    }

    public RVTileOverlayOptions zIndex(float zIndex) {
        if (mSDKNode != null) {
            mSDKNode.zIndex(zIndex);
        }
        return this;
    }

    public RVTileOverlayOptions tileProvider(final RVUrlTileProvider provider) {
        if (mSDKNode != null) {
            // A null provider is passed through explicitly, which clears the provider on the SDK
            // options instead of being skipped.
            if (provider == null) {
                mSDKNode.tileProvider(null);
            } else {
                // Adapts the wrapper-level provider to the SDK interface. The adapter keeps a
                // reference to provider and asks it on every call, so tile sizes and URLs are read
                // live rather than copied once.
                mSDKNode.tileProvider(new ITileOverlayOptions.IUrlTileProvider() {
                    @Override
                    public int getTileWidth() {
                        return provider.getTileWidth();
                    }

                    @Override
                    public int getTileHeight() {
                        return provider.getTileHeight();
                    }

                    @Override
                    public URL getTileUrl(int x, int y, int z) {
                        // Tile column, row and zoom go through unchanged. Whatever URL the
                        // provider returns, null included, reaches the SDK.
                        return provider.getTileUrl(x, y, z);
                    }
                });
            }
        }
        return this;
    }
}
