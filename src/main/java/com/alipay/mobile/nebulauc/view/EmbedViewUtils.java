/*
 * Builds the embed view objects handed to the UC web view container, in two variants: one backed
 * by a view from an IEmbedViewManager, and one backed by callbacks on an APWebViewListener. Each
 * variant registers state, parameter and visibility listeners on the container that log and
 * forward every event, then asks its backend for the native View and wraps it together with the
 * config. Canvas views created by the manager also receive the container's surface events through
 * MySurfaceListener. A Throwable during setup is logged and the method returns null.
 */
package com.alipay.mobile.nebulauc.view;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.webkit.ValueCallback;

import com.alibaba.ariver.engine.api.embedview.IEmbedViewManager;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.webview.APWebViewListener;
import com.uc.webview.export.extension.EmbedViewConfig;
import com.uc.webview.export.extension.IEmbedView;
import com.uc.webview.export.extension.IEmbedViewContainer;

import java.util.Map;

public class EmbedViewUtils {

    private static final String TAG = "EmbedViewUtils";

    /**
     * Returns null when manager is null or when any step throws. The element id given to
     * createView and getView comes from getElementId.
     */
    @Nullable
    public static IEmbedView getIEmbedViewForNX(
            IEmbedViewManager manager,
            EmbedViewConfig config,
            IEmbedViewContainer container) {
        NXUCEmbededViewWrapper wrapper = null;
        if (manager != null) {
            try {
                // The numeric embed view id is passed as the fallback, and it is used only for the
                // two types that getElementId treats specially.
                String elementId = getElementId(String.valueOf(config.mEmbedViewID), config.mObjectParam);
                final com.alibaba.ariver.engine.api.embedview.IEmbedView view;
                produceIEmbedView:
                {
                    String type = config.mObjectParam.get("type");
                    view = manager.createView(elementId, type);
                    // Only canvas views get surface callbacks, and only when createView produced a
                    // view, because MySurfaceListener calls that view without null checks.
                    if ("canvas".equals(type) && view != null) {
                        container.setSurfaceListener(new MySurfaceListener(view));
                    }
                }
                // The listeners capture the final local view, and their null checks keep a missing
                // view from throwing inside container callbacks.
                container.setOnStateChangedListener(new IEmbedViewContainer.OnStateChangedListener() {
                    // Holds the config only for the log messages; the other listeners use their
                    // tmpConfig fields the same way.
                    EmbedViewConfig tmpConfig = config;

                    @Override
                    public void onAttachedToWebView() {
                        H5Log.d(TAG, "UCWebView onEmbedViewAttachedToWebView " + tmpConfig.toString());
                        if (view != null) {
                            view.onAttachedToWebView();
                        }
                    }

                    @Override
                    public void onDetachedFromWebView() {
                        H5Log.d(TAG, "UCWebView onEmbedViewDetachedFromWebView " + tmpConfig.toString());
                        if (view != null) {
                            view.onDetachedToWebView();
                        }
                    }

                    @Override
                    public void onDestroy() {
                        H5Log.d(TAG, "UCWebView onEmbedViewDestroy " + tmpConfig.toString());
                        if (view != null) {
                            view.onDestroy();
                        }
                    }
                });
                container.setOnParamChangedListener(new IEmbedViewContainer.OnParamChangedListener() {
                    EmbedViewConfig tmpConfig = config;

                    @Override
                    public void onParamChanged(String[] keys, String[] values) {
                        H5Log.d(TAG, "UCWebView onEmbedViewParamChanged " + tmpConfig.toString());
                        if (view != null) {
                            view.onParamChanged(keys, values);
                        }
                    }
                });
                container.setOnVisibilityChangedListener(new IEmbedViewContainer.OnVisibilityChangedListener() {
                    EmbedViewConfig tmpConfig = config;

                    @Override
                    public void onVisibilityChanged(int visibility) {
                        H5Log.d(TAG, "UCWebView onEmbedViewVisibilityChanged " + tmpConfig.toString() + " reason " + visibility);
                        if (view != null) {
                            view.onEmbedViewVisibilityChanged(visibility);
                        }
                    }
                });
                H5Log.d(TAG, "UCWebView onEmbedView getEmbedView " + config.toString());
                // If createView returned null, this call throws and the catch below makes the
                // method return null. The listeners already set stay on the container.
                View nativeView = view.getView(config.mWidth, config.mHeight, elementId, config.mType, config.mObjectParam);
                wrapper = new NXUCEmbededViewWrapper(nativeView, view, config);

            } catch (Throwable throwable) {
                H5Log.e(TAG, "UCWebView onEmbedView getEmbedView catch exception ", throwable);
            }
        }
        return wrapper;
    }

    /**
     * Picks the id that the manager and the view use for the element. For types TINY_COMPONENT and
     * newembedbase it is def, the container's embed view id. For any other type it is the "id"
     * parameter, which is null when that key is absent. For example, type canvas with id "c1"
     * gives "c1".
     */
    private static String getElementId(String def, Map<String, String> params) {
        String type = params.get("type");
        if (TextUtils.equals("TINY_COMPONENT", type) ||
                TextUtils.equals("newembedbase", type)) {
            return def;
        }
        return params.get("id");
    }

    /**
     * Unlike the NX variant, this runs even for a null listener: the callbacks then do nothing and
     * the wrapper holds a null native view.
     */
    @Nullable
    public static IEmbedView getIEmbedViewForLegacy(final APWebViewListener listener, EmbedViewConfig config,
                                                    IEmbedViewContainer container) {
        UCEmbededViewWrapper wrapper = null;
        try {
            container.setOnStateChangedListener(new IEmbedViewContainer.OnStateChangedListener() {
                EmbedViewConfig tmpConfig = config;

                @Override
                public void onAttachedToWebView() {
                    H5Log.d(TAG, "UCWebView onEmbedViewAttachedToWebView " + tmpConfig.toString());
                    if (listener != null) {
                        // Each forwarded call repeats the config's width, height, id as a string,
                        // type and parameters alongside any event data.
                        listener.onEmbedViewAttachedToWebView(tmpConfig.mWidth, tmpConfig.mHeight, String.valueOf(tmpConfig.mEmbedViewID), tmpConfig.mType, tmpConfig.mObjectParam);
                    }
                }

                @Override
                public void onDetachedFromWebView() {
                    H5Log.d(TAG, "UCWebView onEmbedViewDetachedFromWebView " + tmpConfig.toString());
                    if (listener != null) {
                        listener.onEmbedViewDetachedFromWebView(tmpConfig.mWidth, tmpConfig.mHeight, String.valueOf(tmpConfig.mEmbedViewID), tmpConfig.mType, tmpConfig.mObjectParam);
                    }
                }

                @Override
                public void onDestroy() {
                    H5Log.d(TAG, "UCWebView onEmbedViewDestroy " + tmpConfig.toString());
                    if (listener != null) {
                        listener.onEmbedViewDestory(tmpConfig.mWidth, tmpConfig.mHeight, String.valueOf(tmpConfig.mEmbedViewID), tmpConfig.mType, tmpConfig.mObjectParam);
                    }
                }
            });
            container.setOnParamChangedListener(new IEmbedViewContainer.OnParamChangedListener() {
                EmbedViewConfig tmpConfig = config;

                @Override
                public void onParamChanged(String[] keys, String[] values) {
                    H5Log.d(TAG, "UCWebView onEmbedViewParamChanged " + tmpConfig.toString());
                    if (listener != null) {
                        listener.onEmbedViewParamChanged(tmpConfig.mWidth, tmpConfig.mHeight, String.valueOf(tmpConfig.mEmbedViewID), tmpConfig.mType, tmpConfig.mObjectParam, keys, values);
                    }
                }
            });
            container.setOnVisibilityChangedListener(new IEmbedViewContainer.OnVisibilityChangedListener() {
                EmbedViewConfig tmpConfig = config;

                @Override
                public void onVisibilityChanged(int visibility) {
                    H5Log.d(TAG, "UCWebView onEmbedViewVisibilityChanged " + tmpConfig.toString() + " reason " + visibility);
                    if (listener != null) {
                        listener.onEmbedViewVisibilityChanged(tmpConfig.mWidth, tmpConfig.mHeight, String.valueOf(tmpConfig.mEmbedViewID), tmpConfig.mType, tmpConfig.mObjectParam, visibility);
                    }
                }
            });
            H5Log.d(TAG, "UCWebView onEmbedView getEmbedView " + config.toString());
            View nativeView = null;
            if (listener != null) {
                nativeView = listener.getEmbedView(config.mWidth, config.mHeight, String.valueOf(config.mEmbedViewID), config.mType, config.mObjectParam);
            }
            // The wrapper is built even when nativeView is null, so a non-null result does not
            // mean a native view exists.
            wrapper = new UCEmbededViewWrapper(nativeView, listener, config);
        } catch (Throwable throwable) {
            H5Log.e(TAG, "UCWebView onEmbedView getEmbedView catch exception ", throwable);
        }
        return wrapper;
    }

    /**
     * Passes the container's surface lifecycle straight to the manager-created view.
     * onSurfaceDestroyed returns that view's own answer, and onSurfaceAvailable hands it the
     * callback for reporting a result.
     */
    private static class MySurfaceListener implements IEmbedViewContainer.SurfaceListener {

        private final com.alibaba.ariver.engine.api.embedview.IEmbedView mAriverView;

        public MySurfaceListener(com.alibaba.ariver.engine.api.embedview.IEmbedView embedView) {
            mAriverView = embedView;
        }

        @Override
        public void onSurfaceAvailable(Surface surface, int width, int height, ValueCallback<Integer> retCallback) {
            mAriverView.onSurfaceAvailable(surface, width, height, retCallback);
        }

        @Override
        public void onSurfaceSizeChanged(Surface surface, int width, int height) {
            mAriverView.onSurfaceSizeChanged(surface, width, height);
        }

        @Override
        public boolean onSurfaceDestroyed(Surface surface) {
            return mAriverView.onSurfaceDestroyed(surface);
        }
    }
}
