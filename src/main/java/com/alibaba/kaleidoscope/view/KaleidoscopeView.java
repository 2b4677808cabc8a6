/*
 * A FrameLayout that renders itself through one of several ordered configurations. RendererFactory
 * supplies each configuration's renderer by module name and config type, and when a renderer
 * reports failure the view falls back to another usable configuration. Callers set configs, data
 * and user info, then call creatView to attach the first usable renderer and bindData to bind the
 * data keyed by the current config type. Renderers call back into this view as its OnLoadListener,
 * and every lifecycle step goes through setStateInternal, whose onStateChanged relays start,
 * success and failure to the primary listener and to listeners registered for the module. Data or
 * user info set while a render is in progress is held as pending and rebound once that render
 * succeeds.
 */
package com.alibaba.kaleidoscope.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.kaleidoscope.KaleidoscopeDebug;
import com.alibaba.kaleidoscope.dto.KaleidoscopeConfigDTO;
import com.alibaba.kaleidoscope.dto.KaleidoscopeError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ViewCacheManager;
import unnamed.RendererFactory;
import unnamed.Renderer;
import unnamed.ListenerRegistry;

public class KaleidoscopeView<D, C extends KaleidoscopeConfigDTO> extends FrameLayout implements OnLoadListener {
    /**
     * Holds this; passed to listeners as the render view in layout, event, failure and downgrade
     * callbacks instead of the renderer's own view.
     */
    private KaleidoscopeView kaleidoscopeView;
    private Renderer renderer = null;
    /**
     * Primary listener; whether it is set decides if a successful render is handed to it or the
     * view is cached as recycled.
     */
    private OnLoadListener onLoadListener;
    /**
     * Listeners taken from ListenerRegistry; copy-on-write, so a callback may add listeners while
     * the list is being iterated.
     */
    private List<OnLoadListener> listeners;
    /**
     * 状态变更
     */
    static final int STATE_CREATED = 1;
    /**
     * Usual sequence: CREATED, ATTACH once a renderer is chosen, BINDDATA on bind, then
     * ATTATCHSUSS on success or ONDOWNGRADE when no usable config remains; RECYCLED replaces
     * success when the view is cached.
     */
    static final int STATE_ATTACH = 2;
    static final int STATE_BINDDATA = 3;
    static final int STATE_ATTATCHSUSS = 4;
    static final int STATE_ONDOWNGRADE = 5;
    /**
     * 复用
     */
    static final int STATE_RECYCLED = 6;
    /**
     * 按照顺序排列的配置，按照顺序尝试加载
     */
    private ArrayList<C> configs;
    /**
     * Set by setConfigs and copied into configs only when creatView runs, so a fallback scan
     * during a render keeps using the list that render started with.
     */
    private ArrayList<C> pendingConfigs;
    /**
     * 当前正在使用的配置
     */
    private C currentConfig;
    /**
     * 当前正在使用的数据
     */
    private HashMap<String, D> datas;
    /**
     * Holds data set while isLoading is true; onRenderSuccess swaps it in and rebinds.
     */
    private HashMap<String, D> pendingDatas;

    private Context context;
    /**
     * 模块名，用于选择渲染器
     */
    private String moduleName;
    /**
     * 唯一标识，用于该类一些特殊操作
     */
    private String typeCode;

    private String cacheGroup;

    private HashMap<String, Object> userInfo;
    /**
     * Same pending rule as pendingDatas, applied to user info.
     */
    private HashMap<String, Object> pendingUserInfo;

    private Handler handler;
    /**
     * Last committed state; it still holds the previous value while onStateChanged runs, which
     * compares against it.
     */
    private int stateInternal;
    /**
     * Counts setStateInternal calls so an outer call can tell whether a nested call set a state
     * during onStateChanged.
     */
    private int stateChanges;
    /* 是否开启复用 */
    private boolean recycleEnable;
    /**
     * When true, the rendered view becomes this layout's only child and listeners receive this
     * view instead of the rendered one.
     */
    private boolean useKSVasRootView = false;

    public KaleidoscopeView(@NonNull Context context) {
        super(context);
        kaleidoscopeView = this;
        setStateInternal(STATE_CREATED);
        listeners = new CopyOnWriteArrayList<>();
        // Runs before any setModuleName call, so this lookup uses a null module name;
        // setModuleName adds that module's listeners later.
        if (ListenerRegistry.getInstance().getListeners(moduleName) != null) {
            listeners.addAll(ListenerRegistry.getInstance().getListeners(moduleName));
        }
    }

    public KaleidoscopeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        kaleidoscopeView = this;
        setStateInternal(STATE_CREATED);
        listeners = new CopyOnWriteArrayList<>();
        if (ListenerRegistry.getInstance().getListeners(moduleName) != null) {
            listeners.addAll(ListenerRegistry.getInstance().getListeners(moduleName));
        }
    }

    public KaleidoscopeView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        kaleidoscopeView = this;
        setStateInternal(STATE_CREATED);
        listeners = new CopyOnWriteArrayList<>();
        if (ListenerRegistry.getInstance().getListeners(moduleName) != null) {
            listeners.addAll(ListenerRegistry.getInstance().getListeners(moduleName));
        }
    }

    /**
     * 创建view，通过遍历配置来创建
     */
    public void creatView() {
        // Promotes the pending config list; renderNextConfig then scans it from the start.
        configs = pendingConfigs;
        renderNextConfig();
    }

    /**
     * 渲染视图
     */
    public void bindData() {
        bindCurrentData();
    }

    /**
     * 进入当前列表的下一个可用配置进行解析渲染
     */
    private void renderNextConfig() {
        // Picks the first config in list order whose type has a registered renderer for
        // moduleName, whose isAble is not 0 and which is not already current; e.g. with types [a,
        // b] where a just failed, a has isAble 0, so b is chosen.
        for (int i = 0; i < configs.size(); i++) {
            C config = configs.get(i);

            // 配置为空，有可能传入的配置中渲染器都没被注册
            if (RendererFactory.getInstance().hasRenderer(moduleName, config.type) && config.isAble != 0 && config != currentConfig) {

                renderer = RendererFactory.getInstance().getRendererCreator(moduleName, config.type).create(this);
                // The new renderer reports back through this view, which runs state handling
                // before forwarding to listeners.
                renderer.setLoadListener(this);

                // Marks the config as in use; onRenderFailed sets it to 0 so later scans skip it.
                config.isAble = 1;
                currentConfig = config;
                break;
            }
        }

        // downgraded clears renderer before calling this, so there a null renderer means the scan
        // found no fallback.
        if (renderer != null) {
            setStateInternal(STATE_ATTACH);
            // State is set before attach so onStateChanged can fire onRenderStart before the
            // renderer starts work.
            renderer.attach(context, currentConfig);
        } else {
            setStateInternal(STATE_ONDOWNGRADE);
        }
    }

    /**
     * 渲染数据
     */
    private void bindCurrentData() {
        if (renderer != null) {
            setStateInternal(STATE_BINDDATA);
            String message = "bindDataImp type " + currentConfig.type + "\n---------\n" + datas;
            // The data map is keyed by config type, so each config gets its own payload; datas
            // must have been set before binding.
            renderer.bindData(context, currentConfig, datas.get(currentConfig.type));
        } else {
            setStateInternal(STATE_ONDOWNGRADE);
        }
    }

    @Override
    public void onRenderSuccess(Renderer r, View v, int width, int height) {
        // Replaces any earlier children with the rendered view.
        if (useKSVasRootView) {
            removeAllViews();
            addView(v);
        }

        // Data or user info arrived while loading: swap it in and rebind instead of reporting
        // success, so success is reported for the render of the latest data.
        if (pendingDatas != null || pendingUserInfo != null) {
            if (pendingDatas != null) {
                datas = pendingDatas;
            }
            if (pendingUserInfo != null) {
                userInfo = pendingUserInfo;
            }
            pendingDatas = null;
            pendingUserInfo = null;
            bindCurrentData();
        } else {
            if (useKSVasRootView) {
                // Reports this container as the rendered view when it is the root, otherwise the
                // renderer's own view.
                setStateInternal(STATE_ATTATCHSUSS, kaleidoscopeView, width, height);
            } else {
                setStateInternal(STATE_ATTATCHSUSS, v, width, height);
            }
        }

    }

    @Override
    public void onRenderFailed(Renderer r, View v, KaleidoscopeError exception) {
        // Marks this config unusable before downgrading so the next scan cannot pick it again.
        currentConfig.isAble = 0;
        removeAllViews();
        downgraded(exception);
    }

    @Override
    public void onLayoutChange(Renderer renderer, View v, int height, int width) {
        // Forwards with this view as the render view, keeping the height-then-width argument
        // order.
        if (null != onLoadListener) {
            onLoadListener.onLayoutChange(renderer, kaleidoscopeView, height, width);
        }
        for (OnLoadListener listener : listeners) {
            if (listener != null) {
                listener.onLayoutChange(renderer, kaleidoscopeView, height, width);
            }
        }
    }

    @Override
    public void onReceiveEvent(Renderer renderer, View v, String event, Map<String, Object> params) {
        if (null != onLoadListener) {
            onLoadListener.onReceiveEvent(renderer, kaleidoscopeView, event, params);
        }
        for (OnLoadListener listener : listeners) {
            if (listener != null) {
                // A listener class that does not implement this method throws AbstractMethodError
                // when called; catching it keeps the remaining listeners notified.
                try {
                    listener.onReceiveEvent(renderer, kaleidoscopeView, event, params);
                } catch (AbstractMethodError e) {
                    Log.e("Kaleidoscope.KSView", "AbstractMethodError onReceiveEvent");
                }
            }
        }
    }

    public void fireEvent(String event, Map<String, Object> params) {
        // Unlike onReceiveEvent, only registry listeners get the event; the primary onLoadListener
        // is not called.
        for (OnLoadListener listener : listeners) {
            if (listener != null) {
                try {
                    listener.onReceiveEvent(renderer, kaleidoscopeView, event, params);
                } catch (AbstractMethodError e) {
                    Log.e("Kaleidoscope.KSView", "AbstractMethodError onReceiveEvent");
                }
            }
        }
    }

    /**
     * 降级
     */
    public void downgraded(KaleidoscopeError exception) {
        // Keeps the failed renderer for the downgrade callbacks and clears the field so the check
        // below reflects only whether renderNextConfig found a fallback.
        Renderer before = renderer;
        renderer = null;
        renderNextConfig();
        // Downgrade is reported only when a fallback renderer exists; otherwise renderNextConfig
        // has already set ONDOWNGRADE, which reports failure.
        if (null != renderer) {
            if (null != onLoadListener) {
                onLoadListener.onRenderDowngrade(before, renderer, kaleidoscopeView, exception);
            }
            for (OnLoadListener listener : listeners) {
                if (listener != null) {
                    listener.onRenderDowngrade(before, renderer, kaleidoscopeView, exception);
                }
            }
        }
        // Binds already-set data to the fallback; without data the fallback only attaches.
        if (datas != null && renderer != null) {
            bindCurrentData();
        }
    }

    public void destory() {
        // Notifies the primary and registry listeners; nothing here detaches the renderer or
        // removes views.
        if (onLoadListener != null) {
            onLoadListener.onKSDestroy();
        }
        for (OnLoadListener listener : listeners) {
            if (listener != null) {
                try {
                    listener.onKSDestroy();
                } catch (AbstractMethodError e) {
                    Log.e("Kaleidoscope.KSView", "AbstractMethodError onKSDestroy");
                }
            }
        }
    }

    /**
     * Fragment渲染成功的回调
     */
    @Override
    public void onRenderSuccess(Renderer r, Fragment f, int width, int height) {
        // Clears existing child views, then reports success with the Fragment as payload, which
        // onStateChanged routes to the Fragment overload.
        removeAllViews();
        setStateInternal(STATE_ATTATCHSUSS, f, width, height);
    }

    /**
     * 状态变更
     */
    public void onStateChanged(int stateInternal, Object view, int width, int height) {

        // this.stateInternal is the previous state here, because setStateInternal commits the new
        // value only after this returns.
        switch (stateInternal) {
            case STATE_CREATED:

                break;
            // 渲染开始
            case STATE_ATTACH:
                // Start is reported only on the first attach after creation; an attach after a
                // downgrade starts from a later state and is not reported. view is null on this
                // path, so without useKSVasRootView listeners receive null.
                if (this.stateInternal == STATE_CREATED) {
                    if (onLoadListener != null) {
                        onLoadListener.onRenderStart(renderer, useKSVasRootView ? kaleidoscopeView : (View) view);
                    }
                    for (OnLoadListener listener : listeners) {
                        if (listener != null) {
                            listener.onRenderStart(renderer, useKSVasRootView ? kaleidoscopeView : (View) view);
                        }
                    }
                }
                break;
            // data绑定了，step1/2/3
            case STATE_BINDDATA:
                // A bind on a view taken back from the cache (RECYCLED) counts as a new render
                // start.
                if (this.stateInternal == STATE_RECYCLED) {
                    if (onLoadListener != null) {
                        onLoadListener.onRenderStart(renderer, useKSVasRootView ? kaleidoscopeView : (View) view);
                    }
                    for (OnLoadListener listener : listeners) {
                        if (listener != null) {
                            listener.onRenderStart(renderer, useKSVasRootView ? kaleidoscopeView : (View) view);
                        }
                    }
                }
                break;
            // 渲染成功了
            case STATE_ATTATCHSUSS:
                // Keeps success from being reported twice in a row.
                if (this.stateInternal != STATE_ATTATCHSUSS) {

                    if (view instanceof Fragment) {
                        if (onLoadListener != null) {
                            onLoadListener.onRenderSuccess(renderer, (Fragment) view, width, height);
                        } else {
                            // 被加入缓存
                            ViewCacheManager.getInstance().cacheView(typeCode, kaleidoscopeView, cacheGroup);
                            setStateInternal(STATE_RECYCLED);
                        }
                        for (OnLoadListener listener : listeners) {
                            if (listener != null) {
                                listener.onRenderSuccess(renderer, (Fragment) view, width, height);
                            }
                        }
                    } else if (view instanceof View) {
                        if (onLoadListener != null) {
                            onLoadListener.onRenderSuccess(renderer, (View) view, width, height);
                        } else {
                            // 被加入缓存
                            ViewCacheManager.getInstance().cacheView(typeCode, kaleidoscopeView, cacheGroup);
                            setStateInternal(STATE_RECYCLED);
                        }
                        for (OnLoadListener listener : listeners) {
                            if (listener != null) {
                                listener.onRenderSuccess(renderer, (View) view, width, height);
                            }
                        }
                    }
                }
                break;
            // 渲染失败的情况，降级
            case STATE_ONDOWNGRADE:
                // Each listener gets its own KaleidoscopeError(4, null); renderer is null here
                // when no fallback was found.
                if (onLoadListener != null) {
                    onLoadListener.onRenderFailed(renderer, kaleidoscopeView, new KaleidoscopeError(4, null));
                }
                for (OnLoadListener listener : listeners) {
                    if (listener != null) {
                        listener.onRenderFailed(renderer, kaleidoscopeView, new KaleidoscopeError(4, null));
                    }
                }
                break;
            default:
                break;
        }

    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getCacheGroup() {
        return cacheGroup;
    }

    public void setCacheGroup(String cacheGroup) {
        this.cacheGroup = cacheGroup;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
        // Adds this module's registered listeners to any already in the list.
        if (ListenerRegistry.getInstance().getListeners(moduleName) != null) {
            listeners.addAll(ListenerRegistry.getInstance().getListeners(moduleName));
        }
    }

    public int getStateInternal() {
        return stateInternal;
    }

    public void setStateInternal(int stateInternal) {
        setStateInternal(stateInternal, null, 0, 0);
    }

    @Override
    public Handler getHandler() {
        // Returns only the Handler given to setHandler instead of View's own, so it is null until
        // set.
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setUseKSVasRootView(boolean useKSVasRootView) {
        this.useKSVasRootView = useKSVasRootView;
    }

    public void setDatas(HashMap<String, D> datas) {
        // During a render the data is parked in pendingDatas and applied in onRenderSuccess;
        // otherwise the next bind uses it.
        if (isLoading()) {
            this.pendingDatas = datas;
        } else {
            this.datas = datas;
        }
    }

    public void setStateInternal(int stateInternal, Object v, int width, int height) {
        if (KaleidoscopeDebug.isDebug) {
            String message = "setStateInternal " + this.stateInternal + " to " + stateInternal;
        }
        // Order matters: listeners see the old state during onStateChanged. A state set from
        // within onStateChanged is kept.
        int changes = ++stateChanges;
        onStateChanged(stateInternal, v, width, height);
        // E.g. stateChanges 5 gives changes 6; a nested RECYCLED set during onStateChanged raises
        // it to 7, so 6 != 7 and the outer state is not written.
        if (changes == stateChanges) {
            this.stateInternal = stateInternal;
        }
    }

    public void setRecycleEnable(boolean enable) {
        this.recycleEnable = enable;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public HashMap<String, Object> getUserInfoString() {
        return userInfo;
    }

    public void setUserInfoString(HashMap<String, Object> userInfoString) {
        if (isLoading()) {
            pendingUserInfo = userInfoString;
        } else {
            this.userInfo = userInfoString;
        }
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    public void removeOnLoadListener(OnLoadListener listener) {
        // 支持一次
        this.onLoadListener = null;
    }

    public boolean isLoading() {
        // True for ATTACH, BINDDATA and RECYCLED; CREATED, success and downgrade count as idle.
        return stateInternal != STATE_CREATED && stateInternal != STATE_ATTATCHSUSS && stateInternal != STATE_ONDOWNGRADE;
    }

    public void setConfigs(ArrayList configs) {
        // Takes effect only at the next creatView call.
        pendingConfigs = configs;
    }

    /**
     * Renderer destroy and downgrade callbacks are not relayed; listeners hear of them from
     * destory and downgraded.
     */
    @Override
    public void onKSDestroy() {}

    @Override
    public void onRenderDowngrade(Renderer before, Renderer after, View view, KaleidoscopeError exception) {}

    /**
     * Renderer start callbacks are dropped; listeners get onRenderStart only from onStateChanged
     * on ATTACH or BINDDATA.
     */
    @Override
    public void onRenderStart(Renderer r, View v) {}
}
