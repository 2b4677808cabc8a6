/*
 * Drawable loader whose setDrawable does nothing, so no drawable is ever set on the target.
 */
package com.taobao.movie.android.common.weex.adapter;

import com.taobao.weex.adapter.DrawableStrategy;
import com.taobao.weex.adapter.IDrawableLoader;

public class TppDrawableLoader implements IDrawableLoader {

    @Override
    public void setDrawable(String url, DrawableTarget target, DrawableStrategy strategy) {
    }
}
