/*
 * Renders Weex pages into new WeexView objects and keeps each successful view in a static map,
 * keyed by the string form of its Context's hashCode. render builds a view and starts it with a
 * callback; on success the callback calls cacheView, which replaces any cached view with the same
 * url for that context. The Activity lifecycle methods look up the activity's list and forward
 * resume, pause and stop to each view. On destroy each view is notified and destroyed, and the
 * list is removed.
 */
package com.taobao.movie.android.common.weex.preload;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.pnf.dex2jar3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按页面（Context）缓存渲染成功的 WeexView，并把 Activity 生命周期转发给它们。
 */
public class WeexViewFactoryImpl implements WeexViewFactory {

    /**
     * Created lazily; the constructor is private, so getInstance is the only way to get a factory.
     */
    private static WeexViewFactoryImpl instance;
    // 以 Context 的 hashCode 为 key 的 WeexView 缓存
    private static Map<String, List<WeexView>> cachedViews = new HashMap<>();

    /**
     * Synchronized on the class, so two concurrent first calls cannot create two factories; later
     * calls return the stored instance.
     */
    public synchronized static WeexViewFactory getInstance() {
        WeexViewFactoryImpl factory = null;
        if (instance != null) {
            factory = instance;
        } else {
            factory = instance = new WeexViewFactoryImpl();
        }
        return factory;
    }

    private WeexViewFactoryImpl() {
    }

    /**
     * 缓存渲染成功的 view：先销毁并移除同一页面中 url 相同的旧 view。
     */
    final void cacheView(Context context, WeexView view) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (view != null) {
            // Example: if a page's list holds views for urls A and B and a new view for A arrives,
            // the old A view is destroyed and removed, leaving B followed by the new A.
            List<WeexView> viewList = cachedViews.get(contextKey(context));
            if (viewList == null) {
                viewList = new ArrayList<>();
                cachedViews.put(contextKey(context), viewList);
            } else {
                // Matches are collected first and removed afterwards, because removing from
                // viewList inside the for-each loop would throw ConcurrentModificationException.
                List<WeexView> sameUrlViews = new ArrayList<>();
                for (WeexView weexView : viewList) {
                    // TextUtils.equals treats two null urls as equal, so views without a url also
                    // replace each other.
                    if (weexView != null && TextUtils.equals(weexView.getUrl(), view.getUrl())) {
                        sameUrlViews.add(weexView);
                    }
                }
                for (WeexView viewx : sameUrlViews) {
                    viewx.destroy();
                    viewList.remove(viewx);
                }
            }
            if (!viewList.contains(view)) {
                viewList.add(view);
            }
        }
    }

    /**
     * A null context gives a null key, and HashMap accepts null keys, so all views cached for a
     * null context share one entry.
     */
    private String contextKey(Context context) {
        return context != null ? String.valueOf(context.hashCode()) : null;
    }

    @Override
    public void render(@NonNull Context context, @NonNull String url, WeexConfig config, String options, RenderListener listener) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // No flags are passed from the public entry point, so renderView receives null for them.
        renderView(context, url, config, options, null, listener);
    }

    private void renderView(Context context, String url, WeexConfig config, String options, Map<String, Object> flags,
                            final RenderListener listener) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Each call builds a new WeexView and never takes one from the cache; the cache only
        // serves replacement and lifecycle forwarding.
        final WeexView weexView = new WeexView(context);
        // The callback keeps this view and context, so a later success caches the view under the
        // same page key that the lifecycle methods use.
        weexView.startRender(url, config, options, flags, new WeexViewFactoryImpl$1(this, listener, weexView, context));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The lookup uses the activity's own hashCode key, so only views rendered with this
        // activity as their context receive the call.
        List<WeexView> viewList = cachedViews.get(contextKey(activity));
        if (viewList != null) {
            for (WeexView weexView : viewList) {
                if (weexView != null) {
                    weexView.onActivityResumed(activity);
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        List<WeexView> viewList = cachedViews.get(contextKey(activity));
        if (viewList != null) {
            for (WeexView weexView : viewList) {
                if (weexView != null) {
                    weexView.onActivityPaused(activity);
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        List<WeexView> viewList = cachedViews.get(contextKey(activity));
        if (viewList != null) {
            for (WeexView weexView : viewList) {
                if (weexView != null) {
                    weexView.onActivityStopped(activity);
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        List<WeexView> viewList = cachedViews.get(contextKey(activity));
        if (viewList != null) {
            for (WeexView weexView : viewList) {
                if (weexView != null) {
                    // Each view is told that the activity is destroyed before it is destroyed
                    // itself.
                    weexView.onActivityDestroyed(activity);
                    weexView.destroy();
                }
            }
            // The entry is removed after every view in it is destroyed, so later callbacks for
            // this activity find no list.
            cachedViews.remove(contextKey(activity));
        }
    }

}
