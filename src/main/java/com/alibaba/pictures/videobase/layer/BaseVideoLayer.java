package com.alibaba.pictures.videobase.layer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A video overlay with its own view: createView builds it for the player's parent; the layer is
 * told of data, state, visibility and fullscreen changes, which by default it ignores.
 */
public abstract class BaseVideoLayer implements ILayer {

    private final Context context;

    public BaseVideoLayer(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract View createView(ViewGroup parent);

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onFullScreen(boolean isFullScreen) {
    }
}
