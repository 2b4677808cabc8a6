/*
 * Turns the callbacks of a network request into view states on a StateChanger (loading, core
 * content, empty or error), while subclasses supply renderData and onRetry. The constructor
 * registers the listener as the StateChanger's event listener, so a tap on a state view reaches
 * onRetry. Network results (onSuccess) and cached results (hitCache) both pass through
 * dispatchResult, which chooses between the empty state and rendered content. The shared hasData
 * flag is set once content is rendered or through setHasData, and it decides whether a later error
 * becomes a toast over the existing content or a full error state.
 */
package com.taobao.movie.android.app.presenter.bricks;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.statemanager.manager.StateChanger;
import com.taobao.movie.statemanager.manager.StateEventListener;
import com.taobao.movie.statemanager.state.SimpleProperty;

/**
 * 职责：
 * 1、正确处理Mtopbricks内部的EmptyState
 * 2、处理网络出错的显示
 * 3、通过showDataState方法处理EmptyState等状态的显示
 */
public abstract class MtopBricksResultDefaultListener<T> implements MtopResultListener<T>, StateEventListener {

    protected Context context;
    protected StateChanger stateChanger;
    protected boolean hasData = false;//老的数据有没有显示，作用是，出错的时候优先显示数据还是优先显示错误。
    protected boolean notReadCache = false;//是否不读缓存
    /**
     * Business error code from the latest onFail; onPreExecute resets it to 0, so it only reflects
     * the current request.
     */
    protected int errorCode;
    public MtopBricksResultDefaultListener(Context context, StateChanger sc) {
        this.context = context;
        this.stateChanger = sc;
        // A null StateChanger is allowed: every show method and handleError below then return
        // without doing anything, so no toast is shown either.
        if (sc != null) {
            sc.setStateEventListener(this);
        }
    }

    @Override
    public void onPreExecute() {
        LogUtil.logDebug("MtopBricksResultDefaultListener", "onPreExecute hasData=" + hasData + ",notReadCache=" + notReadCache + ",doNotCareWhetherCache=" + false);
        errorCode = 0;
        // Loading is shown here only when nothing is on screen and the cache is skipped; otherwise
        // hitCache decides, rendering cached data or showing loading on a miss.
        if (!hasData && notReadCache) {
            showLoadingState();
        }
    }

    @Override
    public void onSuccess(T item) {
        dispatchResult(false, item);
    }

    protected void dispatchResult(Boolean isFromCache, T item) {
        //正确处理showDataState
        if (isEmptyData(item)) {
            // An empty result leaves hasData unchanged, so later errors keep following the
            // previous content.
            showDataState(isFromCache, item);
        } else {
            // Set before rendering so later failures are shown as toasts over this content rather
            // than replacing it, until setHasData(false) is called.
            hasData = true;
            renderData(isFromCache, item);
            showCoreState();
        }
    }

    /**
     * Only null counts as empty here; an empty collection is rendered as data unless a subclass
     * overrides this.
     */
    public boolean isEmptyData(T item) {
        return null == item;
    }

    /**
     * 渲染数据
     */
    public abstract void renderData(boolean isFromCache, T item);

    /**
     * 显示空数据状态
     */
    protected void showDataState(Boolean isFromCache, T item) {
        if (stateChanger == null)
            return;

        SimpleProperty sp = createEmptyState();
        // The default createEmptyState returns null, which falls back to the plain named
        // "EmptyState".
        if (sp == null) {
            stateChanger.showState("EmptyState");
        } else {
            stateChanger.showState(sp);
        }
    }

    /**
     * Hook for a customised empty state; returning null keeps the default.
     */
    protected SimpleProperty createEmptyState() {
        return null;
    }

    @Override
    public void onFail(int code, int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        handleError(code, errorCode, errorMessage);
    }

    protected void handleError(int code, int errorCode, String errorMessage) {
        if (stateChanger == null)
            return;
        // Network errors and login cancellation get fixed messages, and any other code goes to
        // buildErrorState; in every branch, content already shown stays and only a toast appears.
        if (code == BizResponseType.NET_WORK_ERROR.getCode()) {
            if(hasData){
                ToastUtil.showToast(0, context.getString(R.string.movie_network_error), false);
            }else{
                stateChanger.showState("NetErrorState");
            }
        } else if (code == BizResponseType.RESULT_CODE_LOGIN_CANCELED.getCode()) {
            if(hasData){
                ToastUtil.showToast(0, context.getString(R.string.error_login_cancel), false);
            }else{
                SimpleProperty sp = new SimpleProperty("ExceptionState");
                sp.hintText = context.getString(R.string.error_login_cancel);
                sp.buttonText = context.getString(R.string.error_network_btn);
                stateChanger.showState(sp);
            }
        } else {
            // The business errorCode, not the transport code, selects the hint; for example
            // errorCode 70003 yields the error_message_70003 text.
            SimpleProperty sp = buildErrorState(errorCode, errorMessage);
            if(hasData){
                ToastUtil.showToast(0, sp.hintText, false);
            }else{
                stateChanger.showState(sp);
            }
        }
    }

    /**
     * Every result is an "ExceptionState" with the retry button text; the branches differ only in
     * the hint text.
     */
    protected SimpleProperty buildErrorState(int code, String errorMessage) {
        SimpleProperty sp;
        // For the limit error the server's message is shown as it is, without a null check, unlike
        // case 65536.
        if (code == BizResponseType.MTOP_LIMIT_ERROR.getCode()) {
            sp = new SimpleProperty("ExceptionState");
            sp.hintText = errorMessage;
            sp.buttonText = context.getString(R.string.error_network_btn);
        } else {
            switch (code) {
                case 40001:
                case 40000:
                    sp = new SimpleProperty("ExceptionState");
                    sp.hintText = context.getString(R.string.error_system_failure);
                    sp.buttonText = context.getString(R.string.error_network_btn);
                    break;
                case 65536:
                    // A null message is replaced so the hint text is never null.
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = "";
                    }
                    sp = new SimpleProperty("ExceptionState");
                    sp.hintText = errorMessage;
                    sp.buttonText = context.getString(R.string.error_network_btn);
                    break;
                case 70003:
                    sp = new SimpleProperty("ExceptionState");
                    sp.hintText = context.getString(R.string.error_message_70003);
                    sp.buttonText = context.getString(R.string.error_network_btn);
                    break;
                default:
                    sp = new SimpleProperty("ExceptionState");
                    sp.hintText = context.getString(R.string.error_system_failure);
                    sp.buttonText = context.getString(R.string.error_network_btn);
                    break;
            }
        }
        return sp;
    }

    @Override
    public void hitCache(boolean cache, T item) {
        // A cache hit is rendered and marked as cached; a miss shows the loading state.
        if (cache) {
            dispatchResult(true, item);
        } else {
            showLoadingState();
        }
    }

    protected void showLoadingState() {
        if (stateChanger == null)
            return;
        stateChanger.showState("LoadingState");
    }

    /**
     * True for exactly the codes that buildErrorState lists explicitly; the message argument is
     * never consulted.
     */
    protected boolean isSpecialError(int code, String errorMessage) {
        return (code == 40000 || code == 40001 ||
                code == 70003 ||
                code == 65536 ||
                code == BizResponseType.MTOP_LIMIT_ERROR.getCode());
    }

    /**
     * Returns this for chaining; it must be set before the request starts, because onPreExecute
     * reads it.
     */
    public MtopBricksResultDefaultListener setNotReadCache(boolean notReadCache) {
        this.notReadCache = notReadCache;
        return this;
    }

    public MtopBricksResultDefaultListener setHasData(boolean hasData) {
        this.hasData = hasData;
        return this;
    }

    public abstract void onRetry();

    @Override
    public void onEventListener(String state, View view) {
        onRetry();
    }

    protected void showCoreState() {
        if (stateChanger == null)
            return;
        stateChanger.showState("CoreState");
    }
}
