/*
 * Abstract listener that turns request callbacks into loading, content, empty and error screens,
 * which subclasses draw. It takes the callbacks directly (onPreExecute, hitCache, onSuccess,
 * onFail) or as Rx events, where onNext and onError route back into the same methods. The expected
 * order is onPreExecute first, which resets per-request state, then hitCache, then onSuccess or
 * onFail. Three flags, set through chainable setters before the request starts, choose how cache
 * results are used. The fields hasData, cacheData and mtopReturnCode carry state between these
 * calls, and handleData is the single place that chooses between the empty and content screens.
 */
package com.taobao.movie.android.integration.common.listener;

import android.content.Context;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.rxjava.RxThrowable;
import com.taobao.movie.android.app.rxjava.a;
import com.taobao.movie.android.app.rxjava.g;
import com.taobao.movie.android.integration.common.errCode.MtopErrorCode;
import com.taobao.movie.appinfo.util.q;

import io.reactivex.disposables.b;

import java.util.ArrayList;

public abstract class MtopResultLceeDefaultListener<T> implements g, MtopResultListener<T> {

    /**
     * Stored by onSubscribe and returned by getmDisposable. No method in this class disposes it.
     */
    private b mDisposable;
    /**
     * When this is set, each method passes a descriptor string, this and its boxed arguments to
     * ipc$dispatch, returns that result and skips its own body.
     */
    public static transient volatile IpChange $ipChange;

    public static final String TAG = MtopResultLceeDefaultListener.class.getSimpleName();

    public Context context;

    /**
     * Becomes true only in handleData, when a non-empty result is shown, or through setHasData.
     * While true, onPreExecute shows no loading, and showException passes true to showError.
     */
    public boolean hasData = false;

    /**
     * Reset to 0 in onPreExecute and set only on the failure path that shows an exception, so it
     * holds the last failure's code for subclasses.
     */
    public int mtopReturnCode;
    
    /**
     * 是否读取 本地Cache.
     * <p>
     * 有些case不想每次都去读cache,有新数据就刷新，后台去重拉数据
     * 如果为true 将会跳过readCache
     */
    public boolean notReadCache = false;


    /**
     * 不在意cache 是否有数据
     * <p>
     * 有些case想先显示cached的数据，后台再拉数据，有新数据就刷新
     * <p>
     * 异常场景
     *
     * @see MtopErrorCode#RESULT_CODE_NETWORK
     */
    public boolean doNotCareWhetherCache;


    public MtopResultLceeDefaultListener(Context context) {
        this.context = context;
    }


    /**
     * Writes notReadCache even though the setter's name says notUseCache. It returns this so that
     * calls can be chained.
     */
    public MtopResultLceeDefaultListener setNotUseCache(boolean notUseCache) {

        if (null != $ipChange && $ipChange instanceof IpChange) {
            return (MtopResultLceeDefaultListener) $ipChange.ipc$dispatch("setNotUseCache.(Z)Lcom/taobao/movie/android/integration/common/listener/MtopResultLceeDefaultListener;", new Object[]{this, new Boolean(notUseCache)});
        }

        this.notReadCache = notUseCache;
        return this;
    }

    public MtopResultLceeDefaultListener setHasData(boolean hasData) {

        if (null != $ipChange && $ipChange instanceof IpChange) {
            return (MtopResultLceeDefaultListener) $ipChange.ipc$dispatch("setHasData.(Z)Lcom/taobao/movie/android/integration/common/listener/MtopResultLceeDefaultListener;", new Object[]{this, new Boolean(hasData)});
        }

        this.hasData = hasData;
        return this;
    }

    public MtopResultLceeDefaultListener setDoNotCareWhetherCache(boolean doNotCareWhetherCache) {

        if (null != $ipChange && $ipChange instanceof IpChange) {
            return (MtopResultLceeDefaultListener) $ipChange.ipc$dispatch("setDoNotCareWhetherCache.(Z)Lcom/taobao/movie/android/integration/common/listener/MtopResultLceeDefaultListener;", new Object[]{this, new Boolean(doNotCareWhetherCache)});
        }

        this.doNotCareWhetherCache = doNotCareWhetherCache;
        return this;
    }

    /**
     * Filled only in doNotCareWhetherCache mode, when hitCache reports a cache hit. onFail shows
     * it as a fallback, and onPreExecute clears it so data from an earlier request is never
     * reused.
     */
    public T cacheData;


    /**
     * 执行前调用
     */
    @Override
    public void onPreExecute() {
        if (null != $ipChange && $ipChange instanceof IpChange) {
            $ipChange.ipc$dispatch("onPreExecute.()V", new Object[]{this});
            return;
        }

        q.c(TAG, "onPreExecute hasData=" + hasData + ",notReadCache=" + notReadCache + ",doNotCareWhetherCache=" + doNotCareWhetherCache);
        // Clears the state from the previous request so that a stale code or cached value cannot
        // reach onFail.
        mtopReturnCode = 0;
        cacheData = null;
        // Content from an earlier load stays on screen, so no loading view is shown.
        if (hasData) {
            //already has data
            return;
        }
        // Because hasData is false here, this always calls showLoading(false). In the default mode
        // loading is decided later, in hitCache, and only on a cache miss.
        if (notReadCache || doNotCareWhetherCache) {
            showLoading(hasData);
            return;
        }

    }

    /**
     * cache命中？
     */
    @Override
    public void hitCache(boolean fromCache, T data) {
        if (null != $ipChange && $ipChange instanceof IpChange) {
            $ipChange.ipc$dispatch("hitCache.(ZLjava/lang/Object;)V", new Object[]{this, new Boolean(fromCache), data});
            return;
        }

        //命中后的动作
        if (doNotCareWhetherCache) {
            // In this mode the cached value is only kept, not shown. The screen stays on loading
            // until onSuccess, or until onFail falls back to this value.
            if (fromCache) {
                //save cache data
                cacheData = data;
            }
        } else {
            // Default mode: a hit is shown at once as cached content; a miss shows loading while
            // the request runs.
            if (fromCache) {
                handleData(true, data);
            } else {
                showLoading(false);
            }
        }
    }

    /**
     * 成功x 返回一个VO
     */
    @Override
    public void onSuccess(T data) {
        if (null != $ipChange && $ipChange instanceof IpChange) {
            $ipChange.ipc$dispatch("onSuccess.(Ljava/lang/Object;)V", new Object[]{this, data});
            return;
        }

        // A success is always treated as fresh data and replaces any cached content shown earlier.
        handleData(false, data);
    }

    /**
     * 失败
     */
    @Override
    public void onFail(int resultCode, int mtopReturnCode, String errorMsg) {
        if (null != $ipChange && $ipChange instanceof IpChange) {
            $ipChange.ipc$dispatch("onFail.(IILjava/lang/String;)V", new Object[]{this, new Integer(resultCode), new Integer(mtopReturnCode), errorMsg});
            return;
        }

        // Example: with doNotCareWhetherCache set and cacheData present, resultCode 2 calls
        // showError(true, 2, ...) and then shows the cached content. resultCode 1 shows the cached
        // content with no error.
        if (doNotCareWhetherCache && null != cacheData) {
            //show error info at the first of the page.
            //and show cache ui
            if (resultCode == MtopErrorCode.RESULT_CODE_NETWORK) {
                showError(true, resultCode, mtopReturnCode, errorMsg);
            }
            handleData(true, cacheData);

        } else {
            // With no cache fallback, the error screen gets the current hasData value, so the
            // subclass can tell a first-load error from an error over existing content.
            this.mtopReturnCode = mtopReturnCode;
            showException(resultCode, mtopReturnCode, errorMsg);
        }
    }

    /**
     * The default ignores fromCache. Subclasses can override this to judge cached and fresh data
     * differently.
     */
    public boolean isDataEmpty(boolean fromCache, T data) {
        if (null != $ipChange && $ipChange instanceof IpChange) {
            return ((Boolean) $ipChange.ipc$dispatch("isDataEmpty.(ZLjava/lang/Object;)Z", new Object[]{this, new Boolean(fromCache), data})).booleanValue();
        }

        return isDataEmpty(data);
    }

    public boolean isDataEmpty(T data) {
        if (null != $ipChange && $ipChange instanceof IpChange) {
            return ((Boolean) $ipChange.ipc$dispatch("isDataEmpty.(Ljava/lang/Object;)Z", new Object[]{this, data})).booleanValue();
        }

        // Only null or an ArrayList of size 0 counts as empty. Any other value, including other
        // List types, counts as content.
        if (null == data) {
            return true;
        } else if (data instanceof ArrayList<?>) {
            return ((ArrayList) data).size() == 0;
        }
        return false;
    }


    public abstract void showContent(boolean fromCache, T data);

    public abstract void showEmpty(Boolean fromCache, T data);

    public abstract void showLoading(boolean hasData);

    public abstract void showError(boolean hasData, int resultCode, int mtopReturnCode, String errorMsg);

    /**
     * An empty result leaves hasData unchanged, so a later error still reports whether earlier
     * content is on screen.
     */
    public void handleData(Boolean fromCache, T data) {
        if (null != $ipChange && $ipChange instanceof IpChange) {
            $ipChange.ipc$dispatch("handleData.(Ljava/lang/Boolean;Ljava/lang/Object;)V", new Object[]{this, fromCache, data});
            return;
        }

        if (isDataEmpty(fromCache, data)) {
            showEmpty(fromCache, data);
        } else {
            hasData = true;
            showContent(fromCache, data);
        }
    }

    public void showException(int resultCode, int mtopReturnCode, String errorMsg) {
        if (null != $ipChange && $ipChange instanceof IpChange) {
            $ipChange.ipc$dispatch("showException.(IILjava/lang/String;)V", new Object[]{this, new Integer(resultCode), new Integer(mtopReturnCode), errorMsg});
            return;
        }

        showError(hasData, resultCode, mtopReturnCode, errorMsg);
    }

    @Override
    public void onNext(Object obj) {
        if (null != $ipChange && $ipChange instanceof IpChange) {
            $ipChange.ipc$dispatch("onNext.(Ljava/lang/Object;)V", new Object[]{this, obj});
            return;
        }

        // Values of type a go to hitCache with their b field and a() result. Any other value is
        // cast to T and shown as fresh data.
        if (obj instanceof a) {
            a rxDataWrapper = (a) obj;
            hitCache(rxDataWrapper.b, rxDataWrapper.a());
        } else {
            handleData(false, (T) obj);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (null != $ipChange && $ipChange instanceof IpChange) {
            $ipChange.ipc$dispatch("onError.(Ljava/lang/Throwable;)V", new Object[]{this, throwable});
            return;
        }

        // Only an RxThrowable is turned into onFail with its codes and message. Null or other
        // throwables change nothing on screen.
        if (throwable != null && throwable instanceof RxThrowable) {
            RxThrowable rxThrowable = (RxThrowable) throwable;
            onFail(rxThrowable.getResultCode(), rxThrowable.getReturnCode(), rxThrowable.getReturnMessage());
        }
    }

    @Override
    public void onComplete() {
        // Completion needs no handling, because each outcome has already been drawn in onNext or
        // onError.
        if (null != $ipChange && $ipChange instanceof IpChange) {
            $ipChange.ipc$dispatch("onComplete.()V", new Object[]{this});
            return;
        }

    }

    @Override
    public void onSubscribe(b disposable) {
        if (null != $ipChange && $ipChange instanceof IpChange) {
            $ipChange.ipc$dispatch("onSubscribe.(Lio/reactivex/disposables/b;)V", new Object[]{this, disposable});
            return;
        }

        // A null disposable is ignored, so an earlier non-null one is kept.
        if (disposable != null) {
            mDisposable = disposable;
        }
    }

    /**
     * Lets callers run the pre-execute logic, including the state reset and loading decision,
     * before a request starts.
     */
    public void doPreExcute() {
        if (null != $ipChange && $ipChange instanceof IpChange) {
            $ipChange.ipc$dispatch("doPreExcute.()V", new Object[]{this});
            return;
        }

        onPreExecute();
    }

    public b getmDisposable() {
        if (null != $ipChange && $ipChange instanceof IpChange) {
            return (b) $ipChange.ipc$dispatch("getmDisposable.()Lio/reactivex/disposables/b;", new Object[]{this});
        }

        return mDisposable;
    }
}
