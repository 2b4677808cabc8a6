/*
 * Glide stream loader that downloads a seat icon from its url field while keying Glide's cache by
 * the model's own cache key. Factory returns a new loader on each build call, and
 * getResourceFetcher wraps an HttpUrlFetcher for the url.
 */
package com.taobao.movie.seat;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.pnf.dex2jar2;
import com.taobao.movie.seat.model.SeatIconMo;

import java.io.InputStream;

/**
 * 单图
 *
 */
public class SingleImageLoader implements StreamModelLoader<SeatIconMo> {

    public static class Factory implements ModelLoaderFactory<SeatIconMo, InputStream> {

        @Override
        public ModelLoader<SeatIconMo, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new SingleImageLoader();
        }
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(final SeatIconMo model, int width, int height) {
        dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
        return new HttpUrlFetcher(new GlideUrl(model.url)) {

            @Override
            public String getId() {
                // Overriding getId makes Glide cache by getCacheKey rather than by url, so models
                // with equal keys share one cached image even if their urls differ.
                return model.getCacheKey();
            }
        };
    }
}
