package com.taobao.movie.android.commonui.skin.definition;

/**
 * Implement this interface to load image that covers the Skin file default.
 * Hosting methods on the container can be injected into the loading logic.
 * RootViewGroup of the current container at {@link ILoadImageListener#setImageDrawable}, and {@link ILoadImageListener#setBackgroundDrawable}
 */
public interface ILoadImageListener {

    /**
     * the resource id is a relative path , hosting on the UI component {@link ImageView} (except {@link RemoteImageView})
     */
    void setImageDrawable(Object container, String drawableId);

    /**
     * the resource id is a relative path, hosting on the UI container such as {@link ImageView}, {@link ViewGroup}
     */
    void setBackgroundDrawable(Object container, String drawableId);
}
